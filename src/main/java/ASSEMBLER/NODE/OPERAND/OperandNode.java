/*
 * Base type for operands, fixing the three phases every operand must implement: genEnv, lookup and
 * eval.
 */
package ASSEMBLER.NODE.OPERAND;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.Node;
import ASSEMBLER.PARSER.AssembleError;

// オペランドのメタな構文木表現を表します．

public abstract class OperandNode extends Node {
    public abstract void genEnv(Env $env);
    public abstract void lookup() throws AssembleError;
    public abstract void eval() throws AssembleError;
}

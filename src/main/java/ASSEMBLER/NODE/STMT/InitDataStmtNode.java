/*
 * Lays out and fills initialised data: a number of copies of one value, converted to the
 * statement's type. genAddress evaluates the copy count, works out element size and alignment, and
 * reserves copies times element size bytes. genCode converts the value for the type and writes it
 * once per copy. Fields set in genAddress (copies, elementSize, and value for strings) are read by
 * genCode, so genAddress must run first.
 */
package ASSEMBLER.NODE.STMT;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.ENV.Type;
import ASSEMBLER.NODE.EXPR.ExprNode;
import ASSEMBLER.NODE.EXPR.SizeSeqNode;
import ASSEMBLER.PARSER.AssembleError;

public class InitDataStmtNode
  extends StmtNode
{
  private int type;
  private SizeSeqNode copiesNode;
  private ExprNode exprNode;
  
  /**
   * elementSize is the stride between copies; alignSize is the alignment passed to allocSpace.
   */
  private long elementSize;
  private long alignSize;
  private long copies;
  private Object value;
  private long element;
  
  public InitDataStmtNode
    (int type,
     SizeSeqNode copiesNode,
     ExprNode exprNode)
  {
    super();
    
    this.type = type;
    this.copiesNode = copiesNode;
    this.exprNode = exprNode;
  }
  
  public String toString
    ()
  {
    return "%n" + Type.typeText(type) + copiesNode + " " + exprNode + ";";
  }
  
  public void genEnv
    (int sectionType,
     Env env)
    throws AssembleError
  {
    super.genEnv(sectionType,env);
    
    copiesNode.genEnv(env);
    exprNode.genEnv(env);
  }
  
  public void lookup
    ()
    throws AssembleError
  {
    copiesNode.lookup();
    exprNode.lookup();
  }
  
  public void genAddress
    ()
    throws AssembleError
  {
    super.genAddress();
    
    copies = copiesNode.eval();
    switch(type) {
      case Type.ASCII :
         {
        // ASCII strings take one byte per character with byte alignment. A non-string value raises
        // AssembleError before any space is reserved.
        value = exprNode.eval();
        alignSize = 1;
        if (value instanceof String) {
          elementSize = Cast.stringValue(value).length();
        } else {
          throw new AssembleError("ascii directive must have string value");
        }
      }
      break;
      case Type.ASCIIZ :
         {
        value = exprNode.eval();
        alignSize = 1;
        if (value instanceof String) {
          // One extra byte per copy for the terminator, so "abc" gives an elementSize of 4.
          elementSize = Cast.stringValue(value).length() + 1;
        } else {
          throw new AssembleError("asciiz directive must have string value");
        }
      }
      break;
      default :
         {
        // Numeric types align to their own size. For example, if Type.size gives 4 and copies is
        // 3, allocSpace(12, 4) is called.
        alignSize = elementSize = Type.size(type);
      }
    }
    allocSpace(copies * elementSize,alignSize);
  }
  
  public void genCode
    ()
    throws AssembleError
  {
    // addr is the start chosen by allocSpace in genAddress; copy number rep begins at addr + rep *
    // elementSize.
    long addr = address().value();
    switch(type) {
      case Type.BYTE :
         {
        // Numeric values are evaluated again in this pass rather than reused from genAddress, then
        // narrowed by the Cast call for their case.
        value = exprNode.eval();
        element = Cast.sByteValue(value);
        for (long rep = 0;rep < copies;rep++) {
          env().sectionData().set(addr + rep * elementSize,elementSize,element);
        }      }
      break;
      case Type.UBYTE :
         {
        value = exprNode.eval();
        element = Cast.uByteValue(value);
        for (long rep = 0;rep < copies;rep++) {
          env().sectionData().set(addr + rep * elementSize,elementSize,element);
        }      }
      break;
      case Type.WORD :
         {
        value = exprNode.eval();
        element = Cast.sWordValue(value);
        for (long rep = 0;rep < copies;rep++) {
          env().sectionData().set(addr + rep * elementSize,elementSize,element);
        }      }
      break;
      case Type.UWORD :
         {
        value = exprNode.eval();
        element = Cast.uWordValue(value);
        for (long rep = 0;rep < copies;rep++) {
          env().sectionData().set(addr + rep * elementSize,elementSize,element);
        }      }
      break;
      case Type.LONG :
         {
        value = exprNode.eval();
        element = Cast.sLongValue(value);
        for (long rep = 0;rep < copies;rep++) {
          env().sectionData().set(addr + rep * elementSize,elementSize,element);
        }      }
      break;
      case Type.ULONG :
         {
        value = exprNode.eval();
        element = Cast.uLongValue(value);
        for (long rep = 0;rep < copies;rep++) {
          env().sectionData().set(addr + rep * elementSize,elementSize,element);
        }      }
      break;
      // QUAD and UQUAD both convert through quadValue.
      case Type.QUAD :
      case Type.UQUAD :
         {
        value = exprNode.eval();
        element = Cast.quadValue(value);
        for (long rep = 0;rep < copies;rep++) {
          env().sectionData().set(addr + rep * elementSize,elementSize,element);
        }      }
      break;
      case Type.FLOAT :
         {
        value = exprNode.eval();
        // The float is stored as its IEEE 754 bit pattern across elementSize bytes.
        element = Float.floatToIntBits(Cast.floatValue(value));
        for (long rep = 0;rep < copies;rep++) {
          env().sectionData().set(addr + rep * elementSize,elementSize,element);
        }      }
      break;
      case Type.DOUBLE :
         {
        value = exprNode.eval();
        // The double is stored as its 64-bit IEEE 754 bit pattern.
        element = Double.doubleToLongBits(Cast.doubleValue(value));
        for (long rep = 0;rep < copies;rep++) {
          env().sectionData().set(addr + rep * elementSize,elementSize,element);
        }      }
      break;
        case Type.ASCII :
        case Type.ASCIIZ :
           {
        // Strings reuse value from genAddress and write one char per byte. For ASCIIZ "abc" with
        // two copies, elementSize is 4, so characters go to offsets 0 to 2 and 4 to 6.
        String str = Cast.stringValue(value);
        for (long rep = 0;rep < copies;rep++) {
          for (int i = 0;i < str.length();i++) {
            env().sectionData().set(addr + rep * elementSize + i,1,str.charAt(i));
          }
        }      }
    }
  }
}

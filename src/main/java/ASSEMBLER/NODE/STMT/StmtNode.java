/*
 * Base of every statement node. It holds the source position, the environment and section type
 * from genEnv, and the sizes and addresses chosen in the address pass. The passes depend on each
 * other in order: genEnv stores env, lookup resolves names, genAddress places the statement using
 * env's counters, and genCode writes bytes at the chosen address.
 */
package ASSEMBLER.NODE.STMT;

import ASSEMBLER.ENV.Decl;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.ENV.RelativeAddress;
import ASSEMBLER.NODE.Node;
import ASSEMBLER.PARSER.AssembleError;

import EXECUTION.FILE.FileName;

abstract public class StmtNode
  extends Node
{
  /**
   * Source position used by StmtSeqNode when it prints an error for this statement.
   */
  private FileName inputFile;
  private int line;
  private int left;
  private int right;
  private int sectionType;
  private Env env;
  private long size;
  private long globalTableSize;
  private RelativeAddress address;
  
  private RelativeAddress globalTableAddress;
  
  public FileName inputFile
    ()
  {
    return inputFile;
  }
  
  public int line
    ()
  {
    return line;
  }
  
  public int left
    ()
  {
    return left;
  }
  
  public int right
    ()
  {
    return right;
  }
  
  public void setPosition
    (FileName inputFile,
     int line,
     int left,
     int right)
  {
    this.inputFile = inputFile;
    this.line = line;
    this.left = left;
    this.right = right;
  }
  
  public int sectionType
    ()
  {
    return sectionType;
  }
  
  public Env env
    ()
  {
    return env;
  }
  
  public void genEnv
    (int sectionType,
     Env env)
    throws AssembleError
  {
    this.env = env;
    this.sectionType = sectionType;
  }
  
  public void lookup
    ()
    throws AssembleError
  {
  }
  
  public long size
    ()
  {
    return size;
  }
  
  /**
   * Records size and stores, as this statement's address, what the section counter's allocSpace
   * returns, overwriting the copy taken by genAddress.
   */
  public void allocSpace
    (long size,
     long alignment)
  {
    this.size = size;
    
    address = computeAddress().allocSpace(size,alignment);
  }
  
  public long globalTableSize()
  {
    return globalTableSize;
  }
  
  /**
   * Like allocSpace, but draws from the environment's global table counter instead of the section
   * counter.
   */
  public void allocGlobalTableSpace
    (long globalTableSize,
     long alignment)
  {
    this.globalTableSize = globalTableSize;
    
    globalTableAddress = env().globalTableAddress().allocSpace(globalTableSize,alignment);
  }
  
  public RelativeAddress address
    ()
  {
    return address;
  }
  
  public RelativeAddress globalTableAddress()
  {
    return globalTableAddress;
  }
  
  /**
   * Picks the counter for this statement's section. The global table section, NONE and any other value
   * throw Error rather than AssembleError.
   */
  public RelativeAddress computeAddress
    ()
  {
    switch(sectionType) {
      case Decl.LOCAL :
        return env.localAddress();
      case Decl.CODE :
        return env.codeAddress();
      case Decl.CONST :
        return env.constAddress();
      case Decl.DATA :
        return env.dataAddress();
      case Decl.ABS :
        return env.absAddress();
      default :
        throw new Error("Invalid section " + Decl.sectionText(sectionType));
    }
  }
  
  public void setAddress
    (RelativeAddress address,
     RelativeAddress globalTableAddress)
  {
    this.address = address;
    this.globalTableAddress = globalTableAddress;
  }
  
  /**
   * Default placement copies both counters as they stand and takes no space. Subclasses that emit
   * bytes call this first and then allocSpace.
   */
  public void genAddress()
    throws AssembleError
  {
    address = computeAddress().copy();
    globalTableAddress = env.globalTableAddress().copy();
  }
  
  /**
   * Needs genAddress and allocSpace to have run, since it uses address and size.
   */
  public void setData
    (long data)
    throws AssembleError
  {
    env().sectionData().set(address.value(),size,data);
  }
  
  public void setGlobalTableData
    (long data)
    throws AssembleError
  {
    // Writes through the same sectionData as setData, but at the global table address and size.
    env().sectionData().set(globalTableAddress.value(),globalTableSize,data);
  }
  
  public void genCode
    ()
    throws AssembleError
  {
  }
}

/*
 * Models a nested scope bound to one section that reuses every address counter and the sectionData
 * of its parent. Whatever it holds is placed straight into the parent's segments, so
 * genBlockAddress has nothing to do. Its start and end Decls bracket that section, and
 * genSymbolEntry and genSymbolExit emit them as symbols only when asked for that section.
 */
package ASSEMBLER.ENV;

import ASSEMBLER.PARSER.AssembleError;

import CODEFILE.SymbolEntry;
import CODEFILE.SymbolEntryList;

public class CompdEnv extends Env
{
  private Decl start;
  public Decl start() { return start; }

  private Decl end;
  public Decl end() { return end; }

  private int sectionType;

  public CompdEnv( String name, Env parent, int section) throws AssembleError
  {
    // Passes null where BlockEnv passes a declList.
    super( name, parent, null );
    sectionType = section;
    start = new Decl("{", this, section, Decl.PRIVATE);
    end = new Decl("}", this, section, Decl.PRIVATE);
    codeAddress = parent.codeAddress();
    constAddress = parent.constAddress();
    globalTableAddress = parent.globalTableAddress();
    dataAddress = parent.dataAddress();
    localAddress = parent.localAddress();
    absAddress = parent.absAddress();
    sectionData = parent.sectionData();
  }

  public void genBlockAddress( Env parent)
  {
    //No Allocation required
  }

  /**
   * Unlike BlockEnv, this adds the symbol whenever sectionType matches, even if nothing was placed
   * between start and end.
   */
  public void genSymbolEntry( SymbolEntryList symList, int sectionType ) throws AssembleError
  {
    if (sectionType == this.sectionType)
    {
      RelativeAddress rAddress = Cast.addressValue(start.value());
      long address = rAddress.value();
      symList.addElement( new SymbolEntry( address, start.pathName(), 0));
    }
  }

  /**
   * Like genSymbolEntry, this emits the end symbol even for an empty scope.
   */
  public void genSymbolExit( SymbolEntryList symList, int sectionType )throws AssembleError
  {
     if( sectionType == this.sectionType)
    {
      RelativeAddress rAddress = Cast.addressValue(end.value());
      long address = rAddress.value();
      symList.addElement( new SymbolEntry( address, end.pathName(), 0));
    }  
  }
}

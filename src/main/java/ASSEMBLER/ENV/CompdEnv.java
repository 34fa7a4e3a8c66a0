package ASSEMBLER.ENV;

import ASSEMBLER.PARSER.AssembleError;

import CODEFILE.SymbolEntry;
import CODEFILE.SymbolEntryList;

/**
 * A nested scope that owns no segments. It shares the parent's address counters, so anything
 * placed in it advances the parent's segments directly.
 */
public class CompdEnv extends Env
{
  private Decl start;
  public Decl start() { return start; }

  private Decl end;
  public Decl end() { return end; }

  private int sectionType;

  /**
   * Passes no declaration list to Env. The start and end Decls both carry the section given here.
   */
  public CompdEnv( String name, Env parent, int section) throws AssembleError
  {
    super( name, parent, null );
    sectionType = section;
    start = new Decl("{", this, section, 1);
    end = new Decl("}", this, section, 1);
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
   * Unlike BlockEnv, this adds the symbol whenever sTask matches, even if nothing was placed
   * between start and end.
   */
  public void genSymbolEntry( SymbolEntryList symList, int sTask ) throws AssembleError
  {
    if (sTask == sectionType)
    {
      RelativeAddress rAddress = Cast.addressValue(start.value());
      long address = rAddress.value();
      symList.addElement( new SymbolEntry( address, start.pathName(), 0));
    }
  }

  public void genSymbolExit( SymbolEntryList symList, int sTask )throws AssembleError
  {
     if( sTask == sectionType)
    {
      RelativeAddress rAddress = Cast.addressValue(end.value());
      long address = rAddress.value();
      symList.addElement( new SymbolEntry( address, end.pathName(), 0));
    }  
  }
}

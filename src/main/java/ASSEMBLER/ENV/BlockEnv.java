/*
 * Gives a named environment its own code, const, globalTable and data address counters, and later
 * places those segments inside its parent's segments. The constructor starts each of the four
 * counters from its start Decl and shares sectionData with the parent. genBlockAddress then sets
 * each end Decl from the aligned local counter, and sets each start Decl from space allocated in
 * the matching parent counter. genSymbolEntry and genSymbolExit turn those Decl values into
 * symbols for one section at a time, so they depend on genBlockAddress having run first.
 */
package ASSEMBLER.ENV;

import ASSEMBLER.PARSER.AssembleError;

import CODEFILE.SymbolEntry;
import CODEFILE.SymbolEntryList;

/**
 * An environment with its own code, const, globalTable and data segments. The sections given to
 * the Decls here are the same values that genSymbolEntry and genSymbolExit switch on.
 * Each start/end pair shares its section.
 */
public class BlockEnv extends Env
{
  /**
   * Start markers: the four segment counters are based on these Decls, and genBlockAddress gives
   * each one the address the parent allocates for its segment.
   */
  private Decl codeStart = new Decl("code {", this, Decl.CODE, Decl.PRIVATE);
  public Decl codeStart() { return codeStart; }

  private Decl constStart = new Decl("const {", this, Decl.CONST, Decl.PRIVATE);
  public Decl constStart() { return constStart; }

  private Decl globalTableStart = new Decl("globalTable {", this, Decl.GLOBALTABLE, Decl.PRIVATE);
  public Decl globalTableStart() { return globalTableStart; }

  private Decl dataStart = new Decl("data {", this, Decl.DATA, Decl.PRIVATE);
  public Decl dataStart() { return dataStart; }

  /**
   * End markers, each set by genBlockAddress to the aligned end of its segment.
   */
  private Decl codeEnd = new Decl("code }", this, Decl.CODE, Decl.PRIVATE);
  public Decl codeEnd() { return codeEnd; }

  private Decl constEnd = new Decl("const }", this, Decl.CONST, Decl.PRIVATE);
  public Decl constEnd() { return constEnd; }

  private Decl globalTableEnd = new Decl("globalTable }", this, Decl.GLOBALTABLE, Decl.PRIVATE);
  public Decl globalTableEnd() { return globalTableEnd; }

  private Decl dataEnd = new Decl("data }", this, Decl.DATA, Decl.PRIVATE);
  public Decl dataEnd() { return dataEnd; }

  public BlockEnv( String name, Env parent, EnvSeq declList ) throws AssembleError
  {
    super( name, parent, declList );
    // Basing each counter on its start Decl means that addresses in one segment share a base,
    // which Cast.branchDisplacementValue checks before it computes a branch.
    codeAddress = new RelativeAddress(codeStart);
    constAddress = new RelativeAddress(constStart);
    globalTableAddress = new RelativeAddress(globalTableStart);
    dataAddress = new RelativeAddress(dataStart);

    // The local and absolute counters get no Decl base, and genBlockAddress does not place them in
    // the parent.
    localAddress = new RelativeAddress();
    absAddress = new RelativeAddress();
    // Block and parent hold the same sectionData reference.
    sectionData = parent.sectionData();

  }

  public void genBlockAddress( Env parent ) throws AssembleError
  {
    // Close each local segment at quad alignment, then allocate the
    // block's segments inside the parent's segments.
    codeEnd.setValue(codeAddress.align(Type.size(Type.QUAD)));
    constEnd.setValue(constAddress.align(Type.size(Type.QUAD)));
    globalTableEnd.setValue(globalTableAddress.align(Type.size(Type.QUAD)));
    dataEnd.setValue(dataAddress.align(Type.size(Type.QUAD)));
    
    // Each size passed to allocSpace is the local offset read after align, so if align moves the
    // counter, the parent reserves the padded size. The result of allocSpace becomes the start
    // value.
    codeStart.setValue( parent.codeAddress.allocSpace(codeAddress.offset(), 
                        Type.size(Type.QUAD)));
    constStart.setValue( parent.constAddress.allocSpace(constAddress.offset(), 
                        Type.size(Type.QUAD)));
    globalTableStart.setValue( parent.globalTableAddress.allocSpace(
                               globalTableAddress.offset(), Type.size(Type.QUAD)));
    dataStart.setValue( parent.dataAddress.allocSpace(dataAddress.offset(), 
                        Type.size(Type.QUAD)));
  
  }

  /**
   * Adds the start symbol for the one segment named by sectionType. Nothing is added for an empty
   * segment (offset 0) or for a sectionType outside CODE to DATA. This needs the start values set by
   * genBlockAddress. A value that is neither Long nor RelativeAddress makes Cast.addressValue
   * throw.
   */
  public void genSymbolEntry( SymbolEntryList symList, int sectionType ) throws AssembleError
  {
    long address;
    RelativeAddress rAddress;

    switch ( sectionType )
    {
      case Decl.CODE:
        if(codeAddress.offset() > 0 ) 
        {
         // Cast.addressValue evaluates the start value, and value() yields the number stored in
         // the SymbolEntry under the Decl's path name, with 0 as the third argument.
         rAddress = Cast.addressValue(codeStart.value());
         address = rAddress.value();
         symList.addElement( new SymbolEntry(address, codeStart.pathName(), 0));
        }
        break;

      case Decl.CONST:
        if( constAddress.offset() > 0 )
        {
         rAddress = Cast.addressValue(constStart.value());
         address = rAddress.value();
         symList.addElement( new SymbolEntry( address, constStart.pathName(), 0));
        }
        break;

      case Decl.GLOBALTABLE:
        if(globalTableAddress.offset() > 0 )
        {
         rAddress = Cast.addressValue(globalTableStart.value());
         address = rAddress.value();
         symList.addElement( new SymbolEntry( address, globalTableStart.pathName(), 0));
        }
        break;
      case Decl.DATA:
          if(dataAddress.offset() > 0 )
         {
          rAddress = Cast.addressValue(dataStart.value());
          address = rAddress.value();
          symList.addElement( new SymbolEntry( address, dataStart.pathName(), 0));
         }
        break;
    }
  }

  /**
   * Mirrors genSymbolEntry using the end Decls, with the same offset test for each section, so a
   * block gets start and end symbols for the same segments.
   */
  public void genSymbolExit( SymbolEntryList symList, int sectionType ) throws AssembleError
  {
    long address;
    RelativeAddress rAddress;

    switch ( sectionType )
    {
      case Decl.CODE:
           if(codeAddress.offset() > 0 )
           {
            // The end value is what align returned in genBlockAddress, so this symbol marks the
            // quad-aligned end of the code segment.
            rAddress = Cast.addressValue(codeEnd.value());
            address = rAddress.value();
            symList.addElement( new SymbolEntry( address, codeEnd.pathName(), 0));
           }
        break;

      case Decl.CONST:
           if(constAddress.offset() > 0 )
           {
            rAddress = Cast.addressValue(constEnd.value());
            address = rAddress.value();
            symList.addElement( new SymbolEntry( address, constEnd.pathName(), 0));
           }
        break;

      case Decl.GLOBALTABLE:
           if(globalTableAddress.offset() > 0 )
           {
           rAddress = Cast.addressValue(globalTableEnd.value());
           address = rAddress.value();
           symList.addElement( new SymbolEntry( address, globalTableEnd.pathName(), 0));
           }
        break;

      case Decl.DATA:
           if(dataAddress.offset() > 0 )
           {
           rAddress = Cast.addressValue(dataEnd.value());
           address = rAddress.value();
           symList.addElement( new SymbolEntry( address, dataEnd.pathName(), 0));
           }
        break;
    }
  }
}

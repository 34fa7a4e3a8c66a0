package ASSEMBLER.ENV;

import ASSEMBLER.PARSER.AssembleError;

import CODEFILE.SymbolEntry;
import CODEFILE.SymbolEntryList;

/**
 * An environment with its own code, const, globalTable and data segments. The section numbers 2 to
 * 5 given to the Decls here are the same values that genSymbolEntry and genSymbolExit switch on.
 * Each start/end pair shares its number.
 */
public class BlockEnv extends Env
{
  private Decl codeStart = new Decl("code {", this, 2, 1);
  public Decl codeStart() { return codeStart; }

  private Decl constStart = new Decl("const {", this, 3, 1);
  public Decl constStart() { return constStart; }

  private Decl globalTableStart = new Decl("globalTable {", this, 4, 1);
  public Decl globalTableStart() { return globalTableStart; }

  private Decl dataStart = new Decl("data {", this, 5, 1);
  public Decl dataStart() { return dataStart; }

  private Decl codeEnd = new Decl("code }", this, 2, 1);
  public Decl codeEnd() { return codeEnd; }

  private Decl constEnd = new Decl("const }", this, 3, 1);
  public Decl constEnd() { return constEnd; }

  private Decl globalTableEnd = new Decl("globalTable }", this, 4, 1);
  public Decl globalTableEnd() { return globalTableEnd; }

  private Decl dataEnd = new Decl("data }", this, 5, 1);
  public Decl dataEnd() { return dataEnd; }

  /**
   * Each segment counter is relative to its start Decl, whose value is only set later in
   * genBlockAddress. localAddress and absAddress get no base. sectionData is the parent's own
   * object.
   */
  public BlockEnv( String name, Env parent, EnvSeq declList ) throws AssembleError
  {
    super( name, parent, declList );
    codeAddress = new RelativeAddress(codeStart);
    constAddress = new RelativeAddress(constStart);
    globalTableAddress = new RelativeAddress(globalTableStart);
    dataAddress = new RelativeAddress(dataStart);

    localAddress = new RelativeAddress();
    absAddress = new RelativeAddress();
    sectionData = parent.sectionData();

  }

  public void genBlockAddress( Env parent ) throws AssembleError
  {
    // Close each local segment at quad alignment, then allocate the
    // block's segments inside the parent's segments.
    codeEnd.setValue(codeAddress.align(Type.size(7)));
    constEnd.setValue(constAddress.align(Type.size(7)));
    globalTableEnd.setValue(globalTableAddress.align(Type.size(7)));
    dataEnd.setValue(dataAddress.align(Type.size(7)));
    
    // Each local offset is read after the align calls above, so moving these lines before them
    // would change the size requested from the parent. The same alignment is passed to allocSpace.
    codeStart.setValue( parent.codeAddress.allocSpace(codeAddress.offset(), 
                        Type.size(7)));
    constStart.setValue( parent.constAddress.allocSpace(constAddress.offset(), 
                        Type.size(7)));
    globalTableStart.setValue( parent.globalTableAddress.allocSpace(
                               globalTableAddress.offset(), Type.size(7)));
    dataStart.setValue( parent.dataAddress.allocSpace(dataAddress.offset(), 
                        Type.size(7)));
  
  }

  /**
   * Adds the start symbol for the one segment named by sTask. Nothing is added for an empty
   * segment (offset 0) or for an sTask outside 2 to 5. This needs the start values set by
   * genBlockAddress. A value that is neither Long nor RelativeAddress makes Cast.addressValue
   * throw.
   */
  public void genSymbolEntry( SymbolEntryList symList, int sTask ) throws AssembleError
  {
    int codeFileSection = sTask;
    long address;
    RelativeAddress rAddress;

    switch ( codeFileSection )
    {
      case 2:
        if(codeAddress.offset() > 0 ) 
        {
         rAddress = Cast.addressValue(codeStart.value());
         address = rAddress.value();
         symList.addElement( new SymbolEntry(address, codeStart.pathName(), 0));
        }
        break;

      case 3:
        if( constAddress.offset() > 0 )
        {
         rAddress = Cast.addressValue(constStart.value());
         address = rAddress.value();
         symList.addElement( new SymbolEntry( address, constStart.pathName(), 0));
        }
        break;

      case 4:
        if(globalTableAddress.offset() > 0 )
        {
         rAddress = Cast.addressValue(globalTableStart.value());
         address = rAddress.value();
         symList.addElement( new SymbolEntry( address, globalTableStart.pathName(), 0));
        }
        break;
      case 5:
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
   * Mirror of genSymbolEntry for end symbols. It tests the same offsets, so a segment gets both
   * its start and end symbol or neither.
   */
  public void genSymbolExit( SymbolEntryList symList, int sTask ) throws AssembleError
  {
    int codeFileSection = sTask;
    long address;
    RelativeAddress rAddress;

    switch ( codeFileSection )
    {
      case 2:
           if(codeAddress.offset() > 0 )
           {
            rAddress = Cast.addressValue(codeEnd.value());
            address = rAddress.value();
            symList.addElement( new SymbolEntry( address, codeEnd.pathName(), 0));
           }
        break;

      case 3:
           if(constAddress.offset() > 0 )
           {
            rAddress = Cast.addressValue(constEnd.value());
            address = rAddress.value();
            symList.addElement( new SymbolEntry( address, constEnd.pathName(), 0));
           }
        break;

      case 4:
           if(globalTableAddress.offset() > 0 )
           {
           rAddress = Cast.addressValue(globalTableEnd.value());
           address = rAddress.value();
           symList.addElement( new SymbolEntry( address, globalTableEnd.pathName(), 0));
           }
        break;

      case 5:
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

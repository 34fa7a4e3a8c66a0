package ASSEMBLER.PARSER;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.ENV.Decl;
import ASSEMBLER.ENV.GlobalEnv;
import ASSEMBLER.ENV.Type;
import ASSEMBLER.NODE.SECTION.ProgramNode;

import CODEFILE.AlphaCodeFile;
import CODEFILE.SymbolEntryList;

import EXECUTION.FILE.FileName;

import INTERFACE.IfaceTable;

import java.io.FileInputStream;

/**
 * This class is mainly responsible for building executable code and data to be executed by an ALPHA
 * execution unit. The class implements the AlphaCodeFile interface.
 * Executable code and data is built up by creating and binding all needed symbolic identifiers, followed
 * by generating the constants and executable code. All executable data is stored in the globalEnv object.
 */

public class AssembleCodeFile implements AlphaCodeFile
{
	// the input file used to generate this AlphaCodeFile
	private FileName inputFile;
  // file type as defined by AlphaCodeFile interface
  private int fileType;
	// single field keeping track of program counter
	private long programCounter;
  // environment data
  private GlobalEnv globalEnv;
	// objects needed by linker
	private SymbolEntryList symbolEntryList = new SymbolEntryList();

        /**
         * Report list of symbols in executable code and read-only data
         * @return pointer to list of symbols
         */

          public SymbolEntryList symbolEntryList() 
          {
             // Filled by genSymbolTable during construction. The field itself is returned to the
             // caller.
             return symbolEntryList;
          }

   /**
    * return the size of the code segment
    * @return the size
    */

	public long codeSize()
	{ return globalEnv.codeAddress().offset();
	}

    /**
     * return the size of the constant segment
     * @return the size
     */

	public long constSize()
	{ return globalEnv.constAddress().offset();
	}

    /**
     * return the size of the initialized data segment
     * @return the size
     */

	public long initSize()
	{ return globalEnv.dataAddress().offset();
	}

    /**
     * return the size of the uninitialized data segment
     * @return always 0
     */

	public long uninitSize()
	{
      // No uninitialized segment is produced, so memoryUninitStart marks an empty region.
      return 0;
	}

    /**
     * return the size of the global segment
     * @return the size
     */

	public long globalTableSize()
	{ return globalEnv.globalTableAddress().offset();
	}

    /**
     * return the address of the start of the code segment
     * @return the address
     */

	public long memoryCodeStart() throws AssembleError
	{ return Cast.quadValue(globalEnv.codeStart().value());
	}

    /**
     * return the address of the start of the constant data segment
     * @return the address
     */

	public long memoryConstStart() throws AssembleError
	{
		return Cast.quadValue(globalEnv.constStart().value());
	}

    /**
     * return the address of the start of the initialized data segment
     * @return the address
     */

	public long memoryInitStart() throws AssembleError
	{
   		return Cast.quadValue(globalEnv.dataStart().value());
	}

    /**
     * return the address of the start of the uninitialized data segment which
     * follows the initialized data segment
     * @return the address
     */

	public long memoryUninitStart() throws AssembleError
	{
   		// Uninitialized data begins where initialized data ends. For example, a data start of
   		// 0x4000 with initSize 0x120 gives 0x4120.
   		return Cast.quadValue(globalEnv.dataStart().value()) + initSize();
	}

    /**
     * return the address of the start of the global symbol table
     * @return the address
     */

	public long memoryGlobalTableStart() throws AssembleError
	{
		return Cast.quadValue(globalEnv.globalTableStart().value());
	}

    /**
     * return the address of the stack base, 16 MB above the start of the
     * initialized data segment
     * @return the address
     */

	public long memoryStackBase() throws AssembleError
	{
		// A fixed 16,777,216 bytes above the init start; for example, 0x100000 gives 0x1100000.
		return memoryInitStart() + 16 * 1024 * 1024; // 16 MB
	}

    /**
     * reports program counter
     * @return program counter
     */

	public long programCounter() throws AssembleError
	{
		// Holds parseTree.entry() as set at the end of construction.
		return programCounter;
	}

    /**
     * return the global pointer, which is the start of the global table
     * @return the address
     */

	public long globalPointer() throws AssembleError
	{
		// Same value as memoryGlobalTableStart.
		return Cast.quadValue(globalEnv.globalTableStart().value());
	}

    /**
     * return the name of the original source file
     * @return string name
     */

    public String name()
    { return inputFile.getName();
    }

    /**
     * return the initialized data at the specified offset
     * @return the quad value at the offset
     */

	public long data(long offset) throws AssembleError
	{
		return globalEnv.sectionData().get(offset,Type.size(Type.QUAD));
	}

	/**
	* Constructor for AssembleCodeFile. It handles parsing, generating environment, binding, and generating
	* executable data and code.
     *
     * @param inputFile file name to be used as source file
	* @param fileType code file type to generate
	* @exception AssembleError assembly error
	*/

	public AssembleCodeFile (FileName inputFile, int fileType) throws AssembleError,Exception
	{
      this.inputFile = inputFile;
      this.fileType = fileType;

	  // Lexer parser object
		parser p;

  		// Stays null until the stream opens, so the finally block closes only a stream that was
  		// opened.
  		FileInputStream infile = null;
		try
		{
			infile = new FileInputStream(inputFile.file());
			// The error flag is static. It is cleared before parsing so that an error left from an
			// earlier assembly does not fail this one.
			AssembleError.clearError();
			Yylex l = new Yylex(infile);
	 		p = new parser(l,inputFile);

			// Parse lexemes to build a syntax tree
			IfaceTable.println("Parsing ... ");

			ProgramNode parseTree = (ProgramNode) p.parse().value;

      // parse will return a syntax tree
			if (parseTree == null) throw new AssembleError("Unable to parse " + inputFile);
			
      // global object keeping track of entire environment
			IfaceTable.println("Generating Declarations ... ");
			globalEnv = new GlobalEnv(fileType);
	
			// Bind Declaration nodes to GlobalEnv object forming a DAG
			parseTree.genEnv(globalEnv);
			
			// Bind references to nodes within Declaration object forming a cyclic graph
			IfaceTable.println("Mapping Identifiers to Declarations ... ");
			// Runs after genEnv, because identifiers can only resolve to declarations already
			// bound into globalEnv.
			parseTree.lookup();
			
			// generate physical values and sizes of local definitions
			IfaceTable.println("Generating Values of Declarations ... ");
			// Addresses depend on resolved references, so this step follows lookup. The
			// environment's own addresses are derived afterwards.
			parseTree.genAddress();
			globalEnv.genEnvAddress(null);

			// generate symbol tables for the code, const, global table and data sections
			IfaceTable.println("Generating Code ... ");
			// Symbol entries are produced after all addresses exist, one section after another in that
			// order.
			globalEnv.genSymbolTable(symbolEntryList,Decl.CODE);
			globalEnv.genSymbolTable(symbolEntryList,Decl.CONST);
  			globalEnv.genSymbolTable(symbolEntryList,Decl.GLOBALTABLE);
  			globalEnv.genSymbolTable(symbolEntryList,Decl.DATA);

			// generate code and data
			parseTree.genCode(globalEnv.codeStart());
			programCounter = parseTree.entry();

	    }
		finally
		{
			// Closes the input even when a phase throws.
			if (infile != null) infile.close();
		}
		IfaceTable.println("Completed Generating Code ... ");
		// Errors printed through PrintError set the static flag without throwing, so every phase
		// still runs. This check turns any recorded error into a single failure.
		if (AssembleError.error()) throw new AssembleError("Error in compilation of " + inputFile);
	}

}

package ASSEMBLER.PARSER;

import EXECUTION.FILE.FileName;

import INTERFACE.IfaceTable;

import java.io.IOException;
import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

public class parser extends java_cup.runtime.lr_parser{

	public parser() {super();}

	/** Production table. */
	protected static final short _production_table[][] = 
		unpackFromStrings(new String[] {
				""});
	/** Access to production table. */
	@Override
	public short[][] production_table() {return _production_table;}

	/** Parse-action table. */
	protected static final short[][] _action_table = 
		unpackFromStrings(new String[] {
				""});

	/** Access to parse-action table. */
	@Override
	public short[][] action_table() {return _action_table;}

	/** <code>reduce_goto</code> table. */
	protected static final short[][] _reduce_table = 
		unpackFromStrings(new String[] {
				""});

	/** Access to <code>reduce_goto</code> table. */
	@Override
	public short[][] reduce_table() {return _reduce_table;}

	/** Instance of action encapsulation class. */
	protected CUP$parser$actions action_obj;

	/** Action encapsulation object initializer. */
    @Override
	protected void init_actions() {
	    action_obj = new CUP$parser$actions(this);}

	/**Invoke a user supplied parse action.*/
	@Override
	public Symbol do_action(
			int                 act_num,
			lr_parser                   parser,
			Stack                   stack,
			int                 top
			)
	throws java.lang.Exception {
		/* call code in generated class */
		return action_obj.CUP$parser$do_action(act_num, parser, stack, top);
	}

	/** Indicates start state.*/
	@Override
	public int start_state(){return 0;}

	/** Indicates start production.*/
	@Override
	public int start_production(){return 0;}

	/** <code>EOF</code> Symbol index.*/
	@Override
	public int EOF_sym(){return 0;}

	/** <code>error</code> Symbol index.*/
	@Override
	public int error_sym(){return 1;}

	Yylex                   lexer;

	FileName inputFile;

	/** Invoke the scanner to get the next Symbol */
    @Override
	public Symbol scan() throws java.lang.Exception {
		return lexer.yylex();}

	public parser(
			Yylex                                                 lexer,
			FileName inputFile
			)
	throws IOException {
		this();
		this.lexer = lexer;
		this.inputFile = inputFile;
	}

	public int line() {
		return lexer.line();}

	public FileName inputFile(){
		return inputFile;}

    public String terminal_name(int term_index){
	    	return sym.terminal_name(term_index);}

	    public String non_terminal_name(int non_term_index){
		    return sym.non_terminal_name(non_term_index);}

	    public String rule_name(int rule_index){
		    return sym.rule_name(rule_index);}

    @Override
	    public void report_error(String message, java.lang.Object info) {
		    if(info instanceof Symbol){
		    	Symbol symbol = (Symbol) info;
		    	PrintError.printError(message, inputFile, lexer.line(), symbol.left, symbol.right);
		    }else IfaceTable.println(""+lexer.line()+""+message);
	   }
	    @Override
	    public void syntax_error(java_cup.runtime.Symbol cur_token) {
	    	report_error("", cur_token);}
};

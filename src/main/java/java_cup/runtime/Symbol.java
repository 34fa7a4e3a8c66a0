/*
 * Parser symbol holding a symbol number, left and right positions, a semantic value and a parse
 * state.
 */
package java_cup.runtime;

public class Symbol {
  public Symbol(int id, int l, int r, Object o) {
    this(id);left = l;right = r; value = o; }
  public Symbol(int id, Object o) { this(id,-1,-1,o); }
  public Symbol(int id, int left, int right) { sym = id;this.left = left;this.right = right;value = null; }
  /**
   * Chains to the two-int constructor, so parse_state becomes -1 as well as both positions.
   */
  public Symbol(int id) { this(id,-1);left = -1;right = -1;value = null; }
  public Symbol(int symnum, int parsestate) {
    sym = symnum;
    parse_state = parsestate;
  }
  /**
   * Prints only the number, for example "#5", not the value.
   */
  public String toString() { return("#"+sym); }
  public int sym, parse_state;
  public boolean used_by_parser;
  public int left, right;
  public Object value;
}

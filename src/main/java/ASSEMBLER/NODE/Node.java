/*
 * Root type of the syntax tree; every concrete node has to supply its own toString.
 */
package ASSEMBLER.NODE;

public abstract class Node {

  public abstract String toString();

}

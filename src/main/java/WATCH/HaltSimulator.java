/*
 * Throwable raised to halt the simulator; its message is always fixed.
 */
package WATCH;

public final class HaltSimulator extends java.lang.Throwable {
  public java.lang.String getMessage() { return "Simulator halted"; } }

/*
 * Null watch object: it reports no flags, ignores every change, never halts, and copy returns this
 * same instance.
 */
package WATCH;

public final class CantWatch implements WatchInfo {
  public int watchFlags() { return 0; }

  public WatchInfo copy() { return this; }
  
  public void assignWatchFlags( int flags ) {}
  public void setWatchFlags( int flags ) {}
  public void clearWatchFlags( int flags ) {}
  
  public void readCheck() {}
  public void execCheck() {}
  public void writeCheck() {}
  
  public String disassemble( ) { return "   "; }
}

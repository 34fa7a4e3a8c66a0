/*
 * Contract for per-object watch state: flag accessors, copy, access checks that may throw
 * HaltSimulator, and a three-character disassembly. CanWatch stores the flags, while CantWatch
 * ignores them.
 */
package WATCH;

public interface WatchInfo {
  public int watchFlags();
  public WatchInfo copy();

  public void assignWatchFlags( int flags );
  public void setWatchFlags( int flags );
  public void clearWatchFlags( int flags );
  
  public void readCheck() throws HaltSimulator;
  public void execCheck() throws HaltSimulator;
  public void writeCheck() throws HaltSimulator;
  
  public String disassemble( );
}

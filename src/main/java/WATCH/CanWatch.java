/*
 * Per-object watch flags: each check masks out its access kind's stop bit and update bit and hands
 * them to Watch, which decides whether to halt or to request an update from its global enables and
 * run state.
 */
package WATCH;

public final class CanWatch implements WatchInfo {
  public int watchFlags() { return watchFlags; }
  
  private int watchFlags;
  public CanWatch() { watchFlags = 0; }
  public CanWatch( int watchFlags ) { this.watchFlags = watchFlags; }
  public WatchInfo copy() { return new CanWatch( watchFlags ); }
  
  public void assignWatchFlags( int watchFlags ) { this.watchFlags = watchFlags; }
  /**
   * set ORs bits in and clear removes them, while assign replaces the whole mask.
   */
  public void setWatchFlags( int flags ) { watchFlags |= flags; }
  public void clearWatchFlags( int flags ) { watchFlags &= ~flags; }
  
  public void readCheck() throws HaltSimulator {
    // If stopNow throws, setRequestUpdate is skipped, so a halting read requests no update from
    // here.
    Watch.stopNow( watchFlags & 0x02 ); Watch.setRequestUpdate( watchFlags & 0x10 );  
  }
  public void execCheck() throws HaltSimulator {
    Watch.stopNow( watchFlags & 0x04 ); Watch.setRequestUpdate( watchFlags & 0x20 );
  }
  public void writeCheck() throws HaltSimulator {
    Watch.stopNow( watchFlags & 0x01 ); Watch.setRequestUpdate( watchFlags & 0x08 );
  }
  
  public String disassemble( ) {
    // Three columns W, R, E: a stop bit shows uppercase and hides the update bit; flags 0x09 give
    // "W  ".
    return (( watchFlags & 0x01 ) != 0 ? "W" :
            ( watchFlags & 0x08 ) != 0 ? "w" : " ") +
           (( watchFlags & 0x02 ) != 0 ? "R" :
            ( watchFlags & 0x10 ) != 0 ? "r" : " ") +
           (( watchFlags & 0x04 ) != 0 ? "E" :
            ( watchFlags & 0x20 ) != 0 ? "e" : " ");
  }
}

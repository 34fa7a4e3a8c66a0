/*
 * The flag-editing methods of WatchInfo alone, without checks, copy or disassembly.
 */
package WATCH;

public interface Watchable {
  public void assignWatchFlags( int flags );
  public void setWatchFlags( int flags );
  public void clearWatchFlags( int flags );
}

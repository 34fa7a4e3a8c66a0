/*
 * Global watch state shared by every watch check: a settings mask, an enable mask, a nonstop
 * counter and two update-request flags. Checks pass masked bits to stopNow and setRequestUpdate.
 * Both act only while nonStopCount is positive, and stopNow also needs traceUpdate. traceUpdate
 * picks the PAL, kernel or user enable from the CPU's current state. init and reinit reset only
 * the run state, while startup also restores the masks.
 */
package WATCH;

import STORAGE.CPU.CPU;

public final class Watch {
  // WatchInfo Settings
  public static final int WRITESTOP       = 0x01;
  public static final int READSTOP        = 0x02;
  public static final int EXECSTOP        = 0x04;
  public static final int WRITEUPDATE     = 0x08;
  public static final int READUPDATE      = 0x10;
  public static final int EXECUPDATE      = 0x20;
  
  // Watch Enables
  public static final int USERUPDATE      = 0x40;
  public static final int KERNELUPDATE    = 0x80;
  public static final int PALUPDATE       = 0x100;
    
  /**
   * Equals the length of every disassemble string.
   */
  public static final int WATCHWIDTH      = 3;

  // **************
  // WatchSettings
  // **************
  
  private static int watchSettings = EXECUPDATE | READUPDATE | WRITEUPDATE | EXECSTOP | READSTOP | WRITESTOP; // 63
  public static int watchSettings() { return watchSettings; }
  /**
   * set ORs bits in, clear removes them, and assign replaces the whole mask; the enable accessors
   * below follow the same pattern.
   */
  public static void setWatchSettings( int settings ) { watchSettings |= settings; }
  public static void clearWatchSettings( int settings ) { watchSettings &= ~settings; }
  public static void assignWatchSettings( int watchSettings ) { Watch.watchSettings = watchSettings; }

  /**
   * This default lacks READSTOP, so reads never halt until it is set; startup's 511 includes it.
   */
  private static int watchEnable = PALUPDATE | KERNELUPDATE | USERUPDATE | EXECUPDATE | READUPDATE | WRITEUPDATE | EXECSTOP | WRITESTOP; // 509
  public static int watchEnable() { return watchEnable; }
  public static void setWatchEnable( int enable ) { watchEnable |= enable; }
  public static void clearWatchEnable( int enable ) { watchEnable &= ~enable; }
  public static void assignWatchEnable( int watchEnable ) { Watch.watchEnable = watchEnable; }

  public static boolean traceUpdate(  ) { 
    // PAL is tested first, so PAL code uses PALUPDATE whatever the mode; mode 0 selects
    // KERNELUPDATE and any other mode USERUPDATE.
    if( CPU.getPAL() == 1 ) 
      return ( watchEnable & PALUPDATE ) != 0;
    else if( CPU.getCurrMode() == 0 ) 
      return ( watchEnable & KERNELUPDATE ) != 0;
    else
      return ( watchEnable & USERUPDATE ) != 0;
  }

  /**
   * While this is zero, no check can halt or request an update.
   */
  private static long nonStopCount = 0;
  public static long nonStopCount() { return nonStopCount; }
  public static void incNonStopCount() { nonStopCount++; }
  public static void clearNonStopCount() { nonStopCount = 0; }
  
  // ************
  // Stop Control
  // ************
  
  public static void stopNow( int flags ) throws HaltSimulator { 
    // Example: a read passes 0x02, and 509 & 0x02 is 0, so with default enables no halt occurs
    // even if the object has READSTOP.
    if( nonStopCount > 0 && (watchEnable & flags) != 0 && traceUpdate() ) throw new HaltSimulator(); }
  
  /**
   * Ignores the masks and mode: it halts whenever nonStopCount is positive.
   */
  public static void stopNow() throws HaltSimulator { if( nonStopCount > 0 ) throw new HaltSimulator(); }

  
  // *************
  // Update Status
  // *************
  
  private static boolean requestUpdate = true; // Initialize to true so in simulator starts with update
  public static boolean requestUpdate() { return requestUpdate; }
  
  public static void setRequestUpdate( int flags ){ 
    // Unlike stopNow, this skips traceUpdate, so any CPU mode can request an update.
    if( nonStopCount > 0 && ( watchEnable & flags ) != 0 )
      requestUpdate = true; 
  }
  
  public static void setRequestUpdate() { requestUpdate = true; }
  public static void clearRequestUpdate() { requestUpdate = false; }
    
  private static boolean requestMenuUpdate = true;
  public static boolean requestMenuUpdate() { return requestMenuUpdate; }
  public static void setRequestMenuUpdate() { requestMenuUpdate = true; }
  public static void clearRequestMenuUpdate() { requestMenuUpdate = false; }
  
  public static void reinit() { 
    nonStopCount = 0; requestUpdate = false; requestMenuUpdate = false;
  }
  
  /**
   * Same body as reinit; neither one touches watchSettings or watchEnable.
   */
  public static void init() {
    nonStopCount = 0; requestUpdate = false; requestMenuUpdate = false;
  }
  
  public static void startup() { //Initial Startup 
    // Settings here drop READSTOP, unlike the field default 63, while enables become all nine
    // bits.
    watchSettings = EXECUPDATE | READUPDATE | WRITEUPDATE | EXECSTOP | WRITESTOP; // 61
    watchEnable = USERUPDATE | KERNELUPDATE | PALUPDATE | WRITESTOP | EXECSTOP | READSTOP | WRITEUPDATE | READUPDATE | EXECUPDATE; // 511
    
    nonStopCount = 0; requestUpdate = false; requestMenuUpdate = false;
  }
}

/*
 * Global counter that starts at 1 and rises by one per update call.
 */
package WATCH;

public final class Time {
  private static long timeStamp = 1;
  public static long timeStamp() { return timeStamp; }
  public static void update() { timeStamp++; }
}

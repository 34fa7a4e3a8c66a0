package ALU.FLOAT;

/**
* This class provides a sign test for T_float bit patterns.
*/

public final class TFloat {
 // Returns 0 for +0 and -0, -1 for other negative patterns, 1 otherwise
 public static int test(long x) {
   // Any other pattern with bit 63 set, NaN included, counts as negative.
   if (x==0 | x==0x8000000000000000L) {
     return 0;
   }
   else if (x<0) {
     return -1;
   }
   else {
     return 1;
   }
 }
}

package ALU.INTEGER;

/**
* This class provides the longword (32-bit) integer arithmetic of the operate instructions.
* Every result is the low 32 bits sign-extended to a longword register value.
*/

public final class Int32 {

 /** ADDL: the sign-extended low 32 bits of a + b. */
 public static long plus(long a, long b) {
   return (int) a + (int) b;
   }

 /** SUBL: the sign-extended low 32 bits of a - b. */
 public static long minus(long a, long b) {
   return (int) a - (int) b;
   }

 /** MULL: the sign-extended low 32 bits of a * b. */
 public static long times(long a, long b) {
   return (int) a * (int) b;
   }

 /** ADDL/V: true when the 32-bit signed sum does not fit in 32 bits. */
 public static boolean plusOverflow(long a, long b) {
   long sum = (long) (int) a + (int) b;
   return sum != (int) sum;
   }

 /** SUBL/V: true when the 32-bit signed difference does not fit in 32 bits. */
 public static boolean minusOverflow(long a, long b) {
   long difference = (long) (int) a - (int) b;
   return difference != (int) difference;
   }

 /** MULL/V: true when the 32-bit signed product does not fit in 32 bits. */
 public static boolean timesOverflow(long a, long b) {
   long product = (long) (int) a * (int) b;
   return product != (int) product;
   }

 /** DIVL: signed quotient of the low longwords; 0 for a zero divisor. */
 public static long divSigned(long a, long b) {
   if (divideByZero(b)) return 0;
   return (int) a / (int) b;
   }

 /** DIVLU: unsigned quotient of the low longwords; 0 for a zero divisor. */
 public static long divUnsigned(long a, long b) {
   if (divideByZero(b)) return 0;
   return Integer.divideUnsigned((int) a, (int) b);
   }

 /** MODL: signed remainder of the low longwords, with the sign of a; 0 for a zero divisor. */
 public static long modSigned(long a, long b) {
   if (divideByZero(b)) return 0;
   return (int) a % (int) b;
   }

 /** MODLU: unsigned remainder of the low longwords; 0 for a zero divisor. */
 public static long modUnsigned(long a, long b) {
   if (divideByZero(b)) return 0;
   return Integer.remainderUnsigned((int) a, (int) b);
   }

 /** True when the low 32 bits of the divisor are zero. */
 public static boolean divideByZero(long b) {
   return (int) b == 0;
   }
}

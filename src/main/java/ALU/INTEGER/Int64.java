package ALU.INTEGER;

/**
* This class provides the quadword (64-bit) integer arithmetic, logic, comparison and
* byte-lane operations of the operate instructions.
*/

public final class Int64 {

 /** ADDQ: a + b, wrapping. */
 public static long plus(long a, long b) {
   return a + b;
   }

 /** SUBQ: a - b, wrapping. */
 public static long minus(long a, long b) {
   return a - b;
   }

 /** MULQ: the low 64 bits of a * b. */
 public static long times(long a, long b) {
   return a * b;
   }

 /** ADDQ/V: true when the signed sum overflows. */
 public static boolean plusOverflow(long a, long b) {
   long sum = a + b;
   return ((a ^ sum) & (b ^ sum)) < 0;
   }

 /** SUBQ/V: true when the signed difference overflows. */
 public static boolean minusOverflow(long a, long b) {
   long difference = a - b;
   return ((a ^ b) & (a ^ difference)) < 0;
   }

 /** MULQ/V: true when the signed 128-bit product does not fit in 64 bits. */
 public static boolean timesOverflow(long a, long b) {
   return Math.multiplyHigh(a, b) != ((a * b) >> 63);
   }

 /** UMULH: the high 64 bits of the unsigned 128-bit product. */
 public static long timesHigh(long a, long b) {
   return Math.multiplyHigh(a, b) + ((a >> 63) & b) + ((b >> 63) & a);
   }

 /** DIVQ: signed quotient; 0 for a zero divisor. */
 public static long divSigned(long a, long b) {
   if (divideByZero(b)) return 0;
   return a / b;
   }

 /** DIVQU: unsigned quotient; 0 for a zero divisor. */
 public static long divUnsigned(long a, long b) {
   if (divideByZero(b)) return 0;
   return Long.divideUnsigned(a, b);
   }

 /** MODQ: signed remainder, with the sign of a; 0 for a zero divisor. */
 public static long modSigned(long a, long b) {
   if (divideByZero(b)) return 0;
   return a % b;
   }

 /** MODQU: unsigned remainder; 0 for a zero divisor. */
 public static long modUnsigned(long a, long b) {
   if (divideByZero(b)) return 0;
   return Long.remainderUnsigned(a, b);
   }

 /** True when the divisor is zero. */
 public static boolean divideByZero(long b) {
   return b == 0;
   }

 /** SLL: a shifted left by n bits. */
 public static long shiftLeft(long a, long n) {
   return a << n;
   }

 /** SRL: a shifted right by n bits with zero fill. */
 public static long shiftRightUnsigned(long a, long n) {
   return a >>> n;
   }

 /** SRA: a shifted right by n bits, copying the sign bit. */
 public static long shiftRightSigned(long a, long n) {
   return a >> n;
   }

 /** AND */
 public static long and(long a, long b) {
   return a & b;
   }

 /** BIC: a and not b. */
 public static long andNot(long a, long b) {
   return a & ~b;
   }

 /** BIS */
 public static long or(long a, long b) {
   return a | b;
   }

 /** ORNOT: a or not b. */
 public static long orNot(long a, long b) {
   return a | ~b;
   }

 /** XOR */
 public static long exclOr(long a, long b) {
   return a ^ b;
   }

 /** EQV: a xor not b. */
 public static long equiv(long a, long b) {
   return a ^ ~b;
   }

 /** Returns -1, 0 or 1 as a is less than, equal to or greater than b, signed. */
 public static int compareSigned(long a, long b) {
   return Long.compare(a, b);
   }

 /** Returns -1, 0 or 1 as a is less than, equal to or greater than b, unsigned. */
 public static int compareUnsigned(long a, long b) {
   return Integer.signum(Long.compareUnsigned(a, b));
   }

 /** Returns -1, 0 or 1 as a is negative, zero or positive. */
 public static int testSigned(long a) {
   return Long.signum(a);
   }

 /** CMPBGE: bit i is set when unsigned byte i of a is at least byte i of b. */
 public static long byteGreaterEqual(long a, long b) {
   long result = 0;
   for (int i = 0; i < 8; i++) {
     if (lane(a, i, 8) >= lane(b, i, 8)) result |= 1L << i;
     }
   return result;
   }

 /** ZAP: clears byte i of a where bit i of mask is set; bits 8 and up are ignored. */
 public static long byteZap(long a, long mask) {
   for (int i = 0; i < 8; i++) {
     if ((mask & (1L << i)) != 0) a &= ~(0xFFL << (8 * i));
     }
   return a;
   }

 /** CTPOP: the number of set bits. */
 public static long population(long a) {
   return Long.bitCount(a);
   }

 /** CTLZ: the number of leading zero bits, 64 for zero. */
 public static long leadingZeros(long a) {
   return Long.numberOfLeadingZeros(a);
   }

 /** CTTZ: the number of trailing zero bits, 64 for zero. */
 public static long trailingZeros(long a) {
   return Long.numberOfTrailingZeros(a);
   }

 /** PERR: the sum of the absolute differences of the unsigned bytes of a and b. */
 public static long errorBytes(long a, long b) {
   long sum = 0;
   for (int i = 0; i < 8; i++) {
     sum += Math.abs(lane(a, i, 8) - lane(b, i, 8));
     }
   return sum;
   }

 /** UNPKBW: bytes 0 to 3 of a, each zero-extended into a word. */
 public static long unpackBytesToWords(long a) {
   return repack(a, 8, 16, 4);
   }

 /** UNPKBL: bytes 0 and 1 of a, each zero-extended into a longword. */
 public static long unpackBytesToLongs(long a) {
   return repack(a, 8, 32, 2);
   }

 /** PKWB: the low byte of each of the four words of a, packed into bytes 0 to 3. */
 public static long packWordsToBytes(long a) {
   return repack(a, 16, 8, 4);
   }

 /** PKLB: the low byte of each of the two longwords of a, packed into bytes 0 and 1. */
 public static long packLongsToBytes(long a) {
   return repack(a, 32, 8, 2);
   }

 /** MINSB8: lane-wise signed byte minimum. */
 public static long minSignedBytes(long a, long b) {
   return lanes(a, b, 8, true, false);
   }

 /** MINSW4: lane-wise signed word minimum. */
 public static long minSignedWords(long a, long b) {
   return lanes(a, b, 16, true, false);
   }

 /** MINUB8: lane-wise unsigned byte minimum. */
 public static long minUnsignedBytes(long a, long b) {
   return lanes(a, b, 8, false, false);
   }

 /** MINUW4: lane-wise unsigned word minimum. */
 public static long minUnsignedWords(long a, long b) {
   return lanes(a, b, 16, false, false);
   }

 /** MAXSB8: lane-wise signed byte maximum. */
 public static long maxSignedBytes(long a, long b) {
   return lanes(a, b, 8, true, true);
   }

 /** MAXSW4: lane-wise signed word maximum. */
 public static long maxSignedWords(long a, long b) {
   return lanes(a, b, 16, true, true);
   }

 /** MAXUB8: lane-wise unsigned byte maximum. */
 public static long maxUnsignedBytes(long a, long b) {
   return lanes(a, b, 8, false, true);
   }

 /** MAXUW4: lane-wise unsigned word maximum. */
 public static long maxUnsignedWords(long a, long b) {
   return lanes(a, b, 16, false, true);
   }

 // lane i of width bits, zero-extended
 private static long lane(long a, int i, int width) {
   return (a >>> (width * i)) & ((1L << width) - 1);
   }

 // the low "to" bits of each of n "from"-bit lanes of a, placed in n "to"-bit lanes
 private static long repack(long a, int from, int to, int n) {
   long result = 0;
   int width = Math.min(from, to);
   for (int i = 0; i < n; i++) {
     result |= (lane(a, i, from) & ((1L << width) - 1)) << (to * i);
     }
   return result;
   }

 // lane-wise minimum or maximum, signed or unsigned, over width-bit lanes
 private static long lanes(long a, long b, int width, boolean signed, boolean max) {
   long result = 0;
   for (int i = 0; i < 64 / width; i++) {
     long x = lane(a, i, width);
     long y = lane(b, i, width);
     long bias = signed ? 1L << (width - 1) : 0;
     boolean takeX = max ? (x ^ bias) >= (y ^ bias) : (x ^ bias) <= (y ^ bias);
     result |= (takeX ? x : y) << (width * i);
     }
   return result;
   }
}

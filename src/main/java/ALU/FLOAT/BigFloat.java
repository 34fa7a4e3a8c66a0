package ALU.FLOAT;

import ALU.Bits;

import java.math.BigInteger;

/**
* BigFloat is a class for performing floating point arithmetic with
* 64-bit integer magnitude.  The values and operations
* exactly model quad and limited-range TFLOAT and SFLOAT values.
* <p>
* Each BigFloat value is made up of a sign bit (0 is non-negative and
* 1 is non-positive), a 11-bit biased exponent (bias of 1075),
* a 64-bit 2's complement integer mantissa with an implied bit
* bit length of 53 bits), and 5 exception status bits (called the trap).
* The exception status bits map into the exception bits of the
* IEEE 754 floating point standard.
* <P>
*/

public class BigFloat
{
   /**
   * Bit length of the the T-floating point sign field
   */
   public static final int TSIGN = 1;

   /**
   * Bit length of the the T-floating point exponent field
   */
   public static final int TEXPONENT = 11;

   /**
   * Bit length of the the T-floating point mantissa field
   */
   public static final int TMANTISSA = 52;

   /**
   * Bit length of the the T-floating point accuracy field
   */
   public static final int TACCURACY = 53;

   /**
   * The number of different T-floating point exponent values (including Denormal)
   */
   public static final int TRANGE = 2047+1;

   /**
   * The excess used in computing T-floating point exponent
   */
   public static final int TEXCESS = TRANGE / 2 - 1;

   /**
   * Lowest normal value of the T-floating point exponent
   */
   public static final int TLOW = 1;

   /**
   * Highest normal value of the T-floating point exponent
   */
   public static final int THIGH = TRANGE - 2;

   /**
   * Bit length of the the S-floating point sign in memory
   */
   public static final int SSIGN = 1;

   /**
   * Bit length of the the S-floating point exponent in memory
   */
   public static final int SEXPONENT = 8;

   /**
   * Bit length of the the S-floating point mantissa in memory
   */
   public static final int SMANTISSA = 23;

   /**
   * Bit length of the the S-floating point accuracy in memory
   */
   public static final int SACCURACY = 1 + SMANTISSA;

   /**
   * The number of different S-floating point exponent values (including Denormal)
   */
   public static final int SRANGE = (1 << SEXPONENT) ;

   /**
   * The excess used in computing S-floating point exponent
   */
   public static final int SEXCESS = SRANGE / 2 - 1;

   /**
   * Lowest normal value of the S-floating point exponent
   */
   public static final int SLOW = TLOW + TEXCESS - SEXCESS;

   /**
   * Highest normal value of the S-floating point exponent
   */
   public static final int SHIGH = THIGH - TEXCESS + SEXCESS;

   private static final BigInteger bigInt0 = BigInteger.valueOf(0);
   private static final BigInteger bigInt1 = BigInteger.valueOf(1);
   private static final BigInteger bigInt2 = BigInteger.valueOf(2);
   private static final BigInteger bigIntNaN = BigInteger.valueOf(0x08000000000000L);

   /**
    * Values of the sign field; negate maps one to the other by 1 - sign, and multiply and divide
    * combine signs by (s1 + s2) % 2.
    */
   private static final int NEGATIVE = 1;
   private static final int NONNEGATIVE = 0;

   private int sign;
   // Exponent biased by EXCESS
   private int exponent;
   /**
    * Magnitude only, with the sign kept in sign. The value is mantissa * 2^(exponent - TEXCESS -
    * TMANTISSA), so 1.0 is mantissa 2^52 with exponent 1023.
    */
   private BigInteger mantissa;
   /**
    * Flag bits: 2 infinity, 4 NaN, 8 denormal, 16 inexact, 32 integer overflow; 1 is set when
    * arithmetic gets an invalid operand or 0/0. setTrap only adds bits.
    */
   private long trap;

   /**
   * Constructor, given a 64-bit long value taken to be the IEEE 64-bit floating point bit pattern.
   * @param bits 64-bit IEEE 64-bit floating point bit pattern
   */

public BigFloat(long bits) {
   // Sign is bit 63, the biased exponent bits 52..62, the fraction bits 0..51.
   sign     = (int)  Bits.getUnsigned( bits,       TMANTISSA+TEXPONENT,   TSIGN );
   exponent = (int)  Bits.getUnsigned( bits,                 TMANTISSA, TEXPONENT );
   long mantissaPart = Bits.getUnsigned( bits,                          0, TMANTISSA );
   // Both zero patterns give mantissa 0 with trap 0; sign keeps bit 63, so -0 written back by
   // toFloatBits stays -0.
   if (bits==LONG0 || bits==LONGNEG0) {
      exponent = 0;
      mantissa = bigInt0;
      trap = 0;
   }
   else {
      // Denormals have no implicit bit but share the scale of exponent 1, so exponent 1 with bit
      // 52 clear gives the same value; toFloatBits writes exponent 0 back when bit 52 is clear.
      if (exponent==0) {
         // denormal
         exponent = 1;        // No implicit 1 bit
         mantissa = BigInteger.valueOf(mantissaPart);
         trap =8;
      }
      else if ((exponent==(2047)) && mantissaPart == 0) {
        // +/-infinity
        mantissa = bigInt0;
        // Infinity keeps exponent 2047 and a zero mantissa; the flag keeps isZero false.
        trap =  2;
      }
      else if (exponent==(2047)) {
        // +/-nan
        mantissa =  BigInteger.valueOf(0x10000000000000L | mantissaPart);
        // NaN keeps exponent 2047 and its fraction.
        trap =  4;

      }
      else {
         // Normal value: the implicit bit is restored as bit 52, giving a 53-bit mantissa.
         mantissa =BigInteger.valueOf(0x10000000000000L | mantissaPart);
         trap =0;
      }
   }
}


/**
* Constructor, given a 64-bit IEEE floating point value.
* @param d 64-bit IEEE  floating point value
*/
   public BigFloat( double d ) {
      // Double.doubleToLongBits gives every NaN the same pattern, so NaN payloads of d are not
      // kept.
      this( Double.doubleToLongBits( d ) );
   }

   /**
   * Private constructor, given the internal fields as arguments.
   */
   private BigFloat( int theSign, int theExponent, BigInteger theMantissa, long theTrap ) {
      sign     = theSign;
      exponent = theExponent;
      mantissa = theMantissa;
      trap     = theTrap;
   }

   /**
   * Private constructor, given the internal fields as arguments.
   */
   private BigFloat( int theSign, int theExponent, BigInteger theMantissa ) {
      sign     = theSign;
      exponent = theExponent;
      mantissa = theMantissa;
      trap     = 0;
   }

   /**
   * Convert the given internal fields into a proper value, considering
   * zero cases.  These special zero cases are all zero fraction, zero sign,
   * and module +/-NaN and infinity values.
   * @param s sign
   * @param e exponent
   * @param m mantissa
   */
   private static BigFloat result( int s, int e, BigInteger m ) {
      // Every zero mantissa becomes the shared +0 with trap 0; sign and exponent are dropped, so
      // arithmetic never yields -0.
      if (m.signum() == 0)
         return bigFloatZero;
      else
         return new BigFloat( s, e, m );
   }


   /**
   * Bit-hacks an arbitrary precision integer into a BigFloat
   * with 64-bit accuracy
   * @param x integer to represent
   */
   public static BigFloat fromQuadBits( long x ) {
      // Exponent TMANTISSA+TEXCESS (1075) gives a scale of 2^0, so the mantissa is the integer
      // itself; 5 becomes mantissa 5.
      if (x == 0)
         return bigFloatZero;
      else if (x < 0)
         return new BigFloat( NEGATIVE, TMANTISSA+TEXCESS, BigInteger.valueOf( -x ) );
      else
         return new BigFloat( NONNEGATIVE, TMANTISSA+TEXCESS, BigInteger.valueOf( x ) );
   }


   /**
   * Bit-hacks an integer from longword memory-layout to a quadword value
   * word
   * @param x integer as it appears in a longword in memory
   */
    public static BigFloat fromLongBits( long x ) {
      // Moves bits 62..63 into bits 30..31 and sign-extends bit 31 through bit 63
      long b1 = Bits.setField( 0,  30,34, Bits.getSigned(x, 62,  2) );
      // Moves bits 29..58 into bits 0..29
      long b2 = Bits.setField( b1,  0,30, Bits.getUnsigned( x, 29, 30 ) );

      // b2 holds the sign-extended longword, the reverse of the layout toLongBits builds.
      return BigFloat.fromQuadBits( b2 );
    }

   private BigFloat setTrap( long theTrap ) {
      // Returns a new object, so shared constants such as bigFloatZero never change; bits already
      // set are kept.
      return new BigFloat( sign, exponent, mantissa, trap | theTrap );
   }

   public static long LONG0  = 0;
   public static long LONG2  = 4611686018427387904L;
   public static long LONGNEG0      =  -9223372036854775808L;
   public static long LONGINFINITY  =  9218868437227405312L;
   public static long LONGNEGINFINITY= -4503599627370496L;
   public static long LONGNAN       =  9221120237041090560L;
   public static long LONGNEGNAN    =  -2251799813685248L;

   /**
    * These reach LONG0, LONGNEG0 and the patterns above through the constructor, so they must stay
    * declared after them or they would read 0 during class initialization.
    */
   public static BigFloat bigFloatZero = new BigFloat( LONG0 );
   public static BigFloat bigFloatInfinity = new BigFloat( LONGINFINITY );
   public static BigFloat bigFloatNaN = new BigFloat( LONGNAN );

   // (For use when
   //    Sign=0 and Exp=0 and Fract=0 --> +0
   //    Sign=1 and Exp=0 and Fract=0 --> -0
   //    Sign=x and Exp=Max and Fract=0 --> +/-Infinity
   //    Sign=x and Exp=Max and Fract != 0 --> +/-NaN
   //    Sign=x and Exp in (Min..Max) and Fract=0 --> #RES
   //    Sign=x and Exp=0 and Fract != 0 --> Denormal
   //    Sign=x and Exp != 0 --> Normal
   /**
   * Return the sign of this BigFloat.
   * @return  the sign of the BigFloat.
   */
   private int sign()
   {
      return sign;
   }

   /**
   * Return the exponent of this BigFloat.
   * @return  the exponent of the BigFloat.
   */
   private int exponent()
   {
      return exponent;
   }

   /**
   * Return the accuracy of this BigFloat.
   * @return  the accuracy of the BigFloat.
   */
   private int accuracy()
   {
      // Count of significant mantissa bits; a normal T-float has 53, since bit 52 is set.
      return mantissa.bitLength();
   }

   /**
   * Return the mantissa of this BigFloat.
   * @return  the mantissa of the BigFloat.
   */
   private BigInteger mantissa()
   {
      return mantissa;
   }

   /**
   * Returns a positive integer representing the trap bits
   * @return  the trap of the BigFloat.
   */
   public long trap()
   {
      return trap;
   }

   /**
   * Tests for one of the invalid bit traps.
   */
   public boolean isInvalid()
   {
      // Infinity, NaN and bit 1 count as invalid; denormal (8), inexact (16) and overflow (32) do
      // not.
      return (trap & (1|2|4)) != 0;
   }

   /**
   * Tests for the denormal bit trap.
   */
   public boolean isDenormal()
   {
      return (trap & (8)) != 0;
   }

   /**
   * Tests for the not-a-number bit trap.
   */
   public boolean isNaN()
   {
      return (trap & (4)) != 0;
   }

   /**
   * Tests for the infinite bit trap.
   */
   public boolean isInfinite()
   {
      return (trap & (2)) != 0;
   }

   /**
   * Tests for a zero value.
   */
   public boolean isZero()
   {
      // A zero carrying any flag, such as bigFloatZero.setTrap(8) from underflow, is not reported
      // as zero.
      return trap == 0 && mantissa.signum() == 0;
   }

   /**
   * Input and output of rounding modes
   */

   public static final int ROUND_CHOP = 0;
   public static final int ROUND_DOWN = 1;
   public static final int ROUND_EVEN = 2;
   public static final int ROUND_UP = 3;
   public static final int ROUND_NONE = 4;

   /**
    * Same code as ROUND_UP, so roundingToString prints it as ROUND_UP.
    */
   public static final int ROUND_DYNAMIC = ROUND_UP;

   public static String roundingToString( int x ) {
      switch (x) {
         case ROUND_CHOP: return "ROUND_CHOP";
         case ROUND_DOWN: return "ROUND_DOWN";
         case ROUND_EVEN: return "ROUND_EVEN";
         case ROUND_UP: return "ROUND_UP";
         case ROUND_NONE: return "ROUND_NONE";
         default: throw new Error( "Invalid rounding mode" );
      }
   }

   public static int stringToRounding( String s ) {
      if (s.equals( "ROUND_CHOP" )) return ROUND_CHOP;
      if (s.equals( "ROUND_DOWN" )) return ROUND_DOWN;
      if (s.equals( "ROUND_EVEN" )) return ROUND_EVEN;
      if (s.equals( "ROUND_UP" )) return ROUND_UP;
      if (s.equals( "ROUND_NONE" )) return ROUND_NONE;
      throw new Error( "Invalid rounding text" );
   }

   /**
    * Returns whether to add 1 to the magnitude. As the mantissa is unsigned, ROUND_DOWN grows only
    * negative values and ROUND_UP only non-negative ones; ROUND_CHOP never rounds out. ROUND_EVEN
    * rounds out above one half and, on an exact half, only when the kept low bit is odd.
    */
   private static boolean roundOut( int res, int sign, boolean lowBit, int rounding ) {
       switch (rounding) {
       case ROUND_CHOP: return false;
       case ROUND_DOWN: return sign == NEGATIVE;
       case ROUND_EVEN: if (res == 1) return true;
                        else if (res == -1) return false;
                        else return lowBit;
       case ROUND_UP: return sign == NONNEGATIVE;
       case ROUND_NONE:
          // Reached only with nonzero dropped bits, since exact shifts return before roundOut is
          // called.
          throw new ArithmeticException( "Rounding necessary" );
       default: throw new IllegalArgumentException( "Invalid rounding mode" );
      }
   }

   /**
   * Re-normalize with rounding according to the rounding mode given
   */
   private BigFloat adjustExponent( int fixup, int rounding )
   {
      // Invalid values pass through unchanged. A negative fixup widens by shifting left, which is
      // always exact.
      if (isInvalid() || fixup == 0)
         return this;
      else if (fixup < 0)
         return result( sign, exponent + fixup, mantissa.shiftLeft(-fixup) );
      else
      {
         // fixup > 0
         BigInteger resultMantissa = mantissa.shiftRight( fixup );
         // dropped is one half of the last kept unit: for fixup 3 it is 4, and low bits 5 compare
         // as greater (res 1).
         int shifted = fixup - 1;
         // "dropped" equals one half of the last kept bit
         BigInteger dropped = bigInt1.shiftLeft( shifted );

         // "rounded" equals the last fixup bits of mantisa
         BigInteger rounded = mantissa.and( bigInt1.shiftLeft( fixup ).subtract( bigInt1 ) );
         // res is -1 0 or 1, depending on whether the part of
         // mantisa that is dropped is smaller than, equal to,
         // or greater than 1/2
         int res = rounded.compareTo( dropped );

         // No dropped bits means an exact result without the inexact flag (16). Adding 1 when
         // rounding out can carry into a new top bit, as 53 ones plus 1 gives 54 bits.
         if (rounded.signum() == 0)
            return result( sign, exponent + fixup, resultMantissa );
         else if (!roundOut( res, sign, resultMantissa.testBit(0), rounding ))
            return result( sign, exponent + fixup, resultMantissa ).setTrap( 16 );
         else
            // Round by adding 1 to absolute value of mantissa
            return result( sign, exponent + fixup, resultMantissa.add( bigInt1 ) ).setTrap( 16 );
      }
   }
   /**
   * Re-normalize with rounding according to the rounding mode given.  The inexact bit
   * is set (and rounding is performed) if the result is not exact.
   */

   private BigFloat setExponent( int e, int rounding )
   {
      // Shifts so the exponent becomes e; going from 1023 to 1075 drops 52 fraction bits.
      return adjustExponent( e - exponent(), rounding );
   }

   /**
   * Re-normalize with rounding according to the rounding mode given.  The inexact bit
   * is set (and rounding is performed) if the result is not exact.
   */
   private BigFloat setAccuracy( int a, int rounding )
   {
      // Keeps a significant bits: accuracy 60 with a = 53 drops 7 bits, and a smaller accuracy is
      // shifted left. Rounding out can carry into a new top bit (a ones plus 1); that power of two
      // is shifted back one bit, which is exact, keeping the flags.
      BigFloat res = adjustExponent( (accuracy()-a), rounding );
      return res.accuracy() > a ? res.adjustExponent( 1, rounding ).setTrap( res.trap() ) : res;
   }

   /**
   *  Return the closest T-floating point value to this BigFloat.
   *  @param rounding one of the constant rounding modes
   */
   public BigFloat toTFloat( int rounding )
   {
      if (isZero())
         return bigFloatZero;
      else if (isInvalid())
         return this;
      else {
         BigFloat res = setAccuracy( TACCURACY, rounding );
         // An exponent above THIGH (2046) gives NaN; below TLOW (1) gives a zero flagged denormal,
         // which isZero does not count as zero.
         if (res.exponent()>THIGH)
            return bigFloatNaN;
         else if (res.exponent()<TLOW)
            return bigFloatZero.setTrap( 8 );
         else
            return res;
      }
   }


   /**
   *  Return the closest S-floating point value to this BigFloat, rounded (as a value in memory)
   *  that is, rounded by truncating a 53-bit T-float to a 24-bit value, then truncating
   *  back to a 53-bit value, with the low 29 bits of the mantissa set to zero.
   *  @param rounding one of the constant rounding modes
   */
   public BigFloat toSFloat( int rounding )
   {
      if (isZero())
         return bigFloatZero;
      else if (isInvalid())
         return this;
      else {
         // Round to 24 bits under the caller's mode, then widen back to 53 bits, keeping the
         // flags of the rounding. The first step leaves 24 bits, so the second is a left shift
         // and ROUND_NONE never throws.
         BigFloat res = setAccuracy( SACCURACY, rounding );
         res = res.setAccuracy( TACCURACY, ROUND_NONE ).setTrap( res.trap() );
         // S limits in T-biased exponents: SLOW = 1 + 1023 - 127 = 897, SHIGH = 2046 - 1023 + 127
         // = 1150.
         if (res.exponent()>SHIGH)
            return bigFloatNaN;
         else if (res.exponent()<SLOW)
            return bigFloatZero.setTrap( 8 );
         else
            return res;
      }
   }


   /**
   *  Return the integral part of this BigFloat, using the rounding
   *  mode given.
   *  @param rounding one of the constant rounding modes
   */
   public BigFloat toIntegral( int rounding )
   {
      // Exponent TEXCESS + TMANTISSA makes one mantissa unit equal 1, so the mantissa is the
      // integer part; invalid values come back unchanged through adjustExponent.
      return setExponent( TEXCESS + TMANTISSA, rounding );
   }


   /**
   *  Return the quadword integer part of this BigFloat, using the rounding
   *  mode given.  Report overflow if there are more than 63 non-sign bits in
   *  the result
   *  @param rounding one of the constant rounding modes
   */
   public BigFloat toQuad( int rounding )
   {
      if (isZero())
         return bigFloatZero;
      else if (isInvalid())
         return this;
      else {
         BigFloat res = setExponent( TEXCESS + TMANTISSA, rounding );
         // 64 or more bits means the magnitude needs more than 63 bits, e.g. 2^63; flag 32 is
         // added but the value is still returned.
         if (res.mantissa().bitLength()>= 64 )
            return res.setTrap( 32 );
         else
            return res;
      }
   }

   /**
   *  Return the long integer part of this BigFloat, using the rounding
   *  mode given.  Report overflow if there are more than 31 non-sign bits in
   *  the result
   *  @param rounding one of the constant rounding modes
   */
   public BigFloat toLong( int rounding )
   {
      if (isZero())
         return bigFloatZero;
      else if (isInvalid())
         return this;
      else {
         BigFloat res = setExponent( TEXCESS + TMANTISSA, rounding );
         // 32 or more bits means more than 31, e.g. 2^31.
         if (res.mantissa().bitLength()>= 32 )
            return res.setTrap( 32 );
         else
            return res;
      }
   }

   /** Datatype conversion from a BigFloat to a long whose
   *  IEEE floating point bit pattern is identical to the former.
   *  This method does not perform any rounding operations.
   */
   public long toFloatBits()
   {
      // Zero tests need trap 0, so a flagged zero falls through to the field packing below.
      // Infinity and NaN are chosen by flag and sign alone.
      if (isZero() && sign == 0) return LONG0;
      else if (isZero() && sign == 1) return LONGNEG0;
      else if ( (trap() & 2) !=0 && sign == 0) return LONGINFINITY;
      else if ( (trap() & 2) !=0 && sign == 1) return LONGNEGINFINITY;
      else if ( (trap() & 4) !=0 && sign == 0) return LONGNAN;
      else if ( (trap() & 4) !=0 && sign == 1) return LONGNEGNAN;

      else {
         int  exponentTemp=exponent();
         long  mantissaTemp= mantissa().longValue();

         // Expects a rounded value of at most 53 bits with an in-range exponent, as toTFloat
         // gives.
         if (! mantissa().testBit(52)) exponentTemp = 0; // This is a denormal
         long t = Bits.setField( 0,   63,                1, sign );
         t = Bits.setField( t,      52,        TEXPONENT, exponentTemp );
         // Only the low 52 bits are stored, so the implicit bit 52 is dropped.
         t = Bits.setField( t,       0,        TMANTISSA, mantissaTemp);

         return t;
      }
   }
/**
*   BigFloat to Int  conversions.
*/

   /**
   * Return the long integer part of this BigFloat,
   * interpreted as a quad memory alignemnt (sign-digit bit
   * in bit position 63).
   */
   public long toQuadBits()
   {
      // Expects exponent 1075, as toQuad leaves it, so the mantissa is the integer; longValue
      // keeps its low 64 bits.
      long mTemp = mantissa().longValue();
      if (sign==1) {
         return -mTemp;
      }
      else{
         return mTemp;
      }
   }

   /**
   * Return the long integer part of this BigFloat,
   * interpreted as a long memory alignemnt (sign-digit bit
   * in bit position 31).
   * <br>NOTE:  This operation is used to support CVT_I_S and CVT_I_T.
   *            \<32\> is set for overflow-ness.
   */
   public long toLongBits()
   {
      long mTemp = mantissa().longValue();
      if (sign==1)
         mTemp = -mTemp;
      long t =0;
      // Bits 30..31 go to 62..63, then bits 0..29 to 29..58; for -1 this sets bits 29..58, 62 and
      // 63.
      t = Bits.setField( t,  62,      2, Bits.getUnsigned( mTemp, 30, 2 ) );
      return Bits.setField( t,  29,  30, Bits.getUnsigned( mTemp,  0, 30 ) );
   }



   /**
   * Datatype conversion from a BigFloat to a Java double.
   * This method performs rounding.
   */
   public double toDouble()
   {
      // ROUND_CHOP truncates toward zero before packing.
      return Double.longBitsToDouble( toTFloat( ROUND_CHOP ).toFloatBits() );
   }

   /*
   *  Input:
   *
   */

   /**
   * Return an imput string without spaces.
   */
   private static String removeSpace( String s ) {
      int i;

      // Removes every space, left to right.
      while ((i = s.indexOf( ' ' )) >= 0)
         s = s.substring( 0, i ) + s.substring( i + 1 );
      return s;
   }

   /**
   * Return the value of a hex digit, or throw a NumberFormatException.
   * <br>May only be called by parseHexLong(...)
   */
   private static long hexDigit( char c ) {
      if ('0' <= c && c<= '9')
         return c-'0';
      else if ('a' <= c && c <= 'f')
         return c - 'a' + 10;
      else if ('A' <= c && c <= 'F')
         return c - 'A' + 10;
      else
         throw new NumberFormatException( "Invalid digit" );
   }

/**
* Parse a hex long.
* <br>
*/
   private static long parseHexLong( String s ) {
      long result;
      int sign = 1;
      // An empty string throws StringIndexOutOfBoundsException here.
      if (s.charAt( 0 ) == '-')
      {
         sign = -1;
         s = s.substring(1);
      }
      else if (s.charAt( 0 ) == '+')
         s = s.substring( 1 );
      result = 0;
      // No length limit: digits past 16 wrap silently, and 16 digits fill all 64 bits, so
      // "8000000000000000" gives Long.MIN_VALUE.
      for (int i=0;i<s.length();i++)
         result = 16*result+hexDigit( s.charAt( i )  );
      return sign*result;
   }


   /**
   * Create a hex  value.
   * <br>
   * @param s string which is to be converted into a hex long
   * @return 64 bit hex value as BigFloat.
   */
   public static BigFloat fromHexString( String s ) {
      // Removing spaces lets the grouped output of toHexString be read back.
      s = BigFloat.removeSpace( s );
      // The parsed long is taken as the IEEE bit pattern, not as a number.
      return new BigFloat( parseHexLong( s ) );
   }


   /**
   * Create a BigFloat value from a decimal floating point string.
   *@param s String to turn into a BigFloat
   */

   public static BigFloat fromDoubleString( String s ) {
      // Double.valueOf throws NumberFormatException for unreadable text and accepts NaN and
      // Infinity.
      return new BigFloat( Double.valueOf( s ).doubleValue() );
   }

   /**
   * Create a BigFloat value from a string of the form sd.ddddd_ddddd_ddddd_ddddd*2^eeee where d
   * and e are both hex numbers, and _ denotes a single space.
   * <br>TODO: Add a check that all single chars are valid hex digits
   *@param s String to turn into a BigFloat
   */
   public static BigFloat fromDisString( String s ) {
      int dot, star, dash;
      int sign = 0;
      BigInteger mantisa;

      String intPart, fracPart, expPart;
      int exp;
      s = BigFloat.removeSpace( s );

      // The sign is taken off first so that dash finds the '-' of the -3ff suffix written by
      // toDisString.
      if (s.charAt( 0 ) == '-') {
         sign = 1;
         s = s.substring(1);
      }
      else if (s.charAt( 0 ) == '+')
         s = s.substring(1);

      dot  =s.indexOf( '.' );
      star =s.indexOf( '*' );
      dash =s.indexOf( '-' );
      intPart  = s.substring( 0,dot );
      fracPart = s.substring( dot+1,star );
      // star + 3 skips "*2^"; the text after dash is not read.
      expPart  =s.substring( star+3,dash );
      mantisa  = new BigInteger( intPart+fracPart, 16 );
      // The digits are read as one integer, so each fraction digit adds a factor 16. With
      // 4*(TACCURACY/4) = 52 and the 13 fraction digits toDisString writes, the correction is 0
      // and exp is the printed biased exponent.
      exp =Integer.parseInt( expPart, 16 ) + 4*(TACCURACY/4)-4*(star-dot-1);
      return BigFloat.result( sign, exp, mantisa );
   }


   /**
   * Create a zero-padded string of a given length.
   * <br>
   * @param c  The padding character
   * @param s  String which is to be padded
   * @param n  Length of the result string
   * @return zero-padded string
   */
   private static String pad( char c, String s, int n ) {
      // Pads on the left; a string of length n or more is returned unchanged.
      while (s.length()<n)
         s = c + s;
      return s;
   }


   /**
   * Return a hex string representing a 64 bit IEEE floating point number. The
   * string is split into 4 parts.
   * <br>
   * @return 64 bit IEEE floating point number
   */
   public String toHexString() {
      // Long.toHexString drops leading zeros, so they are restored to 16 digits before grouping.
      String v = pad( '0', Long.toHexString( toFloatBits() ), 16 );

      return (v.substring( 0,4 ) + " " + v.substring( 4,8 )
         + " " + v.substring( 8,12 ) + " " + v.substring( 12,16 ));
   }


   /**
   * Return Layouted string representing a BigFloat. . The  sectioned into 4 parts,
   * each 16 bits long eg: +f.ffff_ffff_ffff_f* 2^eee-3ff
   * <br>
   * @return Formatted string of BigFloat
   */
   public String toDisString() {
      String sign = (this.sign == NEGATIVE)? "-" : "+";
      // A 53-bit mantissa fits 14 hex digits; wider ones print extra digits after the last group.
      // 1.0 prints as +1.0 0000 0000 0000 *2^3ff-3ff.
      String v = pad( '0', mantissa.toString( 16 ), 14 );
      // The exponent is printed biased, in hex; -3ff is fixed text.
      String exp = Integer.toString( exponent, 16 );

      return  (sign + v.substring( 0,1 ) + "." + v.substring( 1,2 ) +
         " " + v.substring( 2,6 ) + " " + v.substring( 6,10 ) +
         " " + v.substring( 10,14 ) + " " + v.substring( 14 ) +
         "*2^"+ exp+"-3ff");
   }

   /**
   * Return Layouted string representing a BigFloat. . The  sectioned into 4 parts,
   * each 16 bits long eg: +f.ffff_ffff_ffff_f* 2^eee-3ff
   *
   * @return Formatted string of BigFloat
   */
   public  String toString() {
      return toDisString();
   }

    /**
   * Return Decimal float representitation of the BigFloat value, if the value
   * is denormal an undefined value, +/-NaN or infinity then the value is returned
   * as a String
   *
   * @return Formatted string of BigFloat
   */
   public String toDoubleString() {
     String sign = (this.sign == NEGATIVE)? "-" : "+";

      // Zero is tested first, as it needs trap 0; denormal, NaN and infinite values print words
      // instead of digits.
      if (isZero()) return  sign + "0.0";
      else if (isDenormal()) return  sign + "Denormal";
      else if (isNaN()) return   sign + "NaN";
      else if (isInfinite()) return sign + "Infinite";
      else return Double.toString( toDouble() );
   }

   /*
   * Compare signums
   */
   private int signum() {
      if (isZero())
         return 0;
      else if (sign == NEGATIVE)
         return -1;
      else
         return 1;
   }

   /*
   * Comparisons
   */
   public int compareTo( BigFloat other)
   {
      // NaN throws; +0 and -0 compare equal.
      if (isNaN() || other.isNaN())
         throw new Error( "Invalid comparison" );
      else if (isZero() && other.isZero())
         return 0;
      else if (sign == NEGATIVE && other.sign == NONNEGATIVE)
         return -1;
      else if (sign == NONNEGATIVE && other.sign == NEGATIVE)
         return 1;
      // Infinity has a zero mantissa, so with one infinite operand of the shared sign the order
      // comes from the sign: +infinity is above and -infinity below every finite value.
      else if (isInfinite() != other.isInfinite())
         return (isInfinite() == (sign == NONNEGATIVE)) ? 1 : -1;
      else
      {
         // Aligning to the smaller exponent by shifting left is exact; exponents 1023 and 1021
         // shift the first mantissa by 2.
         int e = Math.min( exponent, other.exponent );
         BigInteger mt = mantissa.shiftLeft(( exponent - e ));
         BigInteger omt= other.mantissa.shiftLeft(( other.exponent - e ));
         if (sign == NONNEGATIVE)
            return mt.compareTo( omt );
         else
            return -mt.compareTo( omt );
      }
   }

   /**
    * Return the computed absolute value of a BigFloat
    * @return absolute value of the BigFloat
    */
   public BigFloat abs() {
      // The flags are kept, so infinity and NaN stay what they are.
      return new BigFloat( NONNEGATIVE, exponent , mantissa, trap );
   }

   private static int negate( int sign )
   {
      return 1-sign;
   }

   private BigFloat negate() {
      // Any invalid value negates to the shared NaN, losing its sign and other flags.
      if (isInvalid())
         return bigFloatNaN;
      return result( negate( sign ), exponent, mantissa );
   }


   /*
   * Truly arithmetics
   */
   /**
    * Return the computed sum of two BigFloats
    * @return BigFloat.result()  of adding this and n
    */
   public BigFloat add(BigFloat n) {
      // An invalid operand gives NaN flagged 1; a zero operand returns the other one as it is,
      // flags included.
      if (isInvalid() || n.isInvalid())
         return bigFloatNaN.setTrap(1);
      else if (isZero()) {
         return n;
      }
      else if (n.isZero()) {
         return this;
      }
      else {
         int e = Math.min(exponent, n.exponent);
         // Alignment is exact and the sum is not rounded, so it may exceed 53 bits until toTFloat
         // rounds it.
         BigInteger mt = mantissa.shiftLeft((exponent - e));
         BigInteger nmt = n.mantissa.shiftLeft((n.exponent - e));
         if (sign == n.sign())
            return result(sign, e, mt.add(nmt));
         else {
            // The smaller magnitude is taken from the larger to keep the mantissa non-negative;
            // the sign flips when n is larger, and equal magnitudes give +0.
            if (mt.compareTo(nmt) >= 0)
               return result(sign, e, mt.subtract(nmt));
            else
               return result(negate(sign), e, nmt.subtract(mt));
         }
      }
   }

   /**
    * Return the computed difference of two BigFloats
    * @return BigFloat.result()  of subtracting this and n
    */
   public BigFloat subtract(BigFloat n) {
      if (isInvalid() || n.isInvalid())
         return bigFloatNaN.setTrap(1);
      else if (isZero()) {
         // 0 - n is n with its sign flipped.
         return n.negate();
      }
      else if (n.isZero()) {
         return this;
      }
      else {

         int e = Math.min(exponent, n.exponent);
         BigInteger mt = mantissa.shiftLeft((exponent - e));
         BigInteger nmt = n.mantissa.shiftLeft((n.exponent - e));
         // Opposite signs: magnitudes add and the sign of this is kept.
         if (sign != n.sign())
            return result(sign, e, mt.add(nmt));
         else {
            if (mt.compareTo(nmt) >= 0)
               return result(sign, e, mt.subtract(nmt));
            else
               return result(negate(sign), e, nmt.subtract(mt));
         }
      }
   }

   /*
   * Arithmetics
   */

   /**
    * Return the computed multiplication of two BigFloats
    * @return BigFloat.result()  of multiplying this and n
    */
   public BigFloat multiply(BigFloat n) {
      if (isInvalid() || n.isInvalid()) {
         return bigFloatNaN.setTrap(1);
      }
      else {
         // Each mantissa carries the scale 2^-1075, so one TEXCESS + TMANTISSA is removed: 1.0 *
         // 1.0 gives exponent 971 with mantissa 2^104, which is 1.
         int e = exponent + n.exponent - TEXCESS - TMANTISSA;
         return result((sign + n.sign()) % 2, e,
            mantissa.multiply(n.mantissa));
      }
   }

   /*
   * Division, using long division
   */

   /**
   * Return the computed quotient of two BigFloats
   * @return BigFloat.result()  of dividing this by b
   */
    public BigFloat divide(BigFloat b) {

      // 0/0 is invalid; a nonzero value over 0 gives infinity of the quotient's sign below.
      if (isInvalid() || b.isInvalid() || (isZero() && b.isZero())) {
         return bigFloatNaN.setTrap(1);
      }
      else if (this.isZero()) {
         return bigFloatZero;
      }
      else if (b.isZero()) {
         return new BigFloat( (sign + b.sign()) % 2 == NEGATIVE ? LONGNEGINFINITY : LONGINFINITY );
      }
      else {
         // Widens the dividend to at least b.accuracy() + 55 bits so the quotient keeps at least
         // 55. The target never falls below the current accuracy, so only a left shift happens and
         // ROUND_NONE never throws.
         BigFloat a = setAccuracy(Math.max(b.accuracy() + TACCURACY + 2, accuracy()), ROUND_NONE);
         // TACCURACY = 53 = the maximum accuracy of the result (i.e., 53 fraction bits)
         // b.accuracy() = accuracy of the denominator
         // plus two bits for rounding and to ensure correct normalization.

         int s = (sign + b.sign()) % 2;
         // a/b = (ma/mb) * 2^(ea - eb); adding 1075 back restores the mantissa scale.
         int e = a.exponent - b.exponent + TEXCESS + TMANTISSA;
         BigInteger m = a.mantissa.divide(b.mantissa);
         // A nonzero remainder is kept as a set low bit, so later rounding to 53 bits never sees
         // the dropped part as zero or as an exact half.
         int res = a.mantissa.remainder(b.mantissa).signum();
         if (res == 0)
            return result(s, e, m);
         else if (m.testBit(0)) {
            // Low bit is already 1, so keep the quotient
            return result(s, e, m).setTrap(16);
         }
         else
            // Set the low bit by adding 1 to absolute value of mantisa
            return result(s, e, m.add(bigInt1)).setTrap(16);
      }
   }
}

package ALU.FLOAT;

import ALU.Bits;

/**
*  This class provides routines to map between the IEEE single precision
*  floating point format and the T_float floating point format.
*  <P>
*  The map is based upon two formats: the T_float format consisting of a
*  sign bit, a bias-memory_excess exponent (bias of 1023) and a fractional
*  mantissa
*  (with an implict most-significant bit); and the S_float format consisting of
*  a sign bit, an exponent (bias of 128) and a fractional mantissa
*  (with an implicit most-significant bit).
*/

public final class SFloat {

/**
 * Maps  the IEEE S_float exponent to its T_float counterpart
 * where
 *  is the S_float exponent equals zero, the IEEE exponent equals to TLOW - 1 (0),
 *  and where 0 < IEEE exponent <= 255, the T_float exponent range is
 *  between 897 and 1150.
 *
 * @param oldExponent  the 8 bit IEEE exponent
 *
 * @return mapped IEEE exponent
 */
  private static long mapS (long oldExponent) {

   long newExponent;
   // 0 stays 0 and 255 maps to 2047; others add SLOW - 1 = 896, so 1 maps to 897 and 254 to 1150.
   if (oldExponent==0) { newExponent = 0;} // denormal
   else if (oldExponent == 255)  { newExponent = 2047;} // infinity or NaN
   else {newExponent =  (oldExponent + BigFloat.SLOW - 1);}
   return newExponent;
  }
/**
 *  Converts a 64-bit value in T_Float format to 32-bit value in IEEE frmat.
 *
 * @param  tFloat  64-bit T_Float value
 * @return         32-bit IEEE value
 */
    public static int toMemory(long tFloat) {
       long mantissa=0;

       // T bits 29..58 go to 0..29: the top 23 fraction bits and the low 7 exponent bits.
       mantissa= Bits.setField( mantissa,  0, 30,              Bits.getUnsigned  (tFloat, 52-23, 30) );
       mantissa= Bits.setField( mantissa, 30,  2,              Bits.getUnsigned  (tFloat, 52+11-1,  2) );  //bits 62 - 63 into 30 - 31

       // The cast keeps bits 0..31.
       return (int) mantissa;
    }

 /**
 * Converts a 32-bit value in IEEE Float format to 64-bit value in T_Float frmat.
 *
 * @param  ieeeFloat  32-bit IEEE Float value
 * @return         64-bit T_float value
 */
    public static long fromMemory(int ieeeFloat) {

       long tExponent;
       long tSign;
       long mantissa=0;


       // Exponent from bits 23..30, sign from bit 31.
       tExponent    = mapS (Bits.getUnsigned( ieeeFloat, 32-9,   8) );
       tSign        =  Bits.getUnsigned( ieeeFloat, 32-1,   1 );
       // The 23 fraction bits go to T bits 29..51; bits 0..28 stay zero.
       mantissa = Bits.setField( mantissa, 29,  23, Bits.getUnsigned( ieeeFloat, 0,   23 ) );
       mantissa = Bits.setField( mantissa, 52,  BigFloat.TEXPONENT, tExponent );
       mantissa = Bits.setField( mantissa, 63   ,             1, tSign );
       return mantissa;
       }
}

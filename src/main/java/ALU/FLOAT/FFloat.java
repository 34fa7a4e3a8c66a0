package ALU.FLOAT;

import ALU.Bits;

/**
*  This class provides routines to map between the VAX F_float floating
*  point format and the T_float floating point format.
*  <P>
*  The map is based upon two formats: the T_float format consisting of a
*  sign bit, a bias-memory_excess exponent (bias of 1023) and a fractional
*  mantissa
*  (with an implict most-significant bit); and the F_float format consisting of
*  a sign bit, an exponent (bias of 128) and a fractional mantissa
*  (with an implicit most-significant bit).
*/

 public final class FFloat {

/**
 * Maps  the F_float exponent to its T_float counterpart
 * where
 *  is the F_float exponent equals zero, the T_float exponent equals to TLOW - 1 (0),
 *  and where 0 < F_float exponent <= 255, the T_float exponent range is
 *  between 897 and 1151.
 *
 * @param oldExponent  the 8 bit F_float exponent
 *
 * @return mapped F_float exponent
 */
  private static int mapF(int oldExponent) {
     // Zero stays 0; otherwise add SLOW - 1 = 896, so 1 maps to 897 and 255 to 1151.
     return (oldExponent==0) ? 0: (oldExponent + BigFloat.SLOW - 1);
  }
/**
 *  Converts a 64-bit value in T_Float format to 32-bit value in F_Float frmat.
 *
 * @param  tFloat  64-bit T_Float value
 * @return         32-bit F_float value
 */
    public static int toMemory(long tFloat) {
       long newInt=0;

       // T bits 45..58 go to bits 0..13.
       newInt = Bits.setField( newInt, 0,  14,              Bits.getUnsigned( tFloat, 52-7,    14 ) );
       // They land in bits 14..15.
       newInt = Bits.setField( newInt, 14,  2,              Bits.getUnsigned( tFloat, 52+11-1, 2 ) );  //bits 62 - 63
       // T bits 29..44 go to bits 16..31; T bits 0..28 are dropped.
       newInt = Bits.setField( newInt, 16, 16,              Bits.getUnsigned( tFloat, 52-23,   16 ) );

       // The cast keeps bits 0..31.
       return (int) newInt;
    }

 /**
 * Converts a 32-bit value in F_Float format to 64-bit value in T_Float frmat.
 *
 * @param  fFloat  32-bit F_Float value
 * @return         64-bit T_float value
 */
    public static long fromMemory(int fFloat) {

       int tExponent;
       long tSign;
       long newInt=0;

       // Exponent from bits 7..14 of the F_float word.
       tExponent= mapF((int)  Bits.getUnsigned( fFloat, 16-9,    8 ) );
       // Sign from bit 15, where toMemory puts it.
       tSign    =  Bits.getUnsigned( fFloat, 16-1,        1 );

       // Bits 16..31 go to T bits 29..44, then bits 0..6 to 45..51; T bits 0..28 stay zero.
       newInt = Bits.setField( newInt, 29,  16,  Bits.getUnsigned( fFloat,   16, 16 ) );
       newInt =Bits.setField(  newInt,  45, 7,  Bits.getUnsigned( fFloat,    0,  7 ) );
       // Exponent into bits 52..62.
       newInt =Bits.setField( newInt, 52,  BigFloat.TEXPONENT, tExponent );
       newInt =Bits.setField( newInt, 63   ,     1,  tSign );

       return newInt;
       }
}

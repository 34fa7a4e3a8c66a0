package ALU.FLOAT;

import ALU.Bits;

/**
*  This class provides routines to map between the VAX G_float floating
*  point format and the T_float floating point format.
*  <P>
*  The map is based upon two formats: the T_float format consisting of a
*  sign bit, a bias-memory_excess exponent (bias of 1023) and a fractional
*  mantissa
*  (with an implict most-significant bit); and the G_float format consisting of
*  a sign bit, an exponent (bias of 1023) and a fractional mantissa
*  (with an implicit most-significant bit).
*/

 public final class GFloat {

  /**
* Converts a 64-bit value in G_FLOAT register format to 64-bit value in G_float memory  format.
  * @param  gFloat  64-bit G_float register value
  * @return         64-bit G_float memory value
  */
    public static long toMemory(long gFloat) {
	long  newFloat = 0;
        // The four 16-bit words are reversed: word 3 goes to word 0, word 2 to word 1, and so on.
        long mantissa3    = Bits.getUnsigned(gFloat, 48, 16 );
	long mantissa2    = Bits.getUnsigned(gFloat, 32, 16 );
	long mantissa1    = Bits.getUnsigned(gFloat, 16, 16 );
	long mantissa0    = Bits.getUnsigned(gFloat,  0, 16 );

	newFloat = Bits.setField(newFloat ,  0, 16, mantissa3 );
	newFloat = Bits.setField(newFloat , 16, 16, mantissa2 );
	newFloat = Bits.setField(newFloat , 32, 16, mantissa1 );
	newFloat = Bits.setField(newFloat , 48, 16, mantissa0 );

        return newFloat;
    }
 /**
  * Converts a 64-bit value in G_float memory format to 64-bit value in G_float register  format.
  * @param  gMemory  64-bit G_float value
  * @return         64-bit G_float register  value
  */
    public static long fromMemory(long gMemory) {

        long newFloat = 0;
       long mantissa3    = Bits.getUnsigned(gMemory, 48, 16 );
	long mantissa2    = Bits.getUnsigned(gMemory, 32, 16 );
	long mantissa1    = Bits.getUnsigned(gMemory, 16, 16 );
	long mantissa0    = Bits.getUnsigned(gMemory,  0, 16 );

	// Same word reversal as toMemory.
	newFloat = Bits.setField(newFloat ,  0, 16, mantissa3 );
	newFloat = Bits.setField(newFloat , 16, 16, mantissa2 );
	newFloat = Bits.setField(newFloat , 32, 16, mantissa1 );
	newFloat = Bits.setField(newFloat , 48, 16, mantissa0 );

        return newFloat;
        }
}

package ALU;

/**
* A class for extracting and assembling bitfields.
*/
public final class Bits {


/**
 * Get (zero extend) a longword bit field from a longword bit position.
 *
 * @param value The bits to be searched for the field
 * @param offset The offset to the beginning of the field
 * @param width The width of the field
 * @return The selected bits in unsigned format
 *
 */
 public static long getUnsigned(long value,
                               int offset,
                               int width) {
 // Enforce range
  if (width > 64) width = 64;
  // Widths above 64 are clamped before any shifting; an empty field holds no bits, so the result
  // is 0 (a shift by 64 would act as a shift by 0).
  if (width <= 0) return 0;

  // A field starting at or above bit 64, or ending at or below bit 0, holds no bits of value, so
  // the result is 0.
  if (offset >= 64 || (offset + width <= 0)) return 0;
  // Clip a field that runs past bit 63; offset 60 with width 8 keeps width 4, bits 60..63.
  if (offset + width > 64) width = 64 - offset;

  // The left shift drops bits above the field and the logical right shift brings it to bit 0 with
  // zero fill; offset 52, width 11 shifts left 1, then right 53.
  return((value << (64 - offset - width)) >>> (64 - width));
  }
/**
 * Get (zero extend) a longword bit field.
 *
 * @param value The bits to be searched for the field must be normalized
 * @param width The width of the field
 * @return The selected bits in unsigned format
 *
 */
 public static long getUnsigned(long value,
                               int width) {
 // Enforce range
  if (width > 64) width = 64;
  if (width <= 0) return 0;

  // Keeps the low width bits; width 8 shifts left then right by 56, so 0x1FF gives 0xFF.
  return((value << (64 - width)) >>> (64 - width));
  }

  /*  getUnsigned(value, width) */
/**
 * Get (sign extend) a longword bit field from a longword bit position.
 *
 * @param value The bits to be searched  for the field
 * @param offset The offset to the beginning of the field
 * @param width The width of the field
 * @return The selected bits in signed format
 *
 */

 public static long getSigned(long value,
                             int offset,
                             int width) {
 // Enforce range
  if (width > 64) width = 64;
  if (width <= 0) return 0;

  if (offset >= 64 || (offset + width <= 0)) return 0;
  if (offset + width > 64) width = 64 - offset;

  // As getUnsigned, but the arithmetic right shift copies the field's top bit upward; an 8-bit
  // field 0xFF gives -1.
  return((value << (64 - offset - width)) >> (64 - width));
  }

  /* getSigned(value, offset, width) */
/**
 * Get (sign extend) a longword bit field.
 *
 * @param value The bits to be searched  for the field  (must be normalized)
 * @param width The width of the field
 * @return The selected bits in signed format
 *
 */
 public static long getSigned(long value,
                               int width) {
 // Enforce range
  if (width > 64) width = 64;
  if (width <= 0) return 0;

  // An 8-bit field 0x80 gives -128, and 0x7F gives 127.
  return((value << (64 - width)) >> (64 - width));
  }

  /* getSigned(value, width) */

/**
 * Clear the selected field in a longword.
 *
 * @param value The longword whose bit field is to be cleared
 * @param offset The offset to the bit field to be cleared
 * @param width The width of the bit field to be cleared
 * @return The longword passed, minus the specified bitfield
 *
 */

 public static long clearField(long value,
                                int offset,
                                int width) {

// Enforce range
  if ((offset < -64) || (offset >= 64)) return(value);
  // A negative offset shifts the mask right, so only the part of the field at bit 0 and above is
  // cleared.
  if (offset < 0) return(value & ~(getUnsigned(-1L, width) >>> -offset));
  // The mask is width ones moved to offset; offset 4 with width 4 clears bits 4..7 (mask 0xF0).
  return(value & ~(getUnsigned(-1L, width) << offset));
  }

/*  clearField(value, offset, width) */

/**
 * Return a longword with those bits not in the field set to zero.
 * <br>NOTES :
 * <ol>
 * <li>The bits are for a title field (big-endian)
 * </ol>
 * @param offset The offset to the bit field to be cleared
 * @param width The width of the bit field to be cleared
 * @param value The bits searched for the field
 * @return The longword with the unselected bits set to 0
 * <br>This ony works when the width + offset is not greater than 64
 *
 */
 public static long posnField(int offset,
                               int width,
                               long value) {

// Enforce range
   if ((offset < -64) || (offset >= 64)) return 0;
   // The low width bits of value, moved down for a negative offset.
   if (offset < 0) return(getUnsigned(value, width) >>> -offset);
   // Bits shifted past bit 63 are lost; offset 52, width 11 and value 0x7FF fill bits 52..62.
   return(getUnsigned(value, width) << offset);
  }
/*  posnField(offset, width, value) */

/**
 * Sets a field in a longword.
 *
 * @param value The value into which the field is are sets
 * @param offset The offset to the beginning of the field
 * @param width The width of the field
 * @param fieldValue The value to be set into the field
 * @return The new value
 *
 */
 public static long setField(long value,
                              int offset,
                              int width,
                              long fieldValue) {
/* First make sure the field is all zero */
   long tmpValue = Bits.clearField(value, offset, width);
/* now set any bits that need adding */
   return(tmpValue | Bits.posnField(offset, width, fieldValue));
  }
/*  setField(value, offset, width, fieldValue) */
}

// Faults handled by PAL code: a write to the read-only code page, an unaligned load, an
// instruction that user mode may not run, then a load from an unmapped page.
entry main;

code {
main:
    ldiq $9, main;
    stq $31, ($9);          // 'F'
    ldq $1, 4($9);          // 'U'
    call_xfc 17;            // 'O'
    ldiq $9, 0x6000000;
    ldq $1, ($9);           // 'M', and PAL stops
    call_pal 130;
}

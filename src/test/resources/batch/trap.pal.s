// Writes A, then divides by zero: the vector table leaves ARITH unhandled.
entry start;

code {
    long[140] 0;
start:
    lda $16, 65;
    call_xfc 17;
    divq $16, $31, $1;
    call_xfc 17;
    call_xfc 0;
}

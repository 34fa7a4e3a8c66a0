// Writes H: three instructions.
code {
    lda $16, 72;
    call_xfc 17;
    call_xfc 0;
}

// Window services on the Registers window (2) and its duplicates, in two parts: the test
// continues the run after the first stop.
entry main;

code {
main:
    lda $16, 2;
    lda $17, 10;
    lda $18, 20;
    lda $19, 500;
    lda $20, 400;
    call_pal 149;           // reshape
    lda $16, 2;
    lda $17, 1;
    call_pal 150;           // scroll on
    lda $16, 2;
    call_pal 151;           // duplicate: window 7
    lda $16, 2;
    call_pal 151;           // window 8
    lda $16, 7;
    call_pal 145;           // close
    lda $16, 8;
    call_pal 146;           // delete
    clr $16;
    call_pal 148;           // the Trace window to the back
    call_pal 130;
    clr $16;
    call_pal 147;           // to the front
    lda $16, 2;
    call_pal 144;           // save the selection
    call_pal 130;
}

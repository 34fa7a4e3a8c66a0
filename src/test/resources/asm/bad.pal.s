code {
    lda $1, 5;
    addq $1 $2;
    frob $1, $2;
    addq $1;
    call_xfc 0;
}

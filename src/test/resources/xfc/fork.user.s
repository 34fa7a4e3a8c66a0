// Fork: the child gets its own copy of the data; exit ends it and the parent runs on.
entry main;

code {
main:
    ldiq $9, letter;
    call_pal 134;           // fork: R0 = the child's ASN
    mov $0, $16;
    call_pal 135;           // run the child
    lda $1, 67;             // 'C' in the child's copy
    stb $1, ($9);
    ldbu $16, ($9);
    call_pal 128;
    call_pal 136;           // exit: back to ASN 0
    ldbu $16, ($9);         // the parent's copy: 'P'
    call_pal 128;
    call_pal 130;
}

data {
letter:
    ascii "P";
}

// Integer instructions, run in PAL mode: each check computes $1, loads the expected value
// into $2 and prints '1' when they are equal, '0' when not; an arithmetic trap prints '!'.
entry start;

code {
    long[2] 0;
    long arith;             // 2: ARITH
    long[137] 0;

arith:
    lda $16, '!';
    call_xfc 17;
    hw_rei;

check:
    cmpeq $1, $2, $16;
    addq $16, '0', $16;
    call_xfc 17;
    ret;

start:
    lda $3, -1;
    srl $3, 33, $3;         // 0x7FFFFFFF
    lda $4, 1;
    sll $4, 63, $4;         // most negative quadword
    lda $5, -1;

    addl $3, 1, $1;         // longword wraps
    ldah $2, 0x8000;
    bsr check;
    addlv $3, 1, $1;        // and traps
    bsr check;
    subqv $4, 1, $1;
    srl $5, 1, $2;
    bsr check;
    lda $6, 3;
    s4addl $6, 5, $1;
    lda $2, 17;
    bsr check;
    ldah $6, 1;
    mullv $6, $6, $1;       // 2^32 overflows a longword
    clr $2;
    bsr check;
    mulqv $4, 2, $1;
    bsr check;
    lda $6, -3;
    mulqv $6, 7, $1;        // no trap
    lda $2, -21;
    bsr check;
    umulh $5, $5, $1;
    lda $2, -2;
    bsr check;
    lda $6, 7;
    divq $6, $31, $1;       // divide by zero traps
    clr $2;
    bsr check;
    lda $6, -7;
    divl $6, 2, $1;
    lda $2, -3;
    bsr check;
    modl $6, 2, $1;
    lda $2, -1;
    bsr check;
    divlu $5, 2, $1;
    mov $3, $2;
    bsr check;
    modqu $5, 10, $1;
    lda $2, 5;
    bsr check;
    cmpult $3, $5, $1;
    lda $2, 1;
    bsr check;
    cmplt $5, $3, $1;
    bsr check;

    lda $6, 0x0102;
    lda $7, 0x0201;
    cmpbge $6, $7, $1;
    lda $2, 0xFD;
    bsr check;
    zapnot $5, 0x0F, $1;
    lda $2, -1;
    srl $2, 32, $2;
    bsr check;
    zap $5, 0xFE, $1;
    lda $2, 0xFF;
    bsr check;
    mskwh $5, 7, $1;
    lda $2, -256;
    bsr check;
    mskwh $5, 0, $1;        // the high forms touch no byte at offset 0
    lda $2, -1;
    bsr check;
    mskqh $5, 8, $1;
    bsr check;
    inswh $5, 0, $1;
    clr $2;
    bsr check;
    insqh $5, 0, $1;
    bsr check;
    inswh $5, 7, $1;
    lda $2, 0xFF;
    bsr check;
    extbl $5, 3, $1;
    lda $2, 0xFF;
    bsr check;
    sra $4, 63, $1;
    lda $2, -1;
    bsr check;
    eqv $31, $31, $1;
    bsr check;

    ctpop $3, $1;
    lda $2, 31;
    bsr check;
    ctlz $31, $1;
    lda $2, 64;
    bsr check;
    cttz $4, $1;
    lda $2, 63;
    bsr check;
    perr $6, $7, $1;
    lda $2, 2;
    bsr check;
    unpkbw $6, $1;
    ldah $2, 1;
    lda $2, 2($2);
    bsr check;
    pkwb $1, $1;
    mov $6, $2;
    bsr check;
    lda $8, 0x0180;
    maxsb8 $8, $7, $1;
    mov $7, $2;
    bsr check;
    minuw4 $5, $6, $1;
    mov $6, $2;
    bsr check;

    lda $1, 9;
    cmoveq $31, 5, $1;      // moves
    lda $2, 5;
    bsr check;
    cmovne $31, 7, $1;      // does not
    bsr check;
    clr $1;
    bge $4, skip;           // not taken
    lda $1, 1;
skip:
    blt $4, taken;          // taken
    clr $1;
taken:
    lda $2, 1;
    bsr check;

    call_xfc 0;
}

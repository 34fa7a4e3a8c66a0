// Floating point: operates, moves, compares, loads and stores print digits through cvttq;
// dividing by zero and comparing a NaN trap.
entry main;

code {
main:
    ldiq $9, values;
    ldt $1, 0($9);         // 1.5
    ldt $2, 8($9);         // 2.5
    addt $1, $2, $3;     // 4
    bsr $26, digit;
    mult $3, $2, $3;     // 10
    subt $3, $1, $3;     // 8.5, rounded to even: 8
    bsr $26, digit;
    divt $3, $2, $3;     // 3.4, rounded: 3
    bsr $26, digit;
    fmov $1, $5;
    fneg $5, $6;          // -1.5
    addt $6, $2, $3;     // 1
    bsr $26, digit;
    cmptlt $6, $1, $3;   // true: 2.0
    bsr $26, digit;
    fclr $7;
    divt $6, $7, $3;     // '!', -infinity
    cmptlt $3, $1, $3;   // true
    bsr $26, digit;
    ldt $8, 24($9);
    cmptlt $1, $8, $3;   // below +infinity: true
    bsr $26, digit;
    ldt $2, 32($9);
    ldt $8, 40($9);
    addt $2, $8, $3;     // rounds up to 2
    bsr $26, digit;
    stf $6, 16($9);
    ldf $3, 16($9);
    cmptlt $3, $31, $3;  // -1.5 back: true
    bsr $26, digit;
    ldt $8, 56($9);
    stg $8, 16($9);
    ldg $3, 16($9);
    cmpteq $3, $8, $3;   // all 64 bits back: true
    bsr $26, digit;
    ldt $8, 48($9);
    cmptun $1, $8, $3;   // '!', true
    bsr $26, digit;
    cmpteq $1, $8, $3;   // '!', false
    bsr $26, digit;
    mt_fpcr $31;
    adds $1, $2, $3;
    mf_fpcr $3;
    stt $3, 16($9);
    ldq $16, 16($9);
    srl $16, 56, $16;    // the inexact flag of adds: 1
    and $16, 1, $16;
    lda $16, 48($16);
    call_pal 128;
    call_pal 130;

// writes the digit of $3 rounded to an integer
digit:
    cvttq $3, $4;
    stt $4, 16($9);
    ldq $16, 16($9);
    lda $16, 48($16);
    call_pal 128;
    ret ($26);
}

data {
values:
    double 1.5;
    double 2.5;
    quad 0;
    quad 0x7FF0000000000000;    // +infinity
    quad 0x3FFFFFFFFFFFFFFF;    // the largest below 2
    quad 0x3CA0000000000000;    // 2^-53
    quad 0x7FF8000000000000;    // NaN
    quad 0x4008000000001234;    // just above 3
}

// Floating point: operates, moves and clear print digits through cvttq; dividing by zero traps.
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
    divt $1, $7, $3;     // '!'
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
}

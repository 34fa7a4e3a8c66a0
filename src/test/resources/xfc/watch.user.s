// Watch flags: a write to a page watched for writes stops the simulator before it is done.
entry main;

code {
main:
    ldiq $16, 0x2000;       // a new page at 0x4000000
    lda $17, 1;
    call_pal 131;
    sll $0, 13, $16;        // its physical address
    lda $17, 1;             // stop on write
    call_pal 152;
    lda $16, 65;            // 'A'
    call_pal 128;
    ldiq $9, 0x4000000;
    stq $31, ($9);          // stops here
    lda $16, 66;            // 'B'
    call_pal 128;
    call_pal 130;
}

// Obtain memory: a new page is mapped, reads 0 where nothing was written and keeps what was;
// a page whose usage drops to 0 is handed out again, one still in use is not.
entry main;

code {
main:
    ldiq $16, 0x2000;       // virtual page 0x2000, address 0x4000000
    lda $17, 1;
    call_pal 131;
    mov $0, $10;            // its physical page
    ldiq $9, 0x4000000;
    lda $1, 77;             // 'M'
    stq $1, 8($9);
    ldq $16, 8($9);
    call_pal 128;
    ldq $16, 16($9);
    lda $16, 48($16);       // '0'
    call_pal 128;
    mov $10, $16;           // usage 2, then 1 again
    call_pal 132;
    mov $10, $16;
    call_pal 133;
    ldiq $16, 0x2001;
    lda $17, 1;
    call_pal 131;
    cmpeq $0, $10, $16;     // '0': another page
    lda $16, 48($16);
    call_pal 128;
    mov $10, $16;           // usage 0: free
    call_pal 133;
    ldiq $16, 0x2002;
    lda $17, 1;
    call_pal 131;
    cmpeq $0, $10, $16;     // '1': the same page
    lda $16, 48($16);
    call_pal 128;
    call_pal 130;
}

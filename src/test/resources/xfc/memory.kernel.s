// A kernel that obtains a kernel page and uses it before starting the user program.
entry start;

code {
start:
    ldiq $16, 0x2800;       // virtual page 0x2800, address 0x5000000
    clr $17;                // kernel page
    call_pal 131;
    ldiq $9, 0x5000000;
    lda $1, 75;             // 'K'
    stq $1, 8($9);
    ldq $16, 8($9);
    call_pal 128;
    ldq $16, 16($30);
    ldq $17, 24($30);
    call_pal 0;
}

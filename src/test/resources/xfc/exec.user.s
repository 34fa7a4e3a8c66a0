// Exec: replaces this program with the assembled exec2.user.s.
entry main;

code {
main:
    lda $16, 88;            // 'X'
    call_pal 128;
    ldiq $16, name;
    call_pal 137;
    call_pal 130;           // not reached
}

data {
name:
    asciiz "exec2.user.s";
}

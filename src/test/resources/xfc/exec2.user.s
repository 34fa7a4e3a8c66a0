// Run by exec.user.s: replaces itself with the prebuilt example program.
entry main;

code {
main:
    lda $16, 89;            // 'Y'
    call_pal 128;
    ldiq $16, name;
    call_pal 137;
    call_pal 130;
}

data {
name:
    asciiz "../../../../examples/greet.user";
}

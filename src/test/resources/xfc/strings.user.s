// String transfer: a string read from memory into the simulator and written back elsewhere.
entry main;

code {
main:
    ldiq $16, text;
    lda $17, 100;
    call_pal 139;
    lda $16, 48($0);        // its length
    call_pal 128;
    ldiq $16, copy;
    lda $17, 100;
    call_pal 138;
    ldiq $9, copy;
print:
    ldbu $16, ($9);
    beq $16, done;
    call_pal 128;
    lda $9, 1($9);
    br print;
done:
    call_pal 130;
}

data {
text:
    asciiz "Hi!";
copy:
    space 8;
}

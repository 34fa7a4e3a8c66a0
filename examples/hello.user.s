// User program of the example: writes a greeting, then copies its console input to its
// output until end of input, and halts.
entry main;

code {
main:
    ldiq $9, greeting;
print:
    ldbu $16, ($9);
    beq $16, copy;
    call_pal 128;           // write R16
    lda $9, 1($9);
    br print;
copy:
    call_pal 129;           // read into R0
    blt $0, done;
    mov $0, $16;
    call_pal 128;
    br copy;
done:
    call_pal 130;           // halt
}

data {
greeting:
    asciiz "Hello from the user program!\n";
}

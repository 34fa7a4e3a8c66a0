// Clock: the interrupt comes after the set number of ticks, one per instruction executed.
entry main;

code {
main:
    clr $10;
    lda $16, 20;
    call_pal 142;
count:
    addq $10, 1, $10;
    br count;
}

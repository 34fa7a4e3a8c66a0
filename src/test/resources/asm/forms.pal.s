// One instruction of each form that the assembler encodes.
code {
    ldq $1, 8($2);          // memory
    addq $1, $2, $3;        // operate, register
    addq $1, 5, $3;         // operate, literal
here:
    bne $1, here;           // branch
    jsr $26, ($27);         // jump
    clr $4;                 // clear
    mov $5, $6;             // move
    ldiq $7, 0x123456789;   // load-immediate
    addt $1, $2, $3;        // float operate
    fmov $1, $2;            // float move
    fclr $3;                // float clear
    call_pal 0x83;          // simple
    hw_rei;                 // return from PAL
    import "lib.s";
}

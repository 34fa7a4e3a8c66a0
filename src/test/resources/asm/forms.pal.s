// One instruction of each form that the assembler encodes.
code {
    ldq $1, 8($2);          // memory
    addq $1, $2, $3;        // operate, register
    addq $1, 5, $3;         // operate, literal
    extlh $1, $2, $3;       // operate, function 0x6a
    maxsb8 $1, $2, $3;      // operate, function 0x3e
here:
    bne $1, here;           // branch
    jsr $26, ($27);         // jump
    clr $4;                 // clear
    mov $5, $6;             // move
    ldiq $7, 0x123456789;   // load-immediate
    addt $1, $2, $3;        // float operate
    fmov $1, $2;            // float move
    fclr $3;                // float clear
    cpys $1, $2, $3;        // float operate, opcode 0x17: no rounding bits
    itoft $1, $2;           // integer to float: no rounding bits
    call_pal 0x83;          // simple
    hw_rei;                 // return from PAL
    import "lib.s";
}

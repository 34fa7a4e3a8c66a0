// Memory format: a new page's first longword shown as hex, then the names of an input and an
// output file asked of the user, written to the console.
entry main;

code {
main:
    ldiq $16, 0x2000;       // a new page at 0x4000000
    lda $17, 1;
    call_pal 131;
    ldiq $9, 0x4000000;
    ldiq $1, 0x41424344;
    stl $1, ($9);
    sll $0, 13, $16;        // its physical address
    lda $17, 4;             // hex, longwords
    call_pal 153;
    call_pal 140;           // input file
    bsr $26, print;
    call_pal 141;           // output file
    bsr $26, print;
    call_pal 130;

print:                      // the name, or '-' when none was given
    lda $16, 45;
    blt $0, put;
    ldiq $16, name;
    lda $17, 100;
    call_pal 138;
    ldiq $9, name;
next:
    ldbu $16, ($9);
    beq $16, line;
    call_pal 128;
    lda $9, 1($9);
    br next;
line:
    lda $16, 10;
put:
    call_pal 128;
    ret ($26);
}

data {
name:
    space 100;
}

// A terminal driven by the device registers: PAL code writes the text to it on transmit
// interrupts, then echoes each key typed there on receive interrupts, until 'q'.
entry main;

code {
main:
    ldiq $16, text;
    call_pal 143;
idle:
    br idle;
}

data {
text:
    asciiz "Hello";
}

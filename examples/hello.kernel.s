// Kernel of the example: starts the user program from the frame that the loader left on
// the kernel stack (+16 user PC, +24 user GP).
entry start;

code {
start:
    ldq $16, 16($30);
    ldq $17, 24($30);
    call_pal 0;
}

// PAL code of the example: the vector table, the reset code that enters the kernel,
// and the calls that the kernel and the user program make.
entry reset;

code {
    // Vector table: entry n, at palBase + 4 * n, holds its handler's offset from palBase.
    // 0 leaves an exception unhandled: the simulator reports it and halts.
    long[12] 0;             // 0-11: exceptions
    long start_user;        // 12: call_pal 0 (kernel mode): enter user mode at R16 with GP R17
    long[63] 0;             // 13-75: call_pal 1-63
    long put_char;          // 76: call_pal 128: write the character in R16
    long get_char;          // 77: call_pal 129: read a character into R0, -1 at end of input
    long halt;              // 78: call_pal 130: stop the simulator
    long[61] 0;             // 79-139: call_pal 131-191

reset:                      // kernel stack and global pointers, then into the kernel
    hw_mfpr $30, 1792;
    hw_mfpr $29, 7;
    hw_rei;

start_user:
    hw_mtpr $16, 4;         // return to the user program's entry
    mov $17, $29;
    hw_mfpr $30, 2048;      // user stack pointer
    lda $1, 1;
    hw_mtpr $1, 1;          // current mode: user
    hw_rei;

put_char:
    call_xfc 17;
    hw_rei;

get_char:
    call_xfc 16;
    hw_rei;

halt:
    call_xfc 0;
}

// PAL code shared by the tests of the simulator's services: the vector table, reset, TLB miss
// handlers that walk the page tables, handlers that report a letter, and calls that hand
// call_xfc to user programs.
entry reset;

code {
    long[2] 0;              // 0-1
    long arith;             // 2: ARITH
    long interrupt;         // 3: INTERRUPT
    long fault;             // 4: D_FAULT
    long itb_miss;          // 5: ITB_MISS
    long 0;                 // 6
    long dtb_miss;          // 7: DTB_MISS_NATIVE
    long 0;                 // 8
    long unaligned;         // 9: UNALIGN
    long opcdec;            // 10: OPCDEC
    long 0;                 // 11
    long start_user;        // 12: call_pal 0: enter user mode at R16 with GP R17
    long[63] 0;             // 13-75
    long put_char;          // 76: call_pal 128: write R16
    long get_char;          // 77: call_pal 129: read into R0
    long halt;              // 78: call_pal 130
    long obtain_memory;     // 79: call_pal 131: map virtual page R16, R17 0 kernel, 1 user
    long incr_usage;        // 80: call_pal 132: physical page R16
    long decr_usage;        // 81: call_pal 133
    long fork;              // 82: call_pal 134: R0 = new ASN
    long switch_to;         // 83: call_pal 135: run ASN R16 with R0 = 0
    long exit;              // 84: call_pal 136: end this ASN and run ASN 0
    long exec;              // 85: call_pal 137: load the user file named at R16
    long set_string;        // 86: call_pal 138: the simulator's string into memory at R16
    long get_string;        // 87: call_pal 139: the string at R16 into the simulator
    long input_file;        // 88: call_pal 140: ask for an input file's name
    long output_file;       // 89: call_pal 141: ask for an output file's name
    long set_clock;         // 90: call_pal 142: interrupt after R16 ticks
    long open_terminal;     // 91: call_pal 143: obtain a terminal, write the text at R16 to it
    long save_window;       // 92: call_pal 144: window R16
    long close_window;      // 93: call_pal 145
    long delete_window;     // 94: call_pal 146
    long front_window;      // 95: call_pal 147
    long back_window;       // 96: call_pal 148
    long reshape_window;    // 97: call_pal 149: R17-R20 x, y, width, height
    long scroll_window;     // 98: call_pal 150: R17 scroll
    long dup_window;        // 99: call_pal 151
    long watch;             // 100: call_pal 152: physical address R16, flags R17
    long format;            // 101: call_pal 153: physical address R16, format R17
    long update;            // 102: call_pal 154
    long sleep;             // 103: call_pal 155: R16 ms
    long[36] 0;             // 104-139

reset:
    hw_mfpr $30, 1792;
    hw_mfpr $29, 7;
    hw_rei;

start_user:
    hw_mtpr $16, 4;
    mov $17, $29;
    hw_mfpr $30, 2048;
    lda $1, 1;
    hw_mtpr $1, 1;
    hw_rei;

put_char:
    call_xfc 17;
    hw_rei;

get_char:
    call_xfc 16;
    hw_rei;

halt:
    call_xfc 0;

obtain_memory:
    lda $18, 3;             // read and write
    call_xfc 0x20;
    hw_rei;

incr_usage:
    call_xfc 0x21;
    hw_rei;

decr_usage:
    call_xfc 0x22;
    hw_rei;

fork:
    call_xfc 0x80;
    hw_rei;

switch_to:
    hw_mtpr $16, 2;         // ASN
    hw_mfpr $1, 1536($16);  // its page table
    hw_mtpr $1, 6;
    lda $1, 3;
    hw_mtpr $1, 34;         // drop the user entries of both TLBs
    hw_mtpr $1, 35;
    clr $0;
    hw_rei;

exit:
    call_xfc 0x82;
    clr $16;
    br switch_to;

exec:
    lda $17, 100;
    call_xfc 0x73;          // the name into the simulator's string
    call_xfc 0x81;
    hw_mtpr $31, 1;         // as the kernel: start it from the loader's frame
    hw_mfpr $30, 1792;
    ldq $16, 16($30);
    ldq $17, 24($30);
    br start_user;

set_string:
    call_xfc 0x72;
    hw_rei;

get_string:
    call_xfc 0x73;
    hw_rei;

input_file:
    call_xfc 0x70;
    hw_rei;

output_file:
    call_xfc 0x71;
    hw_rei;

set_clock:
    hw_mtpr $16, 52;
    lda $1, 16;             // clock interrupts
    hw_mtpr $1, 49;
    hw_rei;

open_terminal:
    hw_mtpr $16, 263;       // text still to send
    call_xfc 0x30;
    sll $0, 8, $1;
    hw_mtpr $1, 262;        // terminal, in the place the device registers keep it
    lda $1, 6;              // receive and transmit interrupts
    hw_mtpr $1, 49;
    hw_rei;

save_window:
    call_xfc 0x50;
    hw_rei;

close_window:
    call_xfc 0x51;
    hw_rei;

delete_window:
    call_xfc 0x52;
    hw_rei;

front_window:
    call_xfc 0x53;
    hw_rei;

back_window:
    call_xfc 0x54;
    hw_rei;

reshape_window:
    call_xfc 0x55;
    hw_rei;

scroll_window:
    call_xfc 0x56;
    hw_rei;

dup_window:
    call_xfc 0x57;
    hw_rei;

watch:
    call_xfc 0x60;
    hw_rei;

format:
    call_xfc 0x61;
    hw_rei;

update:
    call_xfc 1;
    hw_rei;

sleep:
    call_xfc 2;
    hw_rei;

// Miss handlers: R1 = virtual address, R2-R3 scratch, all three saved in PAL temporaries.
itb_miss:
    hw_mtpr $1, 256;
    hw_mtpr $2, 257;
    hw_mtpr $3, 258;
    hw_mfpr $1, 4;
    bsr $3, walk;
    hw_mtpr $2, 32;
    br done;

dtb_miss:
    hw_mtpr $1, 256;
    hw_mtpr $2, 257;
    hw_mtpr $3, 258;
    hw_mfpr $1, 10;
    bsr $3, walk;
    hw_mtpr $2, 33;
done:
    hw_mfpr $1, 256;
    hw_mfpr $2, 257;
    hw_mfpr $3, 258;
    hw_rei;

// R2 = the leaf entry for the page of R1; its page number goes into the tag register.
walk:
    hw_mtpr $3, 261;        // return address
    hw_mfpr $2, 6;
    sll $2, 13, $2;
    sll $1, 21, $3;         // level 1: bits 33-42
    srl $3, 54, $3;
    s8addq $3, $2, $2;
    hw_ld $2, ($2);
    sll $2, 22, $2;         // its physical page, bits 32-41
    srl $2, 54, $2;
    sll $2, 13, $2;
    sll $1, 31, $3;         // level 2: bits 23-32
    srl $3, 54, $3;
    s8addq $3, $2, $2;
    hw_ld $2, ($2);
    sll $2, 22, $2;
    srl $2, 54, $2;
    sll $2, 13, $2;
    sll $1, 41, $3;         // level 3: bits 13-22
    srl $3, 54, $3;
    s8addq $3, $2, $2;
    hw_ld $2, ($2);
    srl $1, 13, $1;
    hw_mtpr $1, 36;
    hw_mfpr $3, 261;
    ret ($3);
missing:
    lda $16, 77;            // 'M'
    call_xfc 17;
    call_xfc 0;

arith:
    lda $16, 33;            // '!', then on after the instruction that trapped
    call_xfc 17;
    hw_rei;
fault:
    hw_mfpr $1, 5;          // in PAL code: the walk read a table entry that was never set
    bne $1, missing;
    lda $16, 70;            // 'F'
    br report;
unaligned:
    lda $16, 85;            // 'U'
    br report;
opcdec:
    lda $16, 79;            // 'O'
report:
    call_xfc 17;
    hw_mfpr $1, 4;          // go on after the instruction
    lda $1, 4($1);
    hw_mtpr $1, 4;
    hw_rei;

// Device interrupts: R1-R2 saved in PAL temporaries.
interrupt:
    hw_mtpr $1, 259;
    hw_mtpr $2, 260;
    hw_mfpr $1, 48;
    hw_mfpr $2, 49;
    and $1, $2, $1;         // requested and enabled
    and $1, 16, $2;
    bne $2, tick;
    and $1, 2, $2;
    bne $2, key;
    hw_mfpr $1, 263;        // transmitted: the next character of the text
    ldbu $2, ($1);
    beq $2, sent;
    lda $1, 1($1);
    hw_mtpr $1, 263;
    hw_mfpr $1, 262;
    bis $1, $2, $1;
    hw_mtpr $1, 51;
    br back;
sent:
    lda $1, 2;              // from now on keys only
    hw_mtpr $1, 49;
back:
    hw_mfpr $1, 259;
    hw_mfpr $2, 260;
    hw_rei;

key:                        // echo the key; 'q' releases the terminal and stops
    hw_mfpr $1, 50;
    hw_mtpr $1, 51;
    and $1, 255, $1;
    cmpeq $1, 113, $1;
    beq $1, back;
    hw_mfpr $16, 262;
    srl $16, 8, $16;
    call_xfc 0x31;
    call_xfc 0;

tick:                       // writes 'A' + R10 and stops
    lda $16, 65($10);
    call_xfc 17;
    call_xfc 0;
}

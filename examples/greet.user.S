# A prebuilt user program, the same as hello.user.s: writes a greeting, then copies its console
# input to its output until end of input, and halts. greet.user was made from it with
#   alpha-linux-gnu-as -o greet.o greet.user.S
#   alpha-linux-gnu-ld -m alpha -N -Ttext 0x800000 -Tdata 0x1000000 -e start -o greet.user greet.o
# (Debian's binutils-alpha-linux-gnu).
        .arch ev6
        .set noat
        .set noreorder
        .text
        .globl start
start:
        ldah $9, 0x100($31)     # greeting, at the start of the data (0x1000000)
print:
        ldbu $16, 0($9)
        beq $16, copy
        call_pal 0x80           # write R16
        lda $9, 1($9)
        br print
copy:
        call_pal 0x81           # read into R0, -1 at end of input
        blt $0, done
        mov $0, $16
        call_pal 0x80
        br copy
done:
        call_pal 0x82           # halt

        .data
greeting:
        .asciz "Hello from a prebuilt user program!\n"

// Sleep, update and stop: nothing runs after the stop.
entry main;

code {
main:
    ldiq $16, 2000;         // ms
    call_pal 155;
    call_pal 154;
    lda $16, 65;            // 'A'
    call_pal 128;
    call_pal 130;
    lda $16, 66;            // 'B': not reached
    call_pal 128;
}

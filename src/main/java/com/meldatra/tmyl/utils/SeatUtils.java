package com.meldatra.tmyl.utils;

import com.meldatra.tmyl.R;

/**
 * Seat backgrounds of the heartbeat room, a colour per seat number in turn.
 */
public class SeatUtils {
    private static final int[] SEATS = {
            R.drawable.ic_room_3p_seat_pink,
            R.drawable.ic_room_3p_seat_blue,
            R.drawable.ic_room_3p_seat_green,
            R.drawable.ic_room_3p_seat_yellow,
    };

    public static int getSeatBackground(int seatIndex) {
        // Seat numbers start at 1: seat 1 is pink, 4 is yellow and 5 is pink again. floorMod keeps
        // 0 and negatives in range, so seat 0 gives yellow.
        return SEATS[Math.floorMod(seatIndex - 1, SEATS.length)];
    }
}

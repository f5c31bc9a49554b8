/*
 * Checks that MicState.valueOf maps code 4 to HOLD, code 2 to FORBID, and an unlisted code 9 to
 * IDLE.
 */
package com.meldatra.tmyl.bean.emums;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MicStateTest {

    @Test
    public void seatCodesFromTheServerMapToStatesAndUnknownCodesAreIdle() {
        assertEquals(MicState.HOLD, MicState.valueOf(4));
        assertEquals(MicState.FORBID, MicState.valueOf(2));
        assertEquals(MicState.IDLE, MicState.valueOf(9));
    }
}

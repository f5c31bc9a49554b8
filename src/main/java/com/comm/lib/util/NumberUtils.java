package com.comm.lib.util;

import java.math.BigDecimal;

/**
 * Numbers for display.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** One decimal at most, no trailing zero (1.50 -> 1.5, 2.0 -> 2). */
    public static String formatNumber(float number) {
        // ROUND_DOWN cuts toward zero: 1.59 gives "1.5", and -1.59 gives "-1.5".
        return new BigDecimal(String.valueOf(number)).setScale(1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
    }
}

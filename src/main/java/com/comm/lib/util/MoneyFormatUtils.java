package com.comm.lib.util;

import java.math.BigDecimal;

/**
 * Amounts of money for display.
 */
public final class MoneyFormatUtils {

    private MoneyFormatUtils() {
    }

    /** An amount with at most two decimals and no trailing zeros (12.50 -> 12.5). */
    public static String format(double amount) {
        // Going through String.valueOf rounds the decimal text rather than the binary value: 2.675
        // gives "2.68", and 2.0 gives "2".
        return new BigDecimal(String.valueOf(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A number given as text, formatted the same way; text that is no number is shown as it is. */
    public static String format(String amount) {
        if (amount == null) {
            return "";
        }
        try {
            return format(Double.parseDouble(amount));
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}

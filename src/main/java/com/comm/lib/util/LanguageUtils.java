package com.comm.lib.util;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Text and number formatting that follows the device language.
 */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    /** The device language as a language tag (for example zh-CN), for the Accept-Language header. */
    public static String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    private static boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** The first maxLength characters followed by "...", or the text itself when it is short enough. */
    public static String truncate(String text, int maxLength) {
        // The result is up to maxLength + 3 characters long: ("abcdef", 3) gives "abc...".
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }

    public static String limitLength(String text, int maxLength) {
        return truncate(text, maxLength);
    }

    /** A shortened number such as "1.2W" written with the unit of the device language (万 in Chinese). */
    public static String localizeNumber(String number) {
        if (number == null) {
            return null;
        }
        if (isChinese()) {
            // Both cases of the unit letter are replaced.
            return number.replace("W", "万").replace("w", "万");
        }
        return number;
    }

    public static String formatNumber(String number) {
        return localizeNumber(number);
    }

    /** A number with at most two decimals and no trailing zeros. */
    public static String formatNumber(double number) {
        // Rounds the exact binary value of the double. 2.675 is stored just below it and gives
        // "2.67", while MoneyFormatUtils.format gives "2.68". 3.10 gives "3.1".
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A count, shortened to tens of thousands from 10000 on (12345 -> 1.2W). */
    public static String formatCount(double count) {
        if (count < 10000) {
            // Below 10000 the fraction is dropped: 9999.9 gives "9999".
            return String.valueOf((long) count);
        }
        // 12345 / 10000 = 1.2345, which gives "1.2W". 99999 gives "10.0W". Locale.US keeps '.' as
        // the decimal point.
        return localizeNumber(String.format(Locale.US, "%.1fW", count / 10000f));
    }

    /** An amount of money with two decimals. */
    public static String formatMoney(double money) {
        // Locale.US keeps '.' whatever the device language: 3 gives "3.00".
        return String.format(Locale.US, "%.2f", money);
    }
}

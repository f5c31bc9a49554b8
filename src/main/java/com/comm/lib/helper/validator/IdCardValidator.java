/*
 * Replaces isValid, so notEmpty and its aliases also reject text that is neither ID form; text()
 * has trimmed it first.
 */
package com.comm.lib.helper.validator;

import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Checks a resident ID card number: 15 digits, or 17 digits and a check character (0-9 or X)
 * that matches the ISO 7064 checksum of the first 17.
 */
public class IdCardValidator extends EditTextValidator {

    private static final Pattern ID15 = Pattern.compile("^\\d{15}$");

    private static final Pattern ID18 = Pattern.compile("^\\d{17}[\\dXx]$");

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdCardValidator(TextView view, boolean required) {
        super(view, required);
    }

    public static IdCardValidator check(TextView view, boolean required) {
        return new IdCardValidator(view, required);
    }

    @Override
    protected boolean isValid(String text) {
        // Empty input is judged by required alone, before any pattern.
        if (text.isEmpty()) {
            return !required;
        }
        if (ID15.matcher(text).matches()) {
            return true;
        }
        if (!ID18.matcher(text).matches()) {
            return false;
        }
        // The first 17 digits, each times its weight, are summed; sum % 11 picks the check
        // character, e.g. remainder 2 needs 'X'. A lowercase x also passes.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (text.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(text.charAt(17)) == CHECK_CHARS[sum % 11];
    }
}

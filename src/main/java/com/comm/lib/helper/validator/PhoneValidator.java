/*
 * Replaces isValid, so notEmpty and its aliases reject anything but eleven digits led by 1.
 */
package com.comm.lib.helper.validator;

import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Checks a mainland mobile number: 11 digits starting with 1.
 */
public class PhoneValidator extends EditTextValidator {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private PhoneValidator(TextView view, boolean required) {
        super(view, required);
    }

    /**
     * Only this factory exists here, so the field is always required and empty input fails.
     */
    public static PhoneValidator of(TextView view) {
        return new PhoneValidator(view, true);
    }

    @Override
    protected boolean isValid(String text) {
        if (text.isEmpty()) {
            return !required;
        }
        return MOBILE.matcher(text).matches();
    }
}

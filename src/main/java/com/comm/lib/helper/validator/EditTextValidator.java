package com.comm.lib.helper.validator;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Checks one input field. of/with/create/check(view[, required]) start the check; notEmpty,
 * checkEmpty, showError, withError and check(messageRes) throw a ValidationException with the
 * given message when a required field is empty (surrounding spaces do not count).
 */
public class EditTextValidator {

    /**
     * Must not be null: text() and notEmpty(int) read it.
     */
    protected final TextView view;

    protected final boolean required;

    protected EditTextValidator(TextView view, boolean required) {
        this.view = view;
        this.required = required;
    }

    /**
     * Only this factory defaults required to true. The others take required explicitly.
     */
    public static EditTextValidator of(TextView view) {
        return new EditTextValidator(view, true);
    }

    public static EditTextValidator of(TextView view, boolean required) {
        return new EditTextValidator(view, required);
    }

    public static EditTextValidator with(TextView view, boolean required) {
        return new EditTextValidator(view, required);
    }

    public static EditTextValidator create(TextView view, boolean required) {
        return new EditTextValidator(view, required);
    }

    public static EditTextValidator check(TextView view, boolean required) {
        return new EditTextValidator(view, required);
    }

    protected String text() {
        CharSequence text = view.getText();
        // Null text counts as empty. Trimming makes a field of spaces empty, and subclasses
        // receive the trimmed text.
        return text == null ? "" : text.toString().trim();
    }

    /** Whether the text passes; an empty field passes only when it is not required. */
    protected boolean isValid(String text) {
        // Subclasses override this. Every alias below ends in notEmpty, so each applies the
        // subclass rule: PhoneValidator's notEmpty also rejects a malformed number.
        return !TextUtils.isEmpty(text) || !required;
    }

    public EditTextValidator notEmpty(String message) throws ValidationException {
        if (!isValid(text())) {
            // Carries the view so ThreadHelper can focus the failed field.
            throw new ValidationException(message, view);
        }
        // Returns this so checks chain: of(a).notEmpty(m).
        return this;
    }

    public EditTextValidator notEmpty(int messageRes) throws ValidationException {
        // The message resource is resolved through the view's context.
        return notEmpty(view.getContext().getString(messageRes));
    }

    public EditTextValidator checkEmpty(String message) throws ValidationException {
        return notEmpty(message);
    }

    public EditTextValidator showError(String message) throws ValidationException {
        return notEmpty(message);
    }

    public EditTextValidator withError(int messageRes) throws ValidationException {
        return notEmpty(messageRes);
    }

    public EditTextValidator check(int messageRes) throws ValidationException {
        return notEmpty(messageRes);
    }
}

package com.comm.lib.helper.validator;

import android.view.View;

/**
 * A check of the user's input failed; the message tells the user what to fix.
 */
public class ValidationException extends Exception {

    /**
     * Transient because a View is not serializable. After deserialization getView() returns null.
     */
    private final transient View view;

    public ValidationException(String message) {
        // With no view, ThreadHelper moves no focus and takes its context from the current
        // activity.
        this(message, null);
    }

    public ValidationException(String message, View view) {
        super(message);
        this.view = view;
    }

    /** The field that failed, or null. */
    public View getView() {
        return view;
    }
}

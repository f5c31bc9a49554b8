package com.comm.lib.net.error;

/**
 * A server answer whose status is not success; code is that status and message its text.
 */
public class HttpError extends Exception {

    /**
     * The no-argument constructor leaves code 0 and message null.
     */
    public int code;

    public String message;

    public HttpError() {
    }

    public HttpError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}

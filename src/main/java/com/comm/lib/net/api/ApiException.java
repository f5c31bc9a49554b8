package com.comm.lib.net.api;

import com.comm.lib.net.error.HttpError;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * The error an API call ends with: the server's status and message, or a local code for a
 * network, HTTP or parse failure.
 */
public class ApiException extends RuntimeException {

    /** No connection or the host could not be reached. */
    public static final int NETWORK_ERROR = 1001;
    /** The request timed out. */
    public static final int TIMEOUT_ERROR = 1002;
    /** The server answered with an HTTP error code. */
    public static final int HTTP_ERROR = 1003;
    /** The answer could not be read. */
    public static final int PARSE_ERROR = 1004;
    /** Anything else. */
    public static final int UNKNOWN_ERROR = 1000;

    /**
     * getMessage() returns this public field, so changing it changes every message getter.
     */
    public int code;

    public String message;

    public ApiException(int code, String message) {
        // Also passed to super, but getMessage() is overridden to read the field.
        super(message);
        this.code = code;
        this.message = message;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    /**
     * Turns whatever an API stream failed with into an ApiException.
     */
    public static ApiException from(Throwable e) {
        // Already converted errors pass unchanged, keeping their first code.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        // The server's status becomes the code, and its text the message.
        if (e instanceof HttpError) {
            HttpError error = (HttpError) e;
            return new ApiException(error.code, error.message, e);
        }
        if (e instanceof HttpException) {
            // The HTTP status appears in the text, as in "(404)".
            return new ApiException(HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")", e);
        }
        // These checks come before the IOException branch because both exception types are
        // IOExceptions. Moving them below it would turn timeouts into NETWORK_ERROR.
        if (e instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT_ERROR, "网络连接超时，请稍后重试", e);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络", e);
        }
        // Gson's error is unchecked and org.json's is checked. Both map to PARSE_ERROR.
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(PARSE_ERROR, "数据解析错误", e);
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络", e);
        }
        // A null error, or one without text, gets UNKNOWN_ERROR with the fallback text.
        String text = e == null ? null : e.getMessage();
        return new ApiException(UNKNOWN_ERROR, text != null ? text : "未知错误", e);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public String getErrorMsg() {
        return message;
    }

    public String getMsg() {
        return message;
    }
}

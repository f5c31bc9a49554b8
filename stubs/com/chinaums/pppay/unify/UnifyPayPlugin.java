// Stand-in for the ChinaUMS pay SDK (payment service, not available here). Billing stand-in: no payment app is
// here, so every request answers unpaid ("1003", payment client not installed) unless a test has set the answer.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {
    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();
    private static String resultCode = "1003";
    private static String resultMessage = "payment client not installed";
    private UnifyPayListener listener;

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    /** For tests only: the answer the next requests get. */
    public static void setResultForTest(String code, String message) {
        resultCode = code;
        resultMessage = message;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final UnifyPayListener l = listener;
        final String code = request == null || request.payData == null ? "1001" : resultCode;
        final String message = request == null || request.payData == null ? "parameter error" : resultMessage;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onResult(code, message));
        }
    }
}

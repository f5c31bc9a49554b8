/*
 * Shows short toasts from any thread, switching to the main looper when needed; the int overload
 * loads a string resource first. Every other public method forwards to one of the two show
 * overloads.
 */
package com.comm.lib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts of a text or a string resource, from any thread.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, CharSequence text) {
        // A null context or empty text shows nothing.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps a toast posted from a background thread from holding an
        // Activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Toasts need a Looper thread, so off the main thread the call is posted to it, with a new
        // Handler made on each call.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(Context context, int textRes) {
        if (context != null) {
            // getString throws Resources.NotFoundException for an unknown resource id.
            show(context, context.getString(textRes));
        }
    }

    public static void showRes(Context context, int textRes) {
        show(context, textRes);
    }

    public static void showText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showTextRes(Context context, int textRes) {
        show(context, textRes);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, int textRes) {
        show(context, textRes);
    }

    public static void showToastRes(Context context, int textRes) {
        show(context, textRes);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showMessageRes(Context context, int textRes) {
        show(context, textRes);
    }
}

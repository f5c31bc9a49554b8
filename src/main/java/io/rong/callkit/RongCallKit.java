package io.rong.callkit;

import android.content.Context;
import android.content.Intent;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.io.Serializable;

/**
 * Entry of the call module: opens the single call screen for an outgoing call. The screen is
 * found by its intent action, so this module does not name the app's activity.
 */
public class RongCallKit {

    /**
     * The call screen is found by these actions. The float box and incoming calls use the same
     * two.
     */
    public static final String ACTION_SINGLE_AUDIO = "io.rong.intent.action.voip.SINGLEAUDIO";
    public static final String ACTION_SINGLE_VIDEO = "io.rong.intent.action.voip.SINGLEVIDEO";
    /** The app's call screen, used when no activity declares the actions above. */
    private static final String DEFAULT_CALL_SCREEN = "com.meldatra.tmyl.view.activity.call.rongcloud.SSingleCallActivity";

    /**
     * This module's own media choice. startSingleCall maps it to the call client's AUDIO or VIDEO
     * name for the screen.
     */
    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO
    }

    /**
     * Told when a call ends, after the call screen has handled it.
     */
    public interface ICallCustomerHandlerListener {
        void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason);
    }

    private static ICallCustomerHandlerListener customerHandlerListener;

    public static ICallCustomerHandlerListener getCustomerHandlerListener() {
        return customerHandlerListener;
    }

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType, Serializable extra) {
        // No second call is started while one is running.
        if (RongCallClient.getInstance().getCallSession() != null) {
            return;
        }
        boolean audio = mediaType == CallMediaType.CALL_MEDIA_TYPE_AUDIO;
        Intent intent = new Intent(audio ? ACTION_SINGLE_AUDIO : ACTION_SINGLE_VIDEO);
        // Limited to this app's package, so only its own activity answers the action.
        intent.setPackage(context.getPackageName());
        intent.putExtra("targetId", targetId);
        intent.putExtra("mediaType", audio ? RongCallCommon.CallMediaType.AUDIO.name() : RongCallCommon.CallMediaType.VIDEO.name());
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.name());
        if (extra != null) {
            intent.putExtra("extra", extra);
        }
        startCallScreen(context, intent);
    }

    static void startCallScreen(Context context, Intent intent) {
        // When nothing in the package handles the action, the class is named directly. If that
        // class is missing too, startActivity throws.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setClassName(context, DEFAULT_CALL_SCREEN);
        }
        // Needed because callers may pass the application context, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

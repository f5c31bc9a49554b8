package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.meldatra.tmyl.chatroom.floating.FloatWindowManager;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

/**
 * State of the minimised call: whether the other side's live-notice ("ln") is on and whether the
 * small video is covered for a violation. The call screen sets both and hides the box when it
 * comes back to the front.
 */
public class CallFloatBoxView {

    /**
     * These are static, so they outlive the call screen that set them. Nothing in this class
     * resets them.
     */
    public static boolean ln = false;
    public static boolean violation = false;

    /**
     * The single box on screen, or null while none is shown.
     */
    private static View box;

    /**
     * The minimised call as a small box over the app; a tap opens the call screen again
     * (ACTION_RESUME_CALL, with the screen's state in the bundle). It goes when the call ends.
     */
    public static void showFloatBox(Context context, Bundle bundle) {
        Context app = context.getApplicationContext();
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        // At most one box at a time, and none without a running call.
        if (box != null || session == null) {
            return;
        }
        // The tap uses the session read above, from when the box was shown.
        box = FloatWindowManager.addBubble(app, "通话中", Gravity.END | Gravity.TOP, v -> {
            // The box is removed before the screen opens, so the restored screen never finds it
            // still up.
            hideFloatBox();
            boolean audio = session.getMediaType() == RongCallCommon.CallMediaType.AUDIO;
            Intent intent = new Intent(audio ? RongCallKit.ACTION_SINGLE_AUDIO : RongCallKit.ACTION_SINGLE_VIDEO);
            intent.setPackage(app.getPackageName());
            intent.putExtras(bundle);
            intent.putExtra("callAction", RongCallAction.ACTION_RESUME_CALL.name());
            RongCallKit.startCallScreen(app, intent);
        });
    }

    public static void hideFloatBox() {
        // Calling this with no box, or a second time, does nothing.
        if (box != null) {
            ((WindowManager) box.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(box);
            box = null;
        }
    }
}

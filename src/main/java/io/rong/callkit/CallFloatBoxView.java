package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

/**
 * State of the minimised call: whether the other side's live-notice ("ln") is on and whether the
 * small video is covered for a violation. The call screen sets both and hides the box when it
 * comes back to the front.
 */
public class CallFloatBoxView {

    public static boolean ln = false;
    public static boolean violation = false;

    private static View box;

    /**
     * The minimised call as a small box over the app; a tap opens the call screen again
     * (ACTION_RESUME_CALL, with the screen's state in the bundle). It goes when the call ends.
     */
    public static void showFloatBox(Context context, Bundle bundle) {
        Context app = context.getApplicationContext();
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        if (box != null || session == null) {
            return;
        }
        TextView view = new TextView(app);
        view.setText("通话中");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#CC00CEBF"));
        int padding = (int) (12 * app.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(v -> {
            hideFloatBox();
            boolean audio = session.getMediaType() == RongCallCommon.CallMediaType.AUDIO;
            Intent intent = new Intent(audio ? RongCallKit.ACTION_SINGLE_AUDIO : RongCallKit.ACTION_SINGLE_VIDEO);
            intent.setPackage(app.getPackageName());
            intent.putExtras(bundle);
            intent.putExtra("callAction", RongCallAction.ACTION_RESUME_CALL.name());
            RongCallKit.startCallScreen(app, intent);
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.TOP;
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
        box = view;
    }

    public static void hideFloatBox() {
        if (box != null) {
            ((WindowManager) box.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(box);
            box = null;
        }
    }
}

package com.meldatra.tmyl.chatroom.floating;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldatra.tmyl.chatroom.RoomManager;

/**
 * The floating window of a minimised room or call: the user stays in the room or call (IM, RTC
 * and heartbeat keep running) while using other screens. The room's window is a bubble over the
 * app; tapping it opens the room again.
 */
public class FloatWindowManager {

    /** True while a room or call is minimised to the floating window. */
    public static boolean isShown;

    private static View bubble;

    //收起房间
    public static void showFloatWindow(Context context) {
        Context app = context.getApplicationContext();
        String roomId = RoomManager.getInstance().getRoomId();
        // The flags are set before the checks below. The room counts as minimised even with no
        // bubble, whether from a null room id, no overlay permission or a bubble already up.
        isShown = true;
        RoomManager.getInstance().setFloatWindowShown(true);
        // bubble != null keeps a repeated call from stacking a second bubble.
        if (roomId == null || bubble != null || !Settings.canDrawOverlays(app)) {
            return;
        }
        // The tap re-enters the room id taken at the moment of minimising.
        bubble = addBubble(app, "房间", Gravity.END | Gravity.CENTER_VERTICAL, v -> RoomManager.getInstance().enterRoom(app, roomId, null, false));
    }

    /** A small box with its text over the app, at the gravity given; the caller removes it from the window manager. */
    public static View addBubble(Context app, String text, int gravity, View.OnClickListener click) {
        TextView view = new TextView(app);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#CC00CEBF"));
        // 12dp in pixels, e.g. density 3 gives 36 px.
        int padding = (int) (12 * app.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(click);
        // From Android O on, TYPE_APPLICATION_OVERLAY is the overlay type apps must use.
        // NOT_FOCUSABLE leaves key input to the screen below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = gravity;
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
        return view;
    }

    //收起通话
    public static void show() {
        // Only the flag: a minimised call draws no bubble here.
        isShown = true;
    }

    //回到房间或通话界面
    public static void dismiss() {
        isShown = false;
        RoomManager.getInstance().setFloatWindowShown(false);
        if (bubble != null) {
            ((WindowManager) bubble.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(bubble);
            // Cleared so the next showFloatWindow can add a bubble again.
            bubble = null;
        }
    }
}

/*
 * Horizontal banner built in code with a 32dp circular avatar and a white text. Each showGuard
 * call fills both from the message, shows the banner and restarts a five-second timer whose
 * runnable hides it again. Detaching from the window cancels that timer.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;

/**
 * Banner of the room that announces a new guard angel: the guard's avatar and the text "A guards
 * B". It shows for a few seconds each time a guard message comes in.
 */
public class GuardAngelView extends LinearLayout {

    /**
     * How long one announcement stays up: five seconds.
     */
    private static final long SHOW_MILLIS = 5000;

    private final ImageView avatarView;
    private final TextView messageView;
    private final Runnable hide = () -> setVisibility(GONE);

    public GuardAngelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = DensityUtil.dp2px(context, 32);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(size, size));
        messageView = new TextView(context);
        messageView.setTextColor(getResources().getColor(android.R.color.white));
        messageView.setPadding(DensityUtil.dp2px(context, 6), 0, 0, 0);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void showGuard(RoomBecomeGuardMessage message) {
        // A message lacking either user is ignored and leaves the banner as it was.
        if (message == null || message.getFromUser() == null || message.getToUser() == null) {
            return;
        }
        ImageLoader.loadCircleImage(message.getFromUser().getAvatar(), avatarView);
        // The resource string gets the sender's nickname first, then the receiver's.
        messageView.setText(getContext().getString(R.string.guard_angel_message,
                message.getFromUser().getNickname(), message.getToUser().getNickname()));
        setVisibility(VISIBLE);
        // Restarting the timer instead of adding a second one gives each new message its full five
        // seconds.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending hide so no callback stays queued for a detached view.
        removeCallbacks(hide);
        super.onDetachedFromWindow();
    }
}

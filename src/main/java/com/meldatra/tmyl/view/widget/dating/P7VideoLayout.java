package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.rxbus.ApplyMicUpEvent;

/**
 * One slot of a seven-person video room: the name of the user on its mic (its number while empty),
 * the expression that user sends, and a frame that flashes while the user speaks. Tapping it while
 * empty asks for a seat (the room screen applies on ApplyMicUpEvent).
 */
public class P7VideoLayout extends FrameLayout {

    private static final long SPEAKING_MILLIS = 1000;

    private final TextView labelView;
    private final ExpressionView expressionView;
    /**
     * Removes the frame that showSpeaking set.
     */
    private final Runnable stopSpeaking = () -> setForeground(null);
    private int micIndex;
    private String userId;

    public P7VideoLayout(Context context) {
        super(context);
        setBackgroundColor(0xFF2B2B3A);
        // Only an empty slot asks for a seat; taps on a taken slot do nothing.
        setOnClickListener(v -> {
            if (userId == null) {
                EventBus.post(new ApplyMicUpEvent());
            }
        });
        // Added before the label, so the label is drawn over the expression.
        expressionView = new ExpressionView(context, null);
        expressionView.setVisibility(GONE);
        addView(expressionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        labelView = new TextView(context);
        labelView.setTextColor(0xFFFFFFFF);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public void setMicIndex(int micIndex) {
        this.micIndex = micIndex;
        // 0-based index, so slot 0 shows "1".
        labelView.setText(String.valueOf(micIndex + 1));
    }

    /** Position, user, command and update flag tell what changed; the slot shows the mic as it is now. */
    public void bindMic(MicVO mic, int targetPos, String targetUserId, MicCmd cmd, boolean needUpdateAgora) {
        // A missing mic or an empty mic clears the slot.
        if (mic == null || !mic.hasUser()) {
            reset();
            return;
        }
        userId = mic.getUserId();
        labelView.setText(mic.getUser().getNickname());
    }

    public void reset() {
        userId = null;
        // Hides the last user's expression so the next user does not inherit it.
        expressionView.setVisibility(GONE);
        // Brings back the slot number in place of the last nickname.
        setMicIndex(micIndex);
    }

    /** The user shown in this slot; null while it is empty. */
    public String getUserId() {
        return userId;
    }

    /**
     * Shows the expression whether or not the slot has a user.
     */
    public void setExpression(String url) {
        expressionView.load(url);
    }

    public void showSpeaking() {
        GradientDrawable frame = new GradientDrawable();
        // 4 px pink border; a new drawable is made on each call.
        frame.setStroke(4, 0xFFFF66B2);
        setForeground(frame);
        // Each call restarts the one-second timer, so the frame stays while calls keep coming less
        // than a second apart.
        removeCallbacks(stopSpeaking);
        postDelayed(stopSpeaking, SPEAKING_MILLIS);
    }
}

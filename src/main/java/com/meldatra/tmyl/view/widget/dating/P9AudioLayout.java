package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.comm.ImageLoader;

/**
 * One mic seat of a nine-seat audio room: the avatar and name of the user on it (or the seat
 * number under the party room's empty-seat image when empty), and a short highlight while that
 * user speaks.
 */
public class P9AudioLayout extends LinearLayout {

    /**
     * How long the avatar stays dimmed after the last speaking update. Each new update restarts
     * this window.
     */
    private static final long SPEAKING_MILLIS = 1000;

    private final ImageView avatarView;
    private final TextView nameView;
    private final Runnable stopSpeaking;
    private int micIndex;

    public P9AudioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int size = DensityUtil.dp2px(context, 50);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setTextColor(0xFFFFFFFF);
        // a dark backing under the white number or name, which the light page doesn't give
        nameView.setBackgroundColor(0xFF333333);
        nameView.setPadding(DensityUtil.dp2px(context, 4), 0, DensityUtil.dp2px(context, 4), 0);
        nameView.setSingleLine();
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // One instance is kept so that removeCallbacks can find a pending restore and drop it
        // before a new one is posted or the seat is emptied.
        stopSpeaking = () -> avatarView.setAlpha(1f);
    }

    public void setMicSeatSize(int size) {
        LayoutParams params = (LayoutParams) avatarView.getLayoutParams();
        params.width = size;
        params.height = size;
        avatarView.setLayoutParams(params);
    }

    public void setMicIndex(int micIndex) {
        this.micIndex = micIndex;
    }

    /**
     * A null mic, or a mic without a user, shows the seat as empty.
     */
    public void bindMic(MicVO mic) {
        if (mic == null || mic.getUser() == null) {
            reset();
            return;
        }
        ImageLoader.loadCircleImage(mic.getUser().getAvatar(), avatarView);
        nameView.setText(mic.getUser().getNickname());
    }

    /** Shows the seat as empty. */
    public void reset() {
        // Drop a pending restore first, so a seat emptied mid-highlight is not touched later by
        // the old timer.
        removeCallbacks(stopSpeaking);
        avatarView.setImageResource(R.drawable.ic_add_cirlce);
        avatarView.setAlpha(1f);
        // Seats count from 1 on screen, so index 0 shows "1". Call setMicIndex before reset, or
        // the number is stale.
        nameView.setText(String.valueOf(micIndex + 1));
    }

    public void updateSpeaking(MicVO mic) {
        // Non-speaking updates are ignored. The highlight ends only through the timer or reset.
        if (mic == null || !mic.isSpeaking()) {
            return;
        }
        avatarView.setAlpha(0.6f);
        // Removing before posting keeps at most one restore pending. Steady updates then keep the
        // avatar dimmed until one second after the last one.
        removeCallbacks(stopSpeaking);
        postDelayed(stopSpeaking, SPEAKING_MILLIS);
    }
}

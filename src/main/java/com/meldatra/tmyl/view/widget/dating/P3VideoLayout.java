package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.other.MicVO;

/**
 * One slot of a three-person video room; its role is its index in the room's canvas (0 host, then
 * the guests). It names the user on its mic, or shows its number while empty (the picture itself
 * is drawn by the RTC engine into the room's video container).
 */
public class P3VideoLayout extends FrameLayout {

    /**
     * Shows the slot number while empty and the nickname while taken.
     */
    private final TextView labelView;
    /**
     * 0-based; the label shows it plus one.
     */
    private int role;
    private String userId;

    public P3VideoLayout(Context context) {
        super(context);
        labelView = new TextView(context);
        labelView.setTextColor(0xFFFFFFFF);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public void setRole(int role) {
        this.role = role;
        // Role 0 shows "1".
        labelView.setText(String.valueOf(role + 1));
    }

    /** Index, rtc id, command and leave flag tell what changed; the slot shows the mic as it is now. */
    public void update(MicVO mic, int changeUserIndex, String rtcId, MicCmd cmd, boolean systemLeave) {
        // A missing mic or an empty mic clears the slot.
        if (mic == null || !mic.hasUser()) {
            reset();
            return;
        }
        userId = mic.getUserId();
        // mic.hasUser() is taken to mean getUser() is not null here.
        labelView.setText(mic.getUser().getNickname());
    }

    public boolean hasUser() {
        // Follows userId, so it is true only between an update with a user and the next reset.
        return userId != null;
    }

    /** The user shown in this slot; null while it is empty. */
    public String getUserId() {
        return userId;
    }

    public void reset() {
        userId = null;
        // Brings back the slot number in place of the last nickname.
        setRole(role);
    }
}

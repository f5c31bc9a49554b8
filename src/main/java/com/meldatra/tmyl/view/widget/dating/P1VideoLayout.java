package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.other.MicVO;

/**
 * The one guest slot of a single-host video room: shows who is on the mic (the picture itself is
 * drawn by the RTC engine into the room's video container).
 */
public class P1VideoLayout extends FrameLayout {

    /**
     * Name at the bottom-start corner over the video area.
     */
    private final TextView nameView;

    public P1VideoLayout(Context context) {
        super(context);
        nameView = new TextView(context);
        nameView.setTextColor(0xFFFFFFFF);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    /** Position, operator, command and refresh flag tell what changed; the slot shows the mic as it is now. */
    public void updateMic(MicVO mic, int position, String operatorId, MicCmd micCmd, boolean refreshVideoVisibility) {
        // Empty text when there is no mic or nobody on it.
        nameView.setText(mic == null || mic.getUser() == null ? "" : mic.getUser().getNickname());
    }
}

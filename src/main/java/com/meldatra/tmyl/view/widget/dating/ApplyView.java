/*
 * Vertical, centred stack of three white labels built in code. The first label is set from a
 * string resource. The second line and the count start hidden and appear only when their setters
 * give a non-empty text or a positive count.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The mic-apply button of a room: a main label, an optional second line (price or state) and the
 * number of people waiting.
 */
public class ApplyView extends LinearLayout {

    private final TextView applyTv1;
    private final TextView applyTv2;
    private final TextView applyCount;

    public ApplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        applyTv1 = new TextView(context);
        applyTv2 = new TextView(context);
        applyCount = new TextView(context);
        applyTv1.setTextColor(0xFFFFFFFF);
        applyTv2.setTextColor(0xFFFFFFFF);
        applyCount.setTextColor(0xFFFFFFFF);
        addView(applyTv1);
        addView(applyTv2);
        addView(applyCount);
        applyTv2.setVisibility(GONE);
        applyCount.setVisibility(GONE);
    }

    public void setApplyTv1(int resId) {
        applyTv1.setText(resId);
    }

    public void setApplyTv2(String text) {
        // Null or empty text hides the line.
        applyTv2.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        applyTv2.setText(text);
    }

    public void setApplyCount(int count) {
        // A count of zero or less hides the label, though its text is still set.
        applyCount.setVisibility(count > 0 ? VISIBLE : GONE);
        applyCount.setText(String.valueOf(count));
    }

    public void setBackgound(int resId) {
        setBackgroundResource(resId);
    }
}

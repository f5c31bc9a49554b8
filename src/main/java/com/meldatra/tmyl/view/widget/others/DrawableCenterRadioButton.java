/*
 * Shifts the whole drawing of the radio button sideways, so its left compound drawable, the
 * drawable padding and the text sit as one block centered in the width. Without a left drawable it
 * draws as usual.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button whose left drawable and text are drawn together in the middle of the button.
 */
public class DrawableCenterRadioButton extends AppCompatRadioButton {

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.save();
            // Example: a width of 200, text of 60, a drawable of 24 and padding of 8 give a 92 px
            // block. The content then starts at x = 54 instead of at the left padding.
            canvas.translate((getWidth() - bodyWidth) / 2 - getPaddingLeft(), 0);
            super.onDraw(canvas);
            // restore undoes the translate so later drawing on the canvas is not shifted.
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}

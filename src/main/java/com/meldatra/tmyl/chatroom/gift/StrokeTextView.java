package com.meldatra.tmyl.chatroom.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn with a dark outline, so the combo count stays readable on any background.
 */
@SuppressLint("AppCompatCustomView")
public class StrokeTextView extends TextView {

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius 4 with no offset spreads the shadow evenly round each glyph, which reads as an
        // outline.
        setShadowLayer(4, 0, 0, Color.DKGRAY);
    }
}

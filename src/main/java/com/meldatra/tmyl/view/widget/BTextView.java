/*
 * A TextView that sets a bold default typeface in its constructor, after the superclass has
 * applied the XML attributes, so it replaces any typeface they chose.
 */
package com.meldatra.tmyl.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class BTextView extends TextView {

    public BTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}

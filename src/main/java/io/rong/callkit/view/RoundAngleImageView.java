package io.rong.callkit.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded ImageView of com.comm.lib under the name the call module's layouts and screens use.
 */
public class RoundAngleImageView extends com.comm.lib.view.widgets.RoundAngleImageView {

    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each constructor passes straight to the superclass. Layout inflation calls the two-argument
     * one, so removing it breaks use in XML.
     */
    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

// Stand-in for SuperButton's LinearLayout: a LinearLayout on the family's rounded, bordered, coloured background.
package top.androidman;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SuperLinearLayout extends LinearLayout {

    private final SuperBackground background;

    public SuperLinearLayout(Context context) {
        this(context, null);
    }

    public SuperLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new SuperBackground(this, attrs);
    }

    public void setNormalColor(int color) {
        background.setNormalColor(color);
    }

    /** orientation 0 runs the colours left to right, any other value top to bottom. */
    public void setGradient(int orientation, int startColor, int endColor) {
        background.setGradient(orientation, startColor, endColor);
    }
}

// Stand-in for SuperButton's RelativeLayout: a RelativeLayout on the family's rounded, bordered, coloured background, with settable top corners.
package top.androidman;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SuperRelativeLayout extends RelativeLayout {

    private final SuperBackground background;

    public SuperRelativeLayout(Context context) {
        this(context, null);
    }

    public SuperRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new SuperBackground(this, attrs);
    }

    public void setLeftTopCorner(int radius) {
        background.setCorner(0, radius);
    }

    public void setRightTopCorner(int radius) {
        background.setCorner(1, radius);
    }
}

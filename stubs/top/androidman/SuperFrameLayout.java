// Stand-in for SuperButton's FrameLayout: a FrameLayout on the family's rounded, bordered, coloured background.
package top.androidman;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperFrameLayout extends FrameLayout {

    private final SuperBackground background;

    public SuperFrameLayout(Context context) {
        this(context, null);
    }

    public SuperFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new SuperBackground(this, attrs);
    }

    public void setNormalColor(int color) {
        background.setNormalColor(color);
    }
}

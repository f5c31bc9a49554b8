// Stand-in for SuperButton's ConstraintLayout: a ConstraintLayout on the family's rounded, bordered, coloured background.
package top.androidman;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SuperConstraintLayout extends ConstraintLayout {

    private final SuperBackground background;

    public SuperConstraintLayout(Context context) {
        this(context, null);
    }

    public SuperConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new SuperBackground(this, attrs);
    }

    public void setNormalColor(int color) {
        background.setNormalColor(color);
    }
}

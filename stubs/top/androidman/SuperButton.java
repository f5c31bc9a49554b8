// Stand-in for SuperButton: a centred text button on the family's rounded, bordered background, with an optional icon left of the text.
package top.androidman;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SuperButton extends TextView {

    private final SuperBackground background;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setClickable(true);
        background = new SuperBackground(this, attrs);
    }

    public void setIcon(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setIcon(Drawable icon) {
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public void setNormalColor(int color) {
        background.setNormalColor(color);
    }

    public void setBorderColor(int color) {
        background.setBorderColor(color);
    }

    public void setBorderWidth(int width) {
        background.setBorderWidth(width);
    }
}

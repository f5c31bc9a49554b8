/*
 * A TextView that centers its left drawable together with its text by shifting the canvas before
 * the normal drawing.
 */
package io.rong.imkit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示居中的drawableleft
 */
public class DrawableCenterTextView extends TextView {
    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 拿到Textview上所有的 Drawable (在 0 1 2 3 分别对应左上右下 四个位置)
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            // drawableleft不为空
            Drawable drawableLeft = drawables[0];
            // Only the left drawable counts; with no left drawable, the drawing is not shifted.
            if (drawableLeft != null) {
                // 获取文字的宽度
                float textWidth = getPaint().measureText(getText().toString());
                // 获取Drawable与文字的间距
                int drawablePadding = getCompoundDrawablePadding();
                // 获取Drawable的宽度
                int drawableWidth = 0;
                drawableWidth = drawableLeft.getIntrinsicWidth();
                // 获取总宽度
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // 平移使内容居中，移动距离为剩余宽度的一半
                canvas.translate((getWidth() - bodyWidth) / 2f, 0);
            }
        }
        // Example: in a 300 px wide view with 100 px of text, a 40 px drawable and 10 px of
        // padding, the canvas shifts by (300 - 150) / 2 = 75 px before super draws. The text is
        // measured as one line, and the view's own horizontal padding is not part of the
        // calculation.
        super.onDraw(canvas);
    }
}

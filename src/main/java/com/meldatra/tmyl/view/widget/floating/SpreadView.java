/*
 * Custom view that, between startSpread and stopSpread, draws three concentric circles that grow
 * and fade. A repeating animator moves a shared fraction from 0 to 1 every 1.5 seconds and
 * invalidates the view on each frame. onDraw offsets the circles by a third of a cycle. Detaching
 * from the window stops it.
 */
package com.meldatra.tmyl.view.widget.floating;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circles that spread out from the middle and fade, over and over, while started (a "calling"
 * ripple).
 */
public class SpreadView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public SpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF66B2);
    }

    public void startSpread() {
        // Stopping first makes a second start replace the running animator instead of leaving two
        // driving the same fraction.
        stopSpread();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopSpread() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no running animator nothing is drawn, so the invalidate in stopSpread clears the
        // view.
        if (animator == null) {
            return;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < 3; i++) {
            // Example: fraction 0.5 gives f of 0.5, 0.833 and 0.167, so radii of one half, five
            // sixths and one sixth of max, with alpha 127, 42 and 212.
            float f = (fraction + i / 3f) % 1f;
            paint.setAlpha((int) (255 * (1f - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSpread();
        super.onDetachedFromWindow();
    }
}

// Stand-in for FloatingView's floating view: a FrameLayout the user can drag inside its parent; released, it snaps to the nearer side edge.
package com.imuxuan.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatingMagnetView extends FrameLayout {

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private int downLeft;
    private int downTop;
    private boolean dragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        trackDown(event);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && movedPastSlop(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackDown(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging || movedPastSlop(event)) {
                    dragging = true;
                    moveTo(downLeft + (int) (event.getRawX() - downRawX), downTop + (int) (event.getRawY() - downRawY));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    View parent = (View) getParent();
                    boolean right = parent != null && getLeft() + getWidth() / 2 > parent.getWidth() / 2;
                    // The view jumps straight to the side edge in this stub, while the library's
                    // view slides there with an animation.
                    moveTo(right ? parent.getWidth() - getWidth() : 0, getTop());
                } else {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
    }

    private void trackDown(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            downLeft = getLeft();
            downTop = getTop();
            dragging = false;
        }
    }

    private boolean movedPastSlop(MotionEvent event) {
        return Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop;
    }

    /** Places the view at the given position in its parent, kept inside the parent. */
    private void moveTo(int left, int top) {
        View parent = (View) getParent();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (parent == null || !(params instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) params;
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.leftMargin = Math.max(0, Math.min(left, parent.getWidth() - getWidth()));
        lp.topMargin = Math.max(0, Math.min(top, parent.getHeight() - getHeight()));
        lp.rightMargin = 0;
        lp.bottomMargin = 0;
        setLayoutParams(lp);
    }
}

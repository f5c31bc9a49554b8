/*
 * Makes a floating window view draggable and clickable. On touch-down it caches the window manager
 * and the view's window layout params. While the finger moves it recentres the window under the
 * finger, and on release it either applies the move or reports a click to the registered listener.
 * The view's layout params must be WindowManager.LayoutParams, meaning it was added straight to a
 * window, or the cast on touch-down fails.
 */
package com.meldatra.tmyl.view.widget.floating;

import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class FloatView extends LinearLayout {

    /**
     * When true, onInterceptTouchEvent takes each touch from child views, so this view handles
     * drags and clicks itself.
     */
    private boolean allowTouch;
    private float touchOffsetX;
    private float touchOffsetY;
    private float x;
    private float y;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager wm;
    private FloatViewClickListener clickListener;

    protected FloatView(Context context) {
        super(context);
    }

    public void setFloatViewClickListener(FloatViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setIsAllowTouch(boolean isAllowTouch) {
        allowTouch = isAllowTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return allowTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records where the window centre would sit at the press point; every later
                // position is measured against it.
                touchOffsetX = (int) event.getRawX() - getMeasuredWidth() / 2;
                touchOffsetY = (int) event.getRawY() - getMeasuredHeight() / 2;
                wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                return true;
            case MotionEvent.ACTION_MOVE:
                layoutParams.x = (int) event.getRawX() - getMeasuredWidth() / 2;
                layoutParams.y = (int) event.getRawY() - getMeasuredHeight() / 2;
                // A jitter of 10 pixels or less on both axes leaves the window in place. For
                // example, a press centred at (500,300) followed by a move to (505,308) sends no
                // layout update.
                if (Math.abs(layoutParams.y - touchOffsetY) > 10 || Math.abs(layoutParams.x - touchOffsetX) > 10) {
                    wm.updateViewLayout(this, layoutParams);
                }
                return true;
            case MotionEvent.ACTION_UP:
                y = (int) event.getRawY() - getMeasuredHeight() / 2;
                x = (int) event.getRawX() - getMeasuredWidth() / 2;
                // The same 10-pixel rule separates drag from click: a release within it fires
                // onFloatViewClick, otherwise the last params are applied.
                if (Math.abs(y - touchOffsetY) > 10 || Math.abs(x - touchOffsetX) > 10) {
                    wm.updateViewLayout(this, layoutParams);
                } else if (clickListener != null) {
                    clickListener.onFloatViewClick();
                }
                return true;
        }
        return false;
    }

    public interface FloatViewClickListener {
        /**
         * 悬浮控件被单击
         */
        void onFloatViewClick();
    }

}

/*
 * One flag gates both touch handling and page-change animation. It starts false, so a new pager
 * neither swipes nor animates until setScrollEnable(true).
 */
package com.comm.lib.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off (setScrollEnable(false)); pages then change only
 * through setCurrentItem.
 */
public class BanSlideViewPager extends ViewPager {

    private boolean scrollEnable;

    public BanSlideViewPager(Context context) {
        super(context);
    }

    public BanSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, super is never asked, so touches go on to the page's children.
        return scrollEnable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnable && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Smooth scrolling follows the flag, so with swiping off, setCurrentItem jumps without
        // animation.
        super.setCurrentItem(item, scrollEnable);
    }
}

/*
 * Wraps a scrollable view inside a ViewPager2 and decides, while touches are intercepted, whether
 * the pager or the wrapped view gets a drag. The nearest ViewPager2 ancestor is found once, on the
 * first pre-draw. Until then, or if there is no such ancestor, touches pass through unchanged.
 * Only the first child is consulted, so a child must be present.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/*
* 包裹ViewPager2内的可滚动子View，处理与ViewPager2的滑动冲突
* */
public class NestedScrollableHost extends FrameLayout {
    private int touchSlop = 0;
    private float initialX = 0f;
    private float initialY = 0f;
    private ViewPager2 viewPager;

    public NestedScrollableHost(Context context) {
        super(context);
        init(context);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Returning false cancels that one draw pass. The listener removes itself, so the ancestor
        // search runs only once.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewParent v = getParent();
                while (v != null && !(v instanceof ViewPager2)) {
                    v = v.getParent();
                }
                viewPager = (ViewPager2) v;
                getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouchIntercept(ev);
        return super.onInterceptTouchEvent(ev);
    }

    private boolean canScrollOrientation(int orientation, float direction) {
        // The drag delta is negated because a finger moving right or down scrolls content left or
        // up. The cast truncates toward zero.
        int scrollPixels = (int) -direction;
        View scroll = getChildAt(0);
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            return scroll.canScrollHorizontally(scrollPixels);
        } else if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            return scroll.canScrollVertically(scrollPixels);
        } else {
            throw new IllegalArgumentException();
        }
    }

    private void handleTouchIntercept(MotionEvent e) {
        if (viewPager == null)
            return;
        int orientation = viewPager.getOrientation();
        // If the child cannot scroll either way along the pager's axis, nothing is requested and
        // the pager handles drags as usual.
        if (!canScrollOrientation(orientation, -1) && !canScrollOrientation(orientation, 1)) {
            return;
        }
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = e.getX();
            initialY = e.getY();
            // On touch down, parents are told not to intercept, so the child keeps the gesture
            // until its direction is known.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dX = e.getX() - initialX;
            float dY = e.getY() - initialY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // Movement along the pager's axis is halved, so it must be more than twice the other
            // axis to count as a pager-direction drag. Example: a horizontal pager with dX 30 and
            // dY 20 gives 15 against 20, which reads as vertical, so parents may intercept again.
            float scaleDx = Math.abs(dX) * (isVpHorizontal ? .5f : 1f);
            float scaleDy = Math.abs(dY) * (isVpHorizontal ? 1f : .5f);

            if (scaleDx > touchSlop || scaleDy > touchSlop) {
                if (isVpHorizontal == (scaleDy > scaleDx)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // For a drag along the pager's axis, the child keeps it while it can still
                    // scroll that way. At its edge the pager takes over.
                    if (canScrollOrientation(orientation, isVpHorizontal ? dX : dY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }
}

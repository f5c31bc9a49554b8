/*
 * A ViewPager that also lets the user drag the current image vertically while it is not zoomed in.
 * onInterceptTouchEvent decides per gesture whether the motion is mostly vertical; if so it sets
 * verticalDrag and takes over the touch once the movement passes the touch slop. onTouchEvent then
 * feeds each move step to the ImageDragger and calls release when the finger lifts. The two
 * handlers share mDownY and verticalDrag, so a gesture's intercept pass decides what its touch
 * pass does. Call setMaxTranslateY first, or both distance parameters stay 0.
 */
package com.telrirex.viewer.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.telrirex.viewer.drag.ImageDragger;

public class ImagePager extends ViewPager {
    //手指按下X坐标
    private float mDownX;
    //手指按下Y坐标
    private float mDownY;
    /**
     * Distance a vertical move must exceed before the pager intercepts it.
     */
    private float mTouchSlop;
    //当前手势是否为竖直方向拖动
    private boolean verticalDrag;
    /**
     * Supplies the current image scale and performs the drag and release. When it is null, every
     * vertical-drag branch is skipped and only the plain ViewPager behaviour remains.
     */
    private ImageDragger imageDragger;
    //拖动时传给拖拽器的距离参数
    private float translateLimit;
    //松手时传给拖拽器的距离参数
    private float translateStep;
    //控制是否可滑动
    private boolean scrollable;

    public ImagePager(Context context) {
        super(context);
        init();
    }

    public ImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        // 最小的滑动距离
        mTouchSlop = ViewConfiguration.getTouchSlop();
        verticalDrag = false;
        scrollable = true;
    }

    /**
     * Splits the maximum into fifths. For example, y = 500 gives translateStep 100 for release and
     * translateLimit 200 for dragging.
     */
    public void setMaxTranslateY(float y) {
        this.translateStep = y/5f;
        translateLimit = translateStep*2f;
    }


    public void setImageDragger(ImageDragger imageDragger) {
        this.imageDragger = imageDragger;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Calls super first so ViewPager keeps tracking the gesture for horizontal paging. Its
        // answer is kept unless a vertical move replaces it below.
        boolean isIntercept = super.onInterceptTouchEvent(ev);
        switch (ev.getAction() & ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() == 1) {
                    // Only a single finger on an image whose scale is at most 1 may start a
                    // vertical drag.
                    if (imageDragger != null && imageDragger.getImageScale() <=1f) {
                        // Offsets are measured from the down point, so they accumulate over the
                        // whole gesture. For example, dx 10 and dy 40 with a slop of 24 counts as
                        // vertical and is intercepted.
                        float xDiff = Math.abs(ev.getX() - mDownX);
                        float yDiff = Math.abs(ev.getY() - mDownY);
                        //竖直位移大于水平位移时视为竖直拖动
                        if (xDiff < yDiff) {
                            isIntercept = yDiff > mTouchSlop;
                            verticalDrag = true;
                        }else{
                            verticalDrag = false;
                        }
                    }
                }
                break;
        }
        // A detected vertical drag is still not intercepted while scrolling is disabled.
        return scrollable && isIntercept;
    }




    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()&event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Sets the reference y. Because it is moved to the latest y after every move,
                // dragImage receives the step between two consecutive events, not the total
                // distance from the down point.
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    if (imageDragger != null && imageDragger.getImageScale() <=1f) {
                        if (verticalDrag) {
                            // Passes the previous y, the current y and translateLimit; the
                            // pointer-count and scale checks repeat those of the intercept pass.
                            imageDragger.dragImage(mDownY,event.getY(),translateLimit);
                        }
                    }
                }

                // Updated even when no drag happens, so the next step starts from this event.
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (imageDragger != null && imageDragger.getImageScale() <=1f) {
                    if (verticalDrag) {
                        // On lift, the dragger gets translateStep. verticalDrag and mDownY are
                        // then cleared so the next gesture starts from scratch.
                        imageDragger.releaseImage(translateStep);
                    }
                }
                verticalDrag = false;
                mDownY = 0;
                break;
        }
        // With scrolling disabled the pager consumes nothing and paging stops, but the dragImage
        // and releaseImage calls above still run.
        return scrollable && super.onTouchEvent(event);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}

/*
 * Scrolls a row of child views across a HorizontalScrollView one pixel at a time, looping forever.
 * addItem appends views to the inflated LinearLayout and adds each one's width plus left margin to
 * viewWidth. startScroll resets the position and posts run, which moves the layout's scroll x,
 * wraps it at either end and reposts itself. Touches are not consumed, so the row cannot be
 * dragged.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.meldatra.tmyl.R;

/**
 * 水平滚动的View，类似跑马灯效果
 * <p>
 * 填充需要显示的内容，可以是纯文本，也可以是包含图标、超链接等；
 * 默认循环显示
 * </p>
 *
 */
public class MarqueeView extends HorizontalScrollView implements Runnable {
    /**
     * 滚动显示内容
     */
    private LinearLayout contentLayout;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 滚动速度
     */
    private int scrollSpeed = 5;
    /**
     * 滚动位置
     */
    private int scrollPosition;
    /**
     * 滚动方向
     */
    private int scrollDirection = 1;
    /**
     * 屏幕宽度
     */
    private int screenWidth;
    /**
     * 控件宽度
     */
    private int viewWidth;
    /**
     * 控件间隔宽度
     */
    private int viewMargin = 20;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    void initView() {
        screenWidth = ((WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.scroll_content, null);
        addView(contentLayout);
    }

    public void setScreenWidth(int width) {
        this.screenWidth = width;
    }

    /**
     * measure(0, 0) uses an UNSPECIFIED spec, so the item takes its own preferred size. The margin
     * in effect at that moment is used, so setViewMargin only affects items added afterwards, and
     * viewWidth only grows.
     */
    public void addItem(View view) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(viewMargin, 0, 0, 0);
        view.setLayoutParams(lp);
        contentLayout.addView(view);
        view.measure(0, 0);
        viewWidth += view.getMeasuredWidth() + viewMargin;
    }

    public void startScroll() {
        // Removing pending callbacks first stops repeated calls from running two loops at once.
        removeCallbacks(this);
        scrollPosition = (scrollDirection == 1) ? viewWidth : -screenWidth;
        post(this);
    }

    public void setViewMargin(int viewMargin) {
        this.viewMargin = viewMargin;
    }

    public void setScrollSpeed(int scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public void setScrollDirection(int scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    @Override
    public void run() {
        switch (scrollDirection) {
            case 1:
                // Direction 1 counts scroll x down from viewWidth (content just off the left) to
                // -screenWidth (content just off the right), so the row moves right; direction 2
                // runs the other way. Example: viewWidth 300 and screenWidth 1080 give 1380
                // one-pixel steps per pass. Any other direction moves nothing but keeps reposting.
                contentLayout.scrollTo(scrollPosition, 0);
                scrollPosition--;
                if (-scrollPosition >= screenWidth) {
                    contentLayout.scrollTo(viewWidth, 0);
                    scrollPosition = viewWidth;
                }
                break;
            case 2:
                contentLayout.scrollTo(scrollPosition, 0);
                scrollPosition++;
                if (scrollPosition >= viewWidth) {
                    contentLayout.scrollTo(-screenWidth, 0);
                    scrollPosition = -screenWidth;
                }
                break;
        }

        // This is integer division: the default speed of 5 gives a 10 ms delay, speeds above 50
        // give 0, and the speed must not be 0.
        postDelayed(this, 50 / scrollSpeed);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

}

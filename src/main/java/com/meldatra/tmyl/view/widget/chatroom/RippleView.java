/*
 * Draws two filled concentric circles in the centre of the view whose radii grow and shrink
 * together, so they pulse like a ripple. The constructor reads colours, duration and radii from
 * styled attributes. init then builds one Circle per colour, plus an AnimatorSet of two
 * ObjectAnimators that drive each Circle's radius through its setRadius accessor. Attaching to a
 * window starts the set and records the start time, and each end of the set restarts it until more
 * than maxRunTime milliseconds have passed. onDraw paints the current radii and invalidates, so
 * frames keep coming while the animators change the values.
 */
package com.meldatra.tmyl.view.widget.chatroom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;

import com.meldatra.tmyl.R;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View {
    private int firstColor;
    private int secondColor;
    /**
     * Milliseconds for one outward pass of the outer circle; the inner circle uses 75% of it.
     * Defaults to 1000 when the attribute is absent.
     */
    private long duration;
    /**
     * Pixel sizes from getDimension, truncated to int; both default to 0, and if they are equal
     * the circles never change size.
     */
    private int startRadius, maxRadius;
    /**
     * Taken from the measure spec in onMeasure; halves of width and height give the circle centre.
     */
    private float width;
    private float height;
    private Context context;
    private List<Circle> circles;
    private AnimatorSet animatorSet;
    private long startTime;//记录公屏水波动画开始时间
    private long maxRunTime = 3000;//最长3s
    /**
     * Once set false, onAnimationEnd no longer restarts the set.
     */
    private boolean running = true;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes come from the RoomManagerRippleView styleable; the TypedArray must be
        // recycled once the values are read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoomManagerRippleView);
        firstColor = ta.getColor(R.styleable.RoomManagerRippleView_rippleFirstColor, Color.BLUE);
        secondColor = ta.getColor(R.styleable.RoomManagerRippleView_rippleSecondColor, Color.argb(60, 0, 0, 255));
        duration = ta.getInt(R.styleable.RoomManagerRippleView_rippleDuration, 1000);
        startRadius = (int) ta.getDimension(R.styleable.RoomManagerRippleView_rippleStartRadius, 0);
        maxRadius = (int) ta.getDimension(R.styleable.RoomManagerRippleView_rippleMaxRadius, 0);
        ta.recycle();

        // Must run after the attributes are read, because the circles and animator durations are
        // built from them.
        init();
    }

    private void init() {
        context = getContext();
        circles = new ArrayList<>();

        // The inner circle peaks halfway between the two radii: start 20 and max 60 give 20 + 40 /
        // 2 = 40.
        int firstStartRadius = startRadius + (maxRadius - startRadius) / 2;

        Paint firstPaint = new Paint();
        firstPaint.setColor(firstColor);
        firstPaint.setStyle(Paint.Style.FILL);
        firstPaint.setAntiAlias(true);
        // Circles are drawn in list order, so the second, larger circle (translucent blue by
        // default) is painted over this one.
        Circle firstCircle = new Circle(startRadius, firstStartRadius, firstPaint);
        circles.add(firstCircle);

        Paint secondPaint = new Paint();
        secondPaint.setColor(secondColor);
        secondPaint.setStyle(Paint.Style.FILL);
        secondPaint.setAntiAlias(true);
        Circle secondCircle = new Circle(startRadius, maxRadius, secondPaint);
        circles.add(secondCircle);

        setBackgroundColor(Color.TRANSPARENT);

        // The "radius" property is resolved by reflection to getRadius/setRadius on Circle, which
        // is why those accessors are marked @Keep.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofInt(firstCircle, "radius", new int[]{firstCircle.startRadius, firstCircle.maxRadius});
        objectAnimator1.setInterpolator(new DecelerateInterpolator(6f));
        // With the default duration of 1000 this gives 750 ms each way; the strong deceleration
        // makes the inner circle jump out quickly and then ease.
        objectAnimator1.setDuration((int) (duration * 0.75));
        // One repeat in REVERSE mode plays out and back once, so the outer animator lasts 2 ×
        // duration and the inner 1.5 × duration.
        objectAnimator1.setRepeatCount(1);
        objectAnimator1.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofInt(secondCircle, "radius", new int[]{secondCircle.startRadius, secondCircle.maxRadius});
        objectAnimator2.setInterpolator(new DecelerateInterpolator(1f));
        objectAnimator2.setDuration(duration);
        objectAnimator2.setRepeatCount(1);
        objectAnimator2.setRepeatMode(ObjectAnimator.REVERSE);

        animatorSet = new AnimatorSet();
        // The set ends only when the longer animator ends, so each cycle lasts 2 × duration.
        animatorSet.playTogether(objectAnimator1, objectAnimator2);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                long now = System.currentTimeMillis();
                // Example with the defaults: the first cycle ends near 2000 ms, which is under
                // 3000, so the set restarts; the next ends near 4000 ms and stops the loop. A
                // maxRunTime of 0 or less removes the limit.
                if (maxRunTime > 0 && now - startTime > maxRunTime) {
                    running = false;
                } else {//计算好当前时间和开始时间的时间差之后和设置的定时时间，决定是否继续播放
                    if (running) {
                        // Restarting from the end callback is what turns the one-shot set into a
                        // loop.
                        animatorSet.start();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircles(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard keeps a reattach from restarting a set that is still playing; the run-time
        // clock restarts only when the set does.
        if (!animatorSet.isStarted()) {
            startTime = System.currentTimeMillis();
            animatorSet.start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec size is used whatever the mode, so wrap_content takes all the space the parent
        // offers; setMeasuredDimension replaces what super set.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension((int) width, (int) height);

    }

    private void drawCircles(Canvas canvas) {
        canvas.save();

        for (int i = 0; i < circles.size(); i++) {

            Circle circle = circles.get(i);

            canvas.drawCircle(width / 2, height / 2, circle.radius, circle.paint);
        }

        // Circle.setRadius does not invalidate, so scheduling the next frame from inside the draw
        // is what makes radius changes appear on screen.
        invalidate();

        canvas.restore();
    }

    /**
     * Holds fixed start and end radii for its animator, and the current radius that the animator
     * writes and drawCircles reads.
     */
    public class Circle {
        int startRadius, maxRadius;
        int radius;
        Paint paint;

        Circle(int startRadius, int maxRadius, Paint paint) {
            this.startRadius = startRadius;
            this.maxRadius = maxRadius;
            this.radius = startRadius;
            this.paint = paint;
        }

        @Keep
        public int getRadius() {
            return radius;
        }

        @Keep
        public void setRadius(int radius) {
            this.radius = radius;
        }
    }
}

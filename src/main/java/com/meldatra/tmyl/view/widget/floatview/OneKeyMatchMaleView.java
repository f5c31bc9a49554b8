/*
 * A floating entry view that shows a random avatar on each timer tick and opens the match game
 * screen when clicked. A ScheduledTimer started in initView calls onTimerTick, which swaps the
 * guide avatar through Glide and cancels the timer when the accumulated tickCount reaches 10;
 * detaching from the window also cancels it. Touch handling lets the user drag the view inside its
 * parent, clamped to the parent's bounds, and on release slides it to the nearer left or right
 * edge. A press without movement falls through to normal click handling.
 */
package com.meldatra.tmyl.view.widget.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.helper.ScheduledTimer;
import com.meldatra.tmyl.view.activity.dating.MatchGameActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import top.androidman.SuperLinearLayout;

public class OneKeyMatchMaleView extends ConstraintLayout {

    @BindView(R.id.one_key_match_male_guide_head)
    CircleImageView oneKeyMatchMaleGuideHead;
    @BindView(R.id.one_key_match_male_guide)
    SuperLinearLayout oneKeyMatchMaleGuide;
    @BindView(R.id.one_key_match_male_anim)
    LottieAnimationView oneKeyMatchMaleAnim;
    private ScheduledTimer timer = new ScheduledTimer();
    private int tickCount;
    /**
     * Fifteen avatar drawables; each tick picks one uniformly at random, so the same image can
     * repeat.
     */
    private int[] headResIds = {
            R.drawable.img_okm_head1, R.drawable.img_okm_head2, R.drawable.img_okm_head3,
            R.drawable.img_okm_head4, R.drawable.img_okm_head5, R.drawable.img_okm_head6,
            R.drawable.img_okm_head7, R.drawable.img_okm_head8, R.drawable.img_okm_head9,
            R.drawable.img_okm_head10, R.drawable.img_okm_head11, R.drawable.img_okm_head12,
            R.drawable.img_okm_head13, R.drawable.img_okm_head14, R.drawable.img_okm_head15
    };

    public OneKeyMatchMaleView(Context context) {
        super(context);
        initView(context);
    }

    public OneKeyMatchMaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OneKeyMatchMaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context)
                .inflate(R.layout.view_one_key_match_male, this);
        ButterKnife.bind(this, root);
        setOnClickListener(this::onViewClick);
        // Scheduled with a 2-second interval; onTimerTick adds 2 to tickCount per tick to match.
        timer.schedule(2L, TimeUnit.SECONDS, (aLong) -> onTimerTick(context, aLong));
    }

    private void onViewClick(View view) {
        MatchGameActivity.start(getContext(), true);
    }

    private void onTimerTick(final Context context, long aLong) {
        // Incremented before the destroyed-activity check, so skipped ticks still count.
        tickCount += 2;
        if (context == null) {
            return;
        }
        // Ticks are skipped once the hosting activity is destroyed, so Glide does not load into
        // it.
        if (context instanceof FragmentActivity) {
            if (((FragmentActivity) context).isDestroyed()) {
                return;
            }
        }

        Glide.with(context)
                .load(headResIds[new Random().nextInt(headResIds.length)])
                .into(oneKeyMatchMaleGuideHead);

        // With 2 added per tick, this is the fifth tick; the equality check matches exactly 10 and
        // no other value.
        if (tickCount == 10) {
            if (null != timer) {
                timer.cancel();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != timer) {
            timer.cancel();
        }
    }

    private float touchX;
    private float touchY;
    /**
     * Set false on press and true once the finger has moved at least 2 pixels, so it marks a drag.
     */
    private boolean isTapping = true;
    /**
     * Both flags start true, and nothing shown here changes them.
     */
    private boolean snapToEdge = true;
    private boolean draggable = true;
    private int parentWidth = 0;
    private int parentHeight = 0;
    private int parentTopInWindow = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true whatever the children report keeps the whole gesture coming to this view,
        // so onTouchEvent sees MOVE and UP.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        if (draggable) {
            float touchMarginX = event.getRawX();
            float touchMarginY = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    isTapping = false;
                    touchX = touchMarginX;
                    touchY = touchMarginY;
                    // Parent size and window top are read on each press, so later moves are
                    // bounded against the parent's current layout.
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        int[] positions = new int[2];
                        parent.getLocationInWindow(positions);
                        parentHeight = parent.getMeasuredHeight();
                        parentWidth = parent.getMeasuredWidth();
                        parentTopInWindow = positions[1];
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {

                    // Moves whose raw point leaves the parent's area are ignored. The last touch
                    // point is kept, so the next in-bounds move is measured from it.
                    if ((touchMarginX < 0 || touchMarginX > parentWidth) || (touchMarginY < parentTopInWindow || touchMarginY > parentTopInWindow + parentHeight)) {
                        break;
                    }

                    float offsetX = touchMarginX - touchX;
                    float offsetY = touchMarginY - touchY;
                    if (!isTapping) {
                        // Once a move of 2 pixels or more is seen, the flag stays true for the
                        // rest of the gesture; offsets of (1,1) give about 1.41 and leave it
                        // false.
                        isTapping = Math.sqrt(offsetX * offsetX + offsetY * offsetY) >= 2;
                    }
                    float currentX = getX();
                    float currentY = getY();
                    float currentXTarget = currentX + offsetX;
                    float currentYTarget = currentY + offsetY;
                    float maxX = parentWidth - getWidth();
                    float maxY = parentHeight - getHeight();
                    // Clamps to [0, parent size minus view size]. With parentWidth 1080 and width
                    // 200, maxX is 880, so a target of 950 becomes 880 and -5 becomes 0.
                    currentXTarget = currentXTarget < 0 ? 0 : Math.min(currentXTarget, maxX);
                    currentYTarget = currentYTarget < 0 ? 0 : Math.min(currentYTarget, maxY);
                    setX(currentXTarget);
                    setY(currentYTarget);
                    touchX = touchMarginX;
                    touchY = touchMarginY;
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (snapToEdge && isTapping) {
                        // Compares the last raw x with half the parent width. With parentWidth
                        // 1080, a release at x 600 is past 540, so the view animates over 100 ms
                        // to x = 1080 - 200 = 880.
                        if (touchX <= (parentWidth >> 1)) {
                            touchX = 0;
                            animate().setInterpolator(new LinearInterpolator()).setDuration(100).x(touchX).start();
                        } else {
                            touchX = parentWidth - getWidth();
                            animate().setInterpolator(new LinearInterpolator()).setDuration(100).x(touchX).start();
                        }
                    }

                    break;
                }
            }
        }


        // After a drag the event is consumed here without calling super, so no click fires. A
        // press without movement goes to super, which delivers the click to onViewClick.
        return isTapping || super.onTouchEvent(event);
    }
}

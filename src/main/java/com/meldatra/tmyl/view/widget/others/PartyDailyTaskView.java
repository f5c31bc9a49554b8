/*
 * Shows a floating daily-task card that the user can drag inside its parent, and opens the task
 * page when its more-task button is clicked. The constructors inflate layout_party_daily_task into
 * the view and bind its children. bindTaskModel then fills in the label and top image for a task
 * kind. During a touch gesture the view records the parent's size and window position on
 * ACTION_DOWN, moves by each ACTION_MOVE delta clamped to the parent, and on ACTION_UP slides to
 * the nearer side edge if the gesture was a drag. The touch fields hold state for one gesture and
 * are reset on each down event.
 */
package com.meldatra.tmyl.view.widget.others;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.PartyTaskModel;
import com.meldatra.tmyl.comm.UiHelper;

public class PartyDailyTaskView extends FrameLayout {


    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_reward_coin)
    TextView tvRewardCoin;
    @BindView(R.id.btn_more_task)
    TextView btnMoreTask;


    private Context mContext;
    /**
     * Set false on each down event and true once the finger has moved at least 2 px; while it is
     * true, ACTION_UP snaps the view to an edge and onTouchEvent consumes events itself.
     */
    private boolean isTap = true;
    /**
     * Both flags start true and nothing in this class changes them, so dragging and snapping are
     * always active.
     */
    private boolean snapEnabled = true;
    private boolean touchEnabled = true;
    /**
     * Raw screen coordinates of the previous touch point; they are updated on every move, so on
     * ACTION_UP they hold the last move position rather than the down position.
     */
    private float touchDownX, touchDownY;
    /**
     * Parent size and window top, captured on each ACTION_DOWN; they stay 0 until the first touch
     * and keep their old values if the view has no parent at that moment.
     */
    private int parentWidth = 0;
    private int parentHeight = 0;
    private int parentTop = 0;


    public PartyDailyTaskView(@NonNull Context context) {
        this(context, null);
    }

    public PartyDailyTaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and bound once per instance.
     */
    public PartyDailyTaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Inflating with this view as root attaches the layout's views directly under this
        // FrameLayout, and binding against that root fills the @BindView fields.
        View rootView = layoutInflater.inflate(R.layout.layout_party_daily_task, this);
        ButterKnife.bind(this, rootView);
    }

    /**
     * A null model is ignored; DAILY and NEW_USER each set the label text and top image, and any
     * other value leaves both unchanged.
     */
    public void bindTaskModel(PartyTaskModel taskModel) {
        if (taskModel == null) {
            return;
        }
        switch (taskModel) {
            case DAILY:
                tvTaskName.setText("做派对任务");
                ivTopBg.setImageResource(R.drawable.party_task_top);
                break;
            case NEW_USER:
                tvTaskName.setText("做萌新任务");
                ivTopBg.setImageResource(R.drawable.anchor_task_top);
                break;
            default:

                break;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    /**
     * 处理单击事件
     */
    @SingleClick
    @OnClick
    public void onClick() {
        // The cast requires the view to have been created with an Activity context; any other
        // Context type throws ClassCastException here.
        UiHelper.getInstance().openTaskPage((Activity) mContext);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The super call still delivers the event to the children and to onTouchEvent, but
        // returning true in every case keeps this view as the target for the rest of the gesture,
        // whatever the children return.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            float touchCurrentX = event.getRawX();
            float touchCurrentY = event.getRawY();
            ViewGroup parent;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isTap = false;
                    touchDownX = touchCurrentX;
                    touchDownY = touchCurrentY;

                    parent = (ViewGroup) getParent();
                    if (parent != null) {
                        int[] parentLocation = new int[2];
                        parent.getLocationInWindow(parentLocation);
                        parentHeight = parent.getMeasuredHeight();
                        parentWidth = parent.getMeasuredWidth();
                        parentTop = parentLocation[1];
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (snapEnabled) {
                        if (isTap) {
                            // Snaps by horizontal position: with parentWidth 1080 the midpoint is
                            // 540, so a last touch X of 500 goes to x = 0, and one of 700 goes to
                            // 1080 minus the view width, e.g. 880 for a 200 px view.
                            if (touchDownX <= parentWidth >> 1) {
                                touchDownX = 0;
                                // 贴至屏幕左侧
                                animate().setInterpolator(new LinearInterpolator())
                                        .setDuration(100L)
                                        .x(touchDownX)
                                        .start();

                            } else {
                                // 贴至屏幕右侧
                                touchDownX = parentWidth - getWidth();
                                animate().setInterpolator(new LinearInterpolator())
                                        .setDuration(100L)
                                        .x(touchDownX)
                                        .start();
                            }
                        }


                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // 判断按压事件作用范围  不在父控件内不做操作
                    if (touchCurrentX < 0 || touchCurrentY < parentTop
                            || touchCurrentX > parentWidth
                            || touchCurrentY > parentHeight + parentTop) {
                        break;
                    }

                    // Deltas are measured from the previous move point, not the down point,
                    // because touchDownX and touchDownY are advanced at the end of every move.
                    float diffX = touchCurrentX - touchDownX;
                    float diffY = touchCurrentY - touchDownY;
                    if (!isTap) {
                        // Once a single step reaches 2 px (for example diffX 1.2 and diffY 1.6
                        // give exactly 2), the gesture counts as a drag until the next down event.
                        isTap = Math.sqrt(diffX * diffX + diffY * diffY) >= 2;
                    }
                    // 移动 View
                    float viewX = getX();
                    float viewY = getY();
                    float viewNextX = viewX + diffX;
                    float viewNextY = viewY + diffY;

                    // 不能移出父控件
                    float maxX = parentWidth - getWidth();
                    // The clamp keeps the whole view inside the parent: with parentWidth 1080 and
                    // a view width of 200, maxX is 880, so a proposed x of 900 becomes 880 and -15
                    // becomes 0.
                    float maxY = parentHeight - getHeight();
                    if (viewNextX < 0) {
                        viewNextX = 0;
                    } else if (viewNextX > maxX) {
                        viewNextX = maxX;
                    }
                    if (viewNextY < 0) {
                        viewNextY = 0;
                    } else if (viewNextY > maxY) {
                        viewNextY = maxY;
                    }

                    setX(viewNextX);
                    setY(viewNextY);

                    touchDownX = touchCurrentX;
                    touchDownY = touchCurrentY;
                    break;
            }
        }
        //消费事件 避免冲突
        if (isTap) {
            // A drag is consumed here, so the FrameLayout default handling runs only before the 2
            // px threshold is reached.
            return true;
        }
        return super.onTouchEvent(event);
    }


}

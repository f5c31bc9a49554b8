/*
 * Shows an incoming QaMessage as a short-lived floating card with the sender's portrait, name and
 * content, and slides it in and out with the platform slide animations. initView fills the card
 * from the qaMessage parcelable extra and schedules the card to finish after 15000 ms, which is 15
 * seconds. Clicks on the close button and the card body go through onViewClicked, which builds an
 * AspectJ join point for handleSingleClick. That method throttles repeat clicks and passes the
 * allowed ones to handleFloatClick, which opens a private chat with the sender for a body click
 * and closes the card in every case.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.message.content.QaMessage;

import io.rong.imlib.model.Conversation;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class QaMsgFloatViewActivity extends BaseActivity {
    /**
     * initJoinPoints builds this once from the static initializer, and all clicks of all instances
     * share it.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;
    @BindView(R.id.floating_msg_close)
    TextView floatingMsgClose;
    @BindView(R.id.floating_msg_content)
    TextView floatingMsgContent;
    @BindView(R.id.floating_msg_head)
    ImageView floatingMsgHead;
    @BindView(R.id.floating_msg_name)
    TextView floatingMsgName;
    @BindView(R.id.floating_msg_reply)
    TextView floatingMsgReply;
    private QaMessage qaMessage;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("QaMsgFloatViewActivity.java", QaMsgFloatViewActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.activity.other.QaMsgFloatViewActivity", "android.view.View", "view", "", "void"), 65);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qamsg;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Set before super.onCreate so the slide applies to this activity's opening.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        super.onCreate(bundle);
    }

    @Override
    public void initView(Bundle bundle) {
        this.qaMessage = (QaMessage) getIntent().getParcelableExtra("qaMessage");
        // The message and its user info must be present, or this throws; a missing portrait is skipped.
        if (this.qaMessage.getUserInfo().getPortraitUri() != null) {
            ImageLoader.loadImage(this.qaMessage.getUserInfo().getPortraitUri().toString(), this.floatingMsgHead);
        }
        this.floatingMsgName.setText(this.qaMessage.getUserInfo().getName());
        this.floatingMsgContent.setText(this.qaMessage.getContent());
        // The 15000 ms close runs on the shared main thread handler; the runnable keeps this
        // activity reachable until it fires.
        MainThreadPoster.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                QaMsgFloatViewActivity.this.closeFloatingView();
            }
        }, 15000);
    }

    private void closeFloatingView() {
        finish();
    }

    @OnClick
    public void onViewClicked(View view) {
        // The join point carries this activity and, as its argument, the clicked view for the
        // advice to read back.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        handleSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Around advice of SingleClickAspect: drops repeated clicks within the configured interval,
    // except for the view ids listed in the annotation.
    private static final void handleSingleClick(QaMsgFloatViewActivity qaMsgFloatViewActivity, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean annotated;
        int interval;
        try {
            // @SingleClick on onViewClicked supplies the interval and the excepted ids; without it
            // the interval is 500.
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            if (!(method == null || !method.isAnnotationPresent(SingleClick.class))) {
                annotated = true;
            } else {
                annotated = false;
            }
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            } else {
                interval = 500;
            }
            // Without a view among the arguments, only the interval check at the end decides.
            View clickedView = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (annotated) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    int[] except = annotation.except();
                    int length = except.length;
                    int exceptIndex = 0;
                    // An excepted id skips the interval check but still records the click time
                    // that SingleClickAspect shares, so a throttled click right after it is
                    // measured from this one.
                    while (true) {
                        if (exceptIndex >= length) {
                            break;
                        } else if (except[exceptIndex] == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleFloatClick(qaMsgFloatViewActivity, view, proceedingJoinPoint);
                            return;
                        } else {
                            exceptIndex++;
                        }
                    }
                    String[] exceptIdName = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    int nameCount = exceptIdName.length;
                    int nameIndex = 0;
                    while (nameIndex < nameCount) {
                        // Names are resolved through getIdentifier in the clicked view's package
                        // at each click; an unknown name gives 0 and so matches only a view whose
                        // id is 0.
                        if (resources.getIdentifier(exceptIdName[nameIndex], "id", clickedView.getContext().getPackageName()) != id) {
                            nameIndex++;
                        } else {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleFloatClick(qaMsgFloatViewActivity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // canClick decides against the last stamped time; an allowed click stamps the new
                // time before handleFloatClick runs.
                if (singleClickAspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleFloatClick(qaMsgFloatViewActivity, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached with no view argument or after a refusal above; canClick is asked again with
            // the same interval.
            if (singleClickAspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleFloatClick(qaMsgFloatViewActivity, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any exception in the throttling steps still handles the click, without throttling
            // and with no time stamped.
            handleFloatClick(qaMsgFloatViewActivity, view, proceedingJoinPoint);
        }
    }

    private static final void handleFloatClick(QaMsgFloatViewActivity qaMsgFloatViewActivity, View view, JoinPoint joinPoint) {
        // floating_msg_ll is the card body; the close button matches no case and goes on to the
        // finish below.
        switch (view.getId()) {
            case R.id.floating_msg_ll:
                // Opening the chat needs the sender's user info; without it the card just closes.
                if (qaMsgFloatViewActivity.qaMessage.getUserInfo() != null) {
                    // A missing portrait URI is passed on as null.
                    RongCloudManager.getInstance().startConversation(qaMsgFloatViewActivity, Conversation.ConversationType.PRIVATE, qaMsgFloatViewActivity.qaMessage.getUserInfo().getUserId(), qaMsgFloatViewActivity.qaMessage.getUserInfo().getName(), qaMsgFloatViewActivity.qaMessage.getUserInfo().getPortraitUri() == null ? null : qaMsgFloatViewActivity.qaMessage.getUserInfo().getPortraitUri().toString(), ChatSource.LINK_NOTICE);
                    break;
                }
                break;
        }
        // Every click that reaches here closes the card, after the chat has been started for a
        // body click.
        qaMsgFloatViewActivity.finish();
    }

    @Override
    public void finish() {
        // Applying the slide after super.finish makes the card leave with the same animation pair
        // it came in with.
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}

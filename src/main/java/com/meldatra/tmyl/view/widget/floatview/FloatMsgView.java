/*
 * Shows an incoming chat message as a dismissable banner inside a parent FrameLayout. show stores
 * the message, fills in the avatar, name and content preview, and starts a countdown that removes
 * the view when it completes. The view also listens for user-info updates, so the sender's avatar
 * and name can be filled in later if they were not cached at show time. A tap, detected in
 * onTouchEvent and routed through performClick, dismisses the banner and opens a conversation with
 * the sender. An upward swipe only dismisses it. The parent is held through a weak reference.
 */
package com.meldatra.tmyl.view.widget.floatview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.helper.CountDownTimer;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.message.content.ImGiftMessage;
import com.meldatra.tmyl.message.content.MomentAndGiftMessage;

import io.rong.imkit.model.ChatSource;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.lang.ref.WeakReference;

public class FloatMsgView extends FrameLayout implements RongUserInfoManager.UserDataObserver {

    @BindView(R.id.float_msg_iv)
    ImageView floatMsgIv;
    @BindView(R.id.float_msg_name)
    TextView floatMsgName;
    @BindView(R.id.float_msg_content)
    TextView floatMsgContent;
    @BindView(R.id.float_msg_reply)
    TextView floatMsgReply;

    private float downX;
    private float downY;
    /**
     * Shared across calls to show; each call cancels any running countdown before starting a new
     * one, so repeated messages restart the timeout.
     */
    private CountDownTimer countDownTimer = new CountDownTimer();

    /**
     * The last shown message, read by click and user-update handling; it is null until show is
     * called.
     */
    private Message message;
    private WeakReference<FrameLayout> parentRef;

    public FloatMsgView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_float_msg, this);
        ButterKnife.bind(this, root);
        // Registered once per instance here; dismiss and onDetachedFromWindow unregister it.
        RongUserInfoManager.getInstance().addUserDataObserver(this);
        setOnClickListener(this::onContentClick);
    }

    private void onContentClick(View view) {
        // Dismisses before opening the conversation, so the banner goes away even while message is
        // still null.
        dismiss();
        if (null != message) {
            UserManager.getInstance().startConversation(getContext(), message.getConversationType(), message.getSenderUserId(), ChatSource.LINK_NOTICE);
        }
    }


    public void show(FrameLayout parent, Message message) {
        // Replacing the weak reference drops the previous parent without removing this view from
        // it.
        if (parentRef != null && parentRef.get() != null) {
            parentRef.clear();
        }
        parentRef = new WeakReference<>(parent);

        this.message = message;
        update(message);

        countDownTimer.cancel();
        // Counts from 5 with an empty per-tick handler; only completion matters, and it calls
        // dismiss.
        countDownTimer.start(5, new CountDownTimer.TickListener() {
            @Override
            public void onTick(Long aLong) {
            }

            @Override
            public void onComplete() {
                dismiss();
            }
        });
    }

    private void dismiss() {
        // Any exception from the observer manager or the parent is printed and swallowed, so the
        // caller never sees it.
        try {
            RongUserInfoManager.getInstance().removeUserDataObserver(this);
            if (parentRef != null && parentRef.get() != null) {
                parentRef.get().removeView(this);
                parentRef.clear();
                parentRef = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RongUserInfoManager.getInstance().removeUserDataObserver(this);
    }

    @Override
    public void onUserUpdate(UserInfo userInfo) {
        // Only updates for the sender of the current message are applied; profile changes of other
        // users are ignored.
        if (null != message && null != userInfo && TextUtils.equals(message.getSenderUserId(), userInfo.getUserId())) {
            if (null != userInfo.getPortraitUri()) {
                ImageLoader.load(userInfo.getPortraitUri().toString(), floatMsgIv);
            } else {
                floatMsgIv.setImageResource(R.drawable.ic_head_default2);
            }
            // String concatenation turns a null name into the text "null" rather than throwing.
            floatMsgName.setText("" + userInfo.getName());
        }
    }


    @Override
    public void onGroupUpdate(Group group) {
    }

    @Override
    public void onGroupUserInfoUpdate(GroupUserInfo newUserInfo) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                // A tap is a release within 10 pixels of the press on both axes, for example down
                // (40,20) and up (45,27); performClick then runs onContentClick.
                if (Math.abs(upX - downX) < 10 && Math.abs(upY - downY) < 10) {
                    performClick();
                } else {
                    // Example: down (40,120) and up (50,30) give |dx|=10 < |dy|=90 with dy
                    // negative, which is an upward swipe, so the banner is dismissed. Downward or
                    // mostly horizontal swipes do nothing.
                    if (Math.abs(upX - downX) < Math.abs(upY - downY) && upY - downY < 0) {
                        //Y轴滑动距离大于X轴，y小于0时向上滑动，关闭界面
                        dismiss();
                    }
                }
                break;
        }

        // Always consuming the event keeps the view receiving the ACTION_UP that follows
        // ACTION_DOWN.
        return true;
    }

    /**
     * Sets a bracketed placeholder for image, voice and MomentAndGiftMessage content, the text
     * itself for text messages, and the gift name for gift messages; any other content type leaves
     * the previous text. Returns true when cached user info exists for the sender. Returns false
     * when it falls back to the default avatar and the raw sender id, which onUserUpdate may
     * replace later.
     */
    private boolean update(Message message) {
        if (message.getContent() instanceof ImageMessage) {
            floatMsgContent.setText("[图片]");
        } else if (message.getContent() instanceof VoiceMessage) {
            floatMsgContent.setText("[语音]");
        } else if (message.getContent() instanceof MomentAndGiftMessage) {
            floatMsgContent.setText("[搭讪消息]");
        } else if (message.getContent() instanceof TextMessage) {
            floatMsgContent.setText(""+((TextMessage) message.getContent()).getContent());
        } else if (message.getContent() instanceof ImGiftMessage) {
            floatMsgContent.setText("礼物["+((ImGiftMessage) message.getContent()).getGiftName()+"]");
        }
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        if (null != userInfo) {
            if (null != userInfo.getPortraitUri()) {
                ImageLoader.load(userInfo.getPortraitUri().toString(), floatMsgIv);
            } else {
                floatMsgIv.setImageResource(R.drawable.ic_head_default2);
            }
            floatMsgName.setText("" + userInfo.getName());
            return true;
        } else {
            floatMsgIv.setImageResource(R.drawable.ic_head_default2);
            floatMsgName.setText("" + message.getSenderUserId());
            return false;
        }
    }
}

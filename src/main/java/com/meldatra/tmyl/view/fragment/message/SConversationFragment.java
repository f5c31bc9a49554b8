/*
 * Runs one chat conversation on top of the IM kit's conversation fragment: it reads target,
 * source, title and type from the conversation URI and wires the gift, picture and call buttons.
 * Sending text or an image first goes through ChatPresenter.checkBeforeSend, and the response may
 * show a hint, ask for confirmation or pass the send on to the kit. A pre-chat info request
 * started in onViewCreated comes back through onBeforeChatInfo or onChatError. onBeforeChatInfo
 * sets the fee label, button visibility, tips and dialogs, and stores the toast that later gates
 * the picture button. Each lifecycle callback pushes a FragmentEvent into one BehaviorSubject, so
 * presenter requests can be bound to this fragment's lifecycle.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.AddEntry;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.bean.response.ChatSwitchConfig;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.BlockedUserList;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.AppSettings;
import com.meldatra.tmyl.comm.PhotoPicker;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.ChatContract;
import com.meldatra.tmyl.data.CallModel;
import com.meldatra.tmyl.presenter.ChatPresenter;
import com.meldatra.tmyl.message.content.ChatBottomTipMessage;
import com.meldatra.tmyl.message.content.MsgType;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.widget.chat.ChatTipView;
import com.meldatra.tmyl.view.widget.dialog.CommBtnLeftAndRightDialog;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Serves as its own click listener, Rx lifecycle provider, presenter view and the kit's send
 * listener, so each of these callbacks lands on this one instance.
 */
public class SConversationFragment extends ConversationFragment implements View.OnClickListener, com.trello.rxlifecycle2.LifecycleProvider, ChatContract.View, RongIM.OnSendMessageListener {
    /**
     * Replays the latest lifecycle event to each new subscriber; bindToLifecycle and
     * bindUntilEvent read from it, so a binding can only end on time if the callbacks below emit
     * their events.
     */
    private final io.reactivex.subjects.BehaviorSubject<com.trello.rxlifecycle2.android.FragmentEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();
    private String title;
    private String targetId;
    private ChatSource chatSource;
    private ChatPresenter chatPresenter;
    private RongExtension rongExtension;
    private ChatTipView chatTipView;
    private TextView msgFeeText;
    private TextView userSelfIdText;
    private LinearLayout moreLayout;
    private RelativeLayout bottomBarLayout;
    private ImageView giftButton;
    private ImageView picButton;
    private ImageView callButton;
    /**
     * Holds the text from the last pre-chat info response; while it is non-empty, the picture
     * button only shows it as a toast and skips the server check.
     */
    private String sendPicBlockToast;
    /**
     * Parsed from the URI's last path segment; it is used when sending picked images and to decide
     * whether a typing status is sent.
     */
    private Conversation.ConversationType mConversationType;
    private Uri conversationUri;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW is announced before the presenter exists, so requests started later in this
        // method can be bound to the view's lifecycle.
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.CREATE_VIEW);
        chatPresenter = new ChatPresenter();
        // Attached before the two requests at the end of this method, whose results come back
        // through onBeforeChatInfo and onChatError.
        chatPresenter.attachView(this);

        conversationUri = getUri();
        targetId = conversationUri.getQueryParameter("targetId");
        String chatSourceStr = conversationUri.getQueryParameter("chatSource");
        // An absent or empty chatSource becomes null; a value that names no ChatSource constant
        // makes valueOf throw IllegalArgumentException.
        chatSource = TextUtils.isEmpty(chatSourceStr) ? null : ChatSource.valueOf(chatSourceStr);
        title = conversationUri.getQueryParameter("title");
        // The last path segment must name a ConversationType constant once upper-cased; for
        // example "private" becomes PRIVATE, and Locale.US keeps that mapping the same whatever
        // the device language.
        mConversationType = Conversation.ConversationType.valueOf(
                conversationUri.getLastPathSegment().toUpperCase(Locale.US));

        // The tip view is built in code and added to the placeholder layout; showBottomTip draws
        // into it.
        chatTipView = new ChatTipView(getActivity());
        ViewGroup chatTipLayout = findViewById(view, R.id.rc_chattip_layout);
        chatTipLayout.addView(chatTipView);

        rongExtension = findViewById(view, R.id.rc_extension);
        msgFeeText = findViewById(view, R.id.rc_msg_fee);
        userSelfIdText = findViewById(view, R.id.conversation_user_self_id);
        moreLayout = findViewById(view, R.id.ext_main_more);
        bottomBarLayout = findViewById(view, R.id.ext_main_bar_buttom);
        giftButton = findViewById(view, R.id.ext_main_more_gift);
        picButton = findViewById(view, R.id.ext_main_more_pic);
        callButton = findViewById(view, R.id.ext_main_more_call);
        // This first visibility holds only until updateSwitchConfig, which sets the gift button
        // again from the server's switch config.
        giftButton.setVisibility(UserManager.getInstance().getUserInfo().isHideAllPrice() ? View.GONE : View.VISIBLE);
        giftButton.setOnClickListener(this);
        picButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        // 拦截语音消息
        rongExtension.findViewById(R.id.rc_audio_input_toggle).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final SConversationFragment fragment = SConversationFragment.this;
                if (fragment != null)
                    fragment.onVoiceInputToggleTouch(v, event);
                // Returning false leaves the touch unconsumed, so the kit's own audio-toggle
                // handling still runs after onVoiceInputToggleTouch.
                return false;
            }
        });

        String selfId = UserManager.getInstance().getUserInfo().getShortId();
        // When the short id is empty, the label keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(selfId))
            userSelfIdText.setText(selfId);

        // Registered on the shared RongIM instance, so onSend and onSent run for messages sent
        // through the kit while this listener is set.
        RongIM.getInstance().setSendMessageListener(this);

        // The answer fills the fee label, the tips and the button visibility through
        // onBeforeChatInfo.
        chatPresenter.getBeforeChatInfo(targetId, chatSource);
        chatPresenter.markMessagesReadDelayed(targetId);
    }

    /**
     * Shows a tip only when its target matches this conversation, so tips meant for other chats
     * are dropped; a null message is ignored.
     */
    public void showBottomTip(ChatBottomTipMessage message) {
        if (message == null)
            return;

        if (TextUtils.equals(message.getTargetId(), targetId)) {
            chatTipView.showTip(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.RESUME);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ext_main_more_gift:
                // Opens the gift dialog in send-only mode for this target, with onGiftSent as its
                // callback.
                UiHelper.getInstance().showGiftDialog(getFragmentManager(), targetId, null, null, AddEntry.SEND_GIFT_ONLY, SConversationFragment::onGiftSent);
                break;
            case R.id.ext_main_more_pic:
                if (!TextUtils.isEmpty(sendPicBlockToast)) {
                    UiHelper.getToastUtil().showToast(getActivity(), sendPicBlockToast);
                    return;
                }
                // Final copies for the anonymous observer, which needs the button and this
                // fragment as the picker's host.
                final View v = view;
                final SConversationFragment fragment = this;
                // The button is disabled on subscribe and enabled again on error or success, so a
                // second tap cannot start another check while one is pending.
                chatPresenter.checkBeforeSend(targetId, MsgType.IMAGE, null, new ApiObserver<BeforeSendCheckResponse>() {
                    @Override
                    public void onError(ApiException f_) {
                        v.setClickable(true);
                        UiHelper.getToastUtil().showToast(getActivity(), f_.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        v.setClickable(false);
                    }

                    @Override
                    public void onNext(BeforeSendCheckResponse response) {
                        v.setClickable(true);

                        // Inside a room or a call the in-call picker is opened instead; both use
                        // request code 1, which onActivityResult matches.
                        if (RoomManager.getInstance().isInRoom() || RongCloudManager.getInstance().isInCall()) {
                            PhotoPicker.openPickerInCall(fragment, 1);
                        } else {
                            PhotoPicker.openPicker(fragment, 1);
                        }
                    }
                });
                break;
            case R.id.ext_main_more_call:
                // The call is tagged with CallSource.CHAT so it is marked as started from a chat.
                RongCloudManager.getInstance().startCall(getActivity(), targetId, CallSource.CHAT);
                break;
        }
    }

    /**
     * Replaces the kit's send button handling: targets in BlockedUserList.IDS send straight
     * through the kit, and all others wait for the server check. v is null when sendQuickReply
     * calls this, hence the null checks below.
     */
    @Override
    public void onSendToggleClick(final View v, final String text) {

        if (BlockedUserList.IDS.contains(targetId)) {
            super.onSendToggleClick(v, text);
            return;
        }
        chatPresenter.checkBeforeSend(targetId, MsgType.TEXT, text, new ApiObserver<BeforeSendCheckResponse>() {
            @Override
            public void onError(ApiException f_) {
                // A result that arrives after the activity has finished or been destroyed is
                // dropped, because the toast needs a live activity.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                    return;
                if (v != null)
                    v.setClickable(true);
                UiHelper.getToastUtil().showToast(getActivity(), f_.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (v != null)
                    v.setClickable(false);
            }

            @Override
            public void onNext(BeforeSendCheckResponse response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                    return;
                if (v != null)
                    v.setClickable(true);

                // popCode 1 shows a hint and drops the message; 2 asks for confirmation and sends
                // only on the left button; a null or any other code sends at once.
                if (response.getPopCode() != null) {
                    switch (response.getPopCode()) {
                        case 1:
                            UiHelper.getInstance().showHintDialog(getActivity(), getString(R.string.hint),
                                    response.getPopContent(),
                                    getString(R.string.i_know));
                            // 提示
                            return;
                        case 2:
                            // 确认框
                            UiHelper.getInstance().showLeftRightDialog(getActivity(),
                                    getString(R.string.warn),
                                    response.getPopContent(), null,
                                    "继续发送", "取消发送",
                                    new CommBtnLeftAndRightDialog.CommBtnLeftAndRightListener() {
                                        @Override
                                        public void onLeftBtnClick() {
                                            // The left button sends; the right button does
                                            // nothing, so the typed text is not sent.
                                            afterSendToggle(v, text);
                                        }

                                        @Override
                                        public void onRightBtnClick() {
                                        }
                                    });
                            return;
                        default:
                            break;
                    }
                }
                afterSendToggle(v, text);
            }
        });
    }

    /**
     * Performs the real send, then nudges anchors about short replies. Example: an anchor sends
     * "ok" (length 2, under 5) while the stored hint count is 3 (under 10), so a bottom tip is
     * shown. A reply of five or more characters gets no tip.
     */
    private void afterSendToggle(View v, String text) {
        // Calls the kit's handler directly rather than this class's override, so the server check
        // does not run a second time.
        super.onSendToggleClick(v, text);

        if (!BlockedUserList.IDS.contains(targetId)
            && UserManager.getInstance().getUserInfo().isAnchor()) {
            // 主播回复少于5个字且提示计数少于10时，在底部添加提醒信息
            if (!TextUtils.isEmpty(text) && text.length() < 5
                && DatabaseManager.getInstance().getChatTextLengthHintManager()
                    .getHintCount(UserManager.getInstance().getUserInfo().getId()) < 10) {
                // Built with this conversation's targetId, so showBottomTip accepts it.
                showBottomTip(new ChatBottomTipMessage(targetId, 5,
                        null, getString(R.string.chat_reply_length_less), null));
            }
        }
    }

    private static void onGiftSent(String targetId1, GiftVO gift) {
    }

    @Override
    public Message onSend(Message message) {
        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        // Runs after each sent message, whatever the error code.
        CallModel.getInstance().handleBlockedConnection();

        if (BlockedUserList.IDS.contains(targetId)) {
            return false;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1, the code both pickers are opened with, is
        // handled.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1) {
                // Only the first picked photo is sent, as a file URI built from its path, since
                // the pickers were opened for one image.
                ArrayList<Photo> resultlist = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                int burnDuration = UserManager.getInstance().getUserInfo().getBurnDuration();
                // The burn flag is on whenever the user's burn duration is positive: a duration of
                // 10 sends the image with the flag on and 10 as its duration, while 0 sends it
                // with the flag off.
                SendImageManager.getInstance().sendImages(mConversationType, targetId, Collections.singletonList(Uri.parse("file://" + resultlist.get(0).path)), false, burnDuration > 0, burnDuration);
                if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                    // A typing status with the image message type is sent only in private
                    // conversations.
                    RongIMClient.getInstance().sendTypingStatus(mConversationType, targetId, "RC:ImgMsg");
                }
            }
        }
    }

    @Override
    public void onChatError(int errorCode, String message) {
        // Only error code 3 is handled: it shows a confirm dialog whose button closes the host
        // activity. Every other code is ignored.
        if (errorCode == 3) {
            UiHelper.getCommonDialog().showConfirmDialog(getActivity(), getString(R.string.hint),
                    message, getString(R.string.confirm), v -> finishActivity(v));
        }
    }

    private void finishActivity(View v) {
        getActivity().finish();
    }

    @Override
    public void onBeforeChatInfo(BeforeChatInfoResponse response) {
        // The user info cache and the button visibility are refreshed before the tips and fee
        // label are shown.
        refreshUserInfo(response);
        updateSwitchConfig(response);
        showBottomTip(response.getBottomTipMsg());
        // 发送图片拦截提示
        sendPicBlockToast = response.getSendPicBlockToast();
        // The fee label appears only when all four hold: role NORMAL, not in live audit mode,
        // prices not hidden, and a message price above zero. For example, a price of 0 hides it.
        if (UserManager.getInstance().getUserInfo().getRole() == Role.NORMAL
            && !AppSettings.getInstance().isLiveAuditMode()
            && !UserManager.getInstance().getUserInfo().isHideAllPrice()
            && response.getMsgPrice() > 0) {
            msgFeeText.setVisibility(View.VISIBLE);
            msgFeeText.setText(getString(R.string.chat_msg_fee_coin, response.getMsgPrice()));
        } else {
            msgFeeText.setVisibility(View.GONE);
        }
        ((ConversationActivity) getActivity()).showRemark(response.getRemark());


        // A non-empty connect-helper tip is shown as a one-button dialog with no click action.
        if (!TextUtils.isEmpty(response.getConnectHelperTip())) {
            UiHelper.getCommonDialog().showConfirmDialog(getActivity(), getString(R.string.hint),
                    response.getConnectHelperTip(),
                    getString(R.string.i_know), null);
        }
        // The alert is shown only to anchors, only when the server sets the flag and sends a
        // message, and only while the "sp.msg.notice.alert" preference is still false.
        if (UserManager.getInstance().getUserInfo().isAnchor()
            && response.isIsalert()
            && !TextUtils.isEmpty(response.getAlertMsg())
            && !SharedPrefsHelper.getInstance().getBoolean("sp.msg.notice.alert", false)) {
            // Users on the old chat-price version get the dialog with a don't-ask-again option;
            // everyone else gets the level dialog with the target level. The seconds become
            // milliseconds in both cases, so 5 becomes 5000.
            if (UserManager.getInstance().getUserInfo().isOldChatPriceVersion()) {
                UiHelper.getInstance().showAlertDialog(getActivity(),
                        response.getAlertMsg(),
                        getString(R.string.dont_ask_again),
                        getString(R.string.confirm), response.getSecond() * 1000);
            } else {
                UiHelper.getInstance().showLevelAlertDialog(getFragmentManager(), response.getAlertMsg(),
                        response.getTargetLv(), response.getSecond() * 1000);
            }
        }
    }

    /**
     * Does nothing when the response or its switch config is null. Otherwise each hide flag maps
     * to GONE and a cleared flag to VISIBLE, and this replaces the gift visibility set in
     * onViewCreated.
     */
    private void updateSwitchConfig(BeforeChatInfoResponse bfcr) {
        if (bfcr == null || bfcr.getSwitchConfig() == null) {
            return;
        }

        ChatSwitchConfig config = bfcr.getSwitchConfig();
        rongExtension.setVisibility(config.isHideBottomSendBox() ? View.GONE : View.VISIBLE);
        giftButton.setVisibility(config.isHideSendGift() ? View.GONE : View.VISIBLE);
        picButton.setVisibility(config.isHideSendPicMsg() ? View.GONE : View.VISIBLE);
        // Live audit mode hides the call button even when the config allows calls.
        callButton.setVisibility(config.isHideCall() || AppSettings.getInstance().isLiveAuditMode() ? View.GONE : View.VISIBLE);

        if (config.isShowQuickReply()) {
            // A quick reply picked in this dialog is sent through sendQuickReply.
            UiHelper.getInstance().showQuickReplyDialog(getActivity(), text -> sendQuickReply(text));
        }
    }

    private void sendQuickReply(String text) {
        // A null view routes the quick reply through the same server check as typed text; the null
        // checks in onSendToggleClick cover the missing button.
        onSendToggleClick(null, text);
    }

    private void refreshUserInfo(BeforeChatInfoResponse response) {
        if (response != null) {
            // Updates the kit's cached name and avatar for the target, so the conversation shows
            // the server's current values.
            RongCloudManager.getInstance().refreshUserInfoCache2(response.getTargetUid(),
                    response.getNickname(),
                    response.getAvatar());
        }
    }

    @Override
    public com.trello.rxlifecycle2.LifecycleTransformer bindUntilEvent(Object o) {
        // Casts its argument to FragmentEvent, so any other type throws ClassCastException.
        return bindUntilEvent((com.trello.rxlifecycle2.android.FragmentEvent) o);
    }

    @Override
    public io.reactivex.Observable lifecycle() {
        // hide() hands out the events as a plain Observable, so callers can subscribe but cannot
        // push events.
        return lifecycleSubject.hide();
    }

    @Override
    public com.trello.rxlifecycle2.LifecycleTransformer bindToLifecycle() {
        // RxLifecycleAndroid ends the stream at the event that pairs with the latest one:
        // subscribed after RESUME it ends at PAUSE, after CREATE_VIEW at DESTROY_VIEW.
        return com.trello.rxlifecycle2.android.RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    /**
     * 生命周期管理
     */
    public final <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent event) {
        // Ends the stream when the given event is emitted, for example DESTROY_VIEW.
        return com.trello.rxlifecycle2.RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Setup events are emitted after super and teardown events before it, so bound streams are
        // disposed before the base fragment tears down.
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.CREATE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.START);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.PAUSE);
        super.onPause();
    }


    @Override
    public void onStop() {
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY_VIEW);
        if (chatPresenter != null) {
            // Detached before super.onDestroyView, so the presenter stops calling back into this
            // fragment's views; the retain flag is passed on to it.
            chatPresenter.detachView(getRetainInstance());
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // DETACH is the last event, so any stream still bound after DESTROY ends here.
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.DETACH);
        super.onDetach();
    }
}

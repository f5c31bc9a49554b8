/*
 * Extends the IM kit's conversation screen so that paid-chat rules decide whether text, voice,
 * pictures, gifts and quick messages go out or a price or payment prompt appears instead.
 * onViewCreated reads the conversation type, target and title from the fragment URI, binds the
 * bottom-bar buttons, registers this fragment as RongIM's send listener and asks the presenter for
 * chat info. onBeforeChatInfo fills ChatRuleManager with balance, price and rule, which the send
 * paths read, and onSent deducts the price locally and asks for chat info again. refreshInputState
 * switches the input bar between open, limited and waiting states from the latest message, on
 * resume and on bus events. Each lifecycle callback feeds a BehaviorSubject, so RxLifecycle
 * bindings end with the fragment.
 */
package com.meldatra.tmyl.view.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.comm.lib.utils.ClickUtil;
import com.comm.lib.util.ToastUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.emums.MsgEnableRule;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.emums.UiVersion;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.MsgCheckResponse;
import com.meldatra.tmyl.bean.rxbus.ConversationBottonViewEvent;
import com.meldatra.tmyl.bean.rxbus.QaReplayedEvent;
import com.meldatra.tmyl.bean.vo.GreetMessage;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.ChatRuleManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.WhiteList;
import com.meldatra.tmyl.contract.ConversationContract;
import com.meldatra.tmyl.model.FeeManager;
import com.meldatra.tmyl.manager.CustomerServiceManager;
import com.meldatra.tmyl.model.SessionTracker;
import com.meldatra.tmyl.message.content.QaMessage;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.message.QuickMsgManagerActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.widget.dialog.ChatPriceHintDialog;
import com.meldatra.tmyl.view.widget.dialog.GiftListDialog;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the presenter's view and as RongIM's send listener; targetId is set in
 * onViewCreated, and almost every method below branches on it.
 */
public class SConversationFragment extends ConversationFragment implements View.OnClickListener, com.trello.rxlifecycle2.LifecycleProvider, ConversationContract.View, RongIM.OnSendMessageListener {

    /**
     * Set only from onBeforeChatInfo; until that reply it is false, so anchor messages skip the
     * server-side content check.
     */
    private boolean         enableChatCheck;
    /**
     * Also filled by onBeforeChatInfo; a non-empty value blocks the picture button and becomes its
     * toast text.
     */
    private String          sendPicBlockToast;
    /**
     * These three are parsed from the fragment URI in onViewCreated.
     */
    private Conversation.ConversationType mConversationType;
    private String targetId;
    private String title;

    private com.meldatra.tmyl.presenter.ConversationPresenter presenter;
    private io.rong.imkit.RongExtension   extension;
    private android.widget.TextView       msgFeeView;
    private android.widget.TextView       selfIdView;
    private android.widget.TextView       limitView;
    private android.widget.TextView       waitView;
    private android.widget.RelativeLayout contentLayout;
    private android.widget.LinearLayout   moreLayout;
    private android.widget.ImageView      giftButton;
    private android.widget.ImageView      picButton;
    private android.widget.ImageView      callButton;
    private android.widget.ImageView      quickMsgButton;

    private android.net.Uri conversationUri;
    /**
     * Held so showPriceDialog can avoid making a second one while one is showing, and so
     * onDestroyView can dismiss both.
     */
    private android.app.Dialog priceDialog;
    private android.app.Dialog giftDialog;

    /**
     * Subject that replays lifecycle events to the lifecycle binding built in bindUntilEvent.
     */
    private final io.reactivex.subjects.BehaviorSubject<com.trello.rxlifecycle2.android.FragmentEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Casts its argument to FragmentEvent, so any other type throws ClassCastException; the
     * returned transformer completes a stream when lifecycleSubject emits that event.
     */
    @Override
    public final com.trello.rxlifecycle2.LifecycleTransformer bindUntilEvent(Object it) {
        return com.trello.rxlifecycle2.RxLifecycle.bindUntilEvent(this.lifecycleSubject, (com.trello.rxlifecycle2.android.FragmentEvent) it);
    }

    @Override
    public io.reactivex.Observable lifecycle() {
        // hide() lets callers observe the events without being able to push into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public com.trello.rxlifecycle2.LifecycleTransformer bindToLifecycle() {
        // RxLifecycleAndroid ends a bound stream at the event that closes the latest one seen,
        // e.g. bound after RESUME it ends at PAUSE, after CREATE_VIEW at DESTROY_VIEW.
        return com.trello.rxlifecycle2.android.RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onViewCreated( View view , Bundle bundle) {
        super.onViewCreated(view, bundle);

        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.CREATE_VIEW);

        // A fresh presenter for each view; onDestroyView detaches it.
        presenter = new com.meldatra.tmyl.presenter.ConversationPresenter();
        presenter.attachView(this);

        conversationUri = getUri();
        // getQueryParameter yields null when the key is absent, and a null targetId then reaches
        // every whitelist check and request below.
        targetId = conversationUri.getQueryParameter("targetId");
        title = conversationUri.getQueryParameter("title");
        // The last path segment names the type, e.g. private becomes PRIVATE; a segment matching
        // no constant throws IllegalArgumentException, and a URI with no path segment throws
        // NullPointerException.
        mConversationType = Conversation.ConversationType.valueOf(conversationUri.getLastPathSegment().toUpperCase(Locale.US));

        contentLayout = findViewById(view, R.id.rc_layout_conversation_content);

        extension = findViewById(view, R.id.rc_extension);
        msgFeeView = findViewById(view, R.id.rc_msg_fee);
        selfIdView = findViewById(view, R.id.conversation_user_self_id);
        limitView = findViewById(view, R.id.ext_main_limit);
        waitView = findViewById(view, R.id.ext_main_wait);
        moreLayout =  findViewById(view, R.id.ext_main_more);
        giftButton =  findViewById(view, R.id.ext_main_more_gift);
        picButton =  findViewById(view, R.id.ext_main_more_pic);
        callButton =  findViewById(view, R.id.ext_main_more_call);
        quickMsgButton = findViewById(view, R.id.ext_main_more_quick);

        // The call button follows an app-wide flag and the gift button the user's hide-all-price
        // setting; both are read once, when the view is created.
        callButton.setVisibility(com.comm.lib.core.AppFlags.isCallHidden() ? View.GONE : View.VISIBLE);
        giftButton.setVisibility(UserManager.getInstance().getUser().isHideAllPrice() ? View.GONE : View.VISIBLE);

        limitView.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        picButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        quickMsgButton.setOnClickListener(this);

        final String userCode = UserManager.getInstance().getUser().getShortId();

        // The short id is shown only when present; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(userCode)) {
            selfIdView.setText(userCode);
        }

        // From here every message sent through RongIM passes onSend before sending and onSent
        // afterwards.
        RongIM.getInstance().setSendMessageListener(this);

        // Until a reply reaches onBeforeChatInfo, enableChatCheck and sendPicBlockToast keep their
        // defaults and ChatRuleManager keeps whatever state it already held.
        presenter.requestChatInfo(targetId, true);
        presenter.requestBeforeChatInfo(targetId);

        // A bottom-view event refreshes the input only when its message comes from the current
        // target; events with no content or no sender info are dropped.
        com.comm.lib.bus.EventBus.subscribe(this, ConversationBottonViewEvent.class, fragment -> {
            MessageContent messageContent = fragment.getMessageContent();
            if (messageContent == null || messageContent.getUserInfo() == null) {
                return;
            }

            if (TextUtils.equals(messageContent.getUserInfo().getUserId(), targetId)) {
                refreshInputState();
            }
        });
        // A question-answer reply refreshes the input whichever conversation it belongs to.
        com.comm.lib.bus.EventBus.subscribe(this, QaReplayedEvent.class, fragment -> {
            refreshInputState();
        });
    }

    /**
     * 刷新输入框状态
     */
    private void refreshInputState() {

        // Only a regular user who is neither VIP nor talking to a whitelisted target is limited,
        // and the conversation's latest message, fetched asynchronously, picks the state; everyone
        // else gets the input without the limit and wait labels.
        if (UserManager.getInstance().getUser().getRole() != Role.ANCHOR && !WhiteList.ids.contains(targetId) && !UserManager.getInstance().getUser().isVip()) {
            RongIM.getInstance().getConversation(mConversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    if (conversation != null) {
                        MessageContent messageContent = conversation.getLatestMessage();
                        // This test comes first, so a latest message sent by this user, even a
                        // QaMessage, shows the wait label and hides the limit label and more menu
                        // until the other side replies.
                        if (messageContent != null && messageContent.getUserInfo()!=null && TextUtils.equals(messageContent.getUserInfo().getUserId(), UserManager.getInstance().getUser().getId())) {
                            extension.setVisibility(View.VISIBLE);
                            limitView.setVisibility(View.GONE);
                            waitView.setVisibility(View.VISIBLE);
                            moreLayout.setVisibility(View.GONE);
                        }else if(messageContent != null && messageContent instanceof QaMessage){
                            extension.setVisibility(View.GONE);
                        } else {
                            extension.setVisibility(View.VISIBLE);
                            limitView.setVisibility(View.VISIBLE);
                            waitView.setVisibility(View.GONE);
                            moreLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });

        } else {
            extension.setVisibility(View.VISIBLE);
            limitView.setVisibility(View.GONE);
            waitView.setVisibility(View.GONE);
            // Whitelisted targets lose the more menu; VIP users and anchors keep it.
            moreLayout.setVisibility(WhiteList.ids.contains(targetId) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.RESUME);
        // Running on every resume re-reads the latest message, which may have changed while the
        // screen was hidden.
        refreshInputState();
    }

    @Override
    public void onClick( View v) {
        switch (v.getId()) {
            case R.id.ext_main_more_gift: {
                // Gifts need the NORMAL rule; otherwise VIP users get a SEND_GIFT payment entry,
                // or the coin purchase screen when not logged in, and all others go through
                // HybridRouter.
                if (ChatRuleManager.getInstance().getMsgEnableRule() == MsgEnableRule.NORMAL) {
                    // The button travels with the request and comes back in onGiftLoading,
                    // onGiftListError and onGiftListLoaded, which toggle whether it can be
                    // clicked.
                    presenter.getGiftList(v);
                } else if (UserManager.getInstance().getUser().isVip()) {
                    UserManager.getInstance();
                    if (UserManager.getInstance().isLoggedIn()) {
                        UiHelper.getChatDialogs().showPayEntry(PayEntry.SEND_GIFT);
                    } else {
                        BuyCoinActivity.start(getActivity(), PayEntry.SEND_GIFT);
                    }
                } else {
                    com.meldatra.tmyl.hybrid.HybridRouter.open(getActivity(), PayEntry.SEND_GIFT);
                }
                break;
            }
            case R.id.ext_main_more_pic: {
                // A server-supplied block message stops the picker before any rule check.
                if (!TextUtils.isEmpty(sendPicBlockToast)) {
                    UiHelper.dismissLoading();
                    ToastUtil.show(getActivity(), sendPicBlockToast);
                    break;
                }
                if (ChatRuleManager.getInstance().getMsgEnableRule() == MsgEnableRule.NORMAL) {
                    // The album allows one photo and starts with request code 1, the code
                    // onActivityResult matches.
                    com.huantansheng.easyphotos.Builder.AlbumBuilder albumBuilder = com.huantansheng.easyphotos.EasyPhotos.createAlbum(this,
                            com.meldatra.tmyl.glide.GlideEngine.getInstance());
                    com.huantansheng.easyphotos.setting.Setting.fileProviderAuthority = "com.example.chat.fileprovider";
                    albumBuilder.setCount(1).start(1);
                } else if (UserManager.getInstance().getUser().isVip()) {
                    UserManager.getInstance();
                    if (UserManager.getInstance().isLoggedIn()) {
                        UiHelper.getChatDialogs().showPayEntry(PayEntry.SEND_MSG);
                    } else {
                        BuyCoinActivity.start(getActivity(), PayEntry.SEND_MSG);
                    }
                } else {
                    com.meldatra.tmyl.hybrid.HybridRouter.open(getActivity(), PayEntry.SEND_MSG);
                }
                break;
            }
            case R.id.ext_main_limit: {
                UserManager.getInstance();
                if (UserManager.getInstance().isLoggedIn()) {
                    UiHelper.getChatDialogs().showPayEntry(PayEntry.SEND_MSG);
                } else {
                    com.meldatra.tmyl.hybrid.HybridRouter.open(getActivity(), PayEntry.SEND_MSG);
                }
                break;
            }
            case R.id.ext_main_more_call: {
                CallManager.getInstance().startCall(getActivity(), targetId, null, null);
                break;
            }
            case R.id.ext_main_more_quick: {
                // onActivityResult sends the GreetMessage that comes back under request code 17.
                QuickMsgManagerActivity.start(this);
                break;
            }
        }
    }

    @Override
    public final void onGiftLoading( View v) {
        // Disabling the button stops repeated requests until onGiftListError or onGiftListLoaded
        // makes it clickable again.
        v.setClickable(false);
    }

    @Override
    public final void onGiftListError( View v,  String msg) {
        v.setClickable(true);
        UiHelper.dismissLoading();
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    public final void onGiftListLoaded( View v, List<GiftListResponse> gifts) {
        v.setClickable(true);
        // Stored so onSend below and onDestroyView can dismiss it.
        giftDialog = UiHelper.getChatDialogs().createGiftDialog(getActivity(), gifts, targetId, title, false, new GiftListDialog.GiftListListener() {
            @Override
            public void onRecharge() {
                UserManager.getInstance();
                if (UserManager.getInstance().isLoggedIn()) {
                    UiHelper.getChatDialogs().showPayEntry(PayEntry.SEND_GIFT);
                } else {
                    BuyCoinActivity.start(getActivity(), PayEntry.SEND_GIFT);
                }
            }

            @Override
            public void onSend( boolean enoughMoney,  String from,  GiftListResponse model) {
                // With no gift chosen the dialog stays open with a hint; otherwise it closes and
                // either sends through the presenter or, when enoughMoney is false, opens payment.
                if (model == null) {
                    UiHelper.dismissLoading();
                    ToastUtil.show(getActivity(), R.string.hint_please_choose_a_gift);
                } else if (enoughMoney) {
                    giftDialog.dismiss();
                    presenter.sendGift(from, model);
                } else {
                    giftDialog.dismiss();
                    UserManager.getInstance();
                    if (UserManager.getInstance().isLoggedIn()) {
                        UiHelper.getChatDialogs().showPayEntry(PayEntry.SEND_GIFT);
                    } else {
                        BuyCoinActivity.start(getActivity(), PayEntry.SEND_GIFT);
                    }
                }
            }
        });
    }

    @Override
    public void onSendToggleClick( View v, String text) {

        // Whitelisted targets send straight through the base class and skip both rule and content
        // checks.
        if (WhiteList.ids.contains(targetId)) {
            super.onSendToggleClick(v, text);
            return;
        }

        MsgEnableRule rule = ChatRuleManager.getInstance().getMsgEnableRule();
        if (rule == MsgEnableRule.NORMAL) {
            // Only anchors with enableChatCheck ask the server first; the text is then sent from
            // the callback, after the reply, and only if allowed.
            if (UserManager.getInstance().getUser().getRole() == Role.ANCHOR && enableChatCheck) {
                CustomerServiceManager.Holder.getInstance().msgCheck(targetId, text, new com.comm.lib.net.api.ApiObserver<MsgCheckResponse>() {
                    @Override
                    public void onNext(MsgCheckResponse response) {
                        if (response.isAllowSend()) {
                            // The qualified super call reaches the base class's send from inside
                            // the anonymous observer.
                            SConversationFragment.super.onSendToggleClick(v, text);
                        } else {
                            UiHelper.dismissLoading();
                            ToastUtil.show(getActivity(), response.getTip());
                        }
                    }

                    @Override
                    public void onError( com.comm.lib.net.api.ApiException e) {
                        UiHelper.dismissLoading();
                        // A failed check drops the text and shows the error.
                        ToastUtil.show(getActivity(), e.message);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }
                });
            } else {
                super.onSendToggleClick(v, text);
            }
        } else {
            // Any rule other than NORMAL sends nothing and shows the fee hint and price dialog;
            // the dialog's flag is true for every rule except NOT_VIP.
            FeeManager.Holder.getInstance().showFeeHint();
            showPriceDialog(rule != MsgEnableRule.NOT_VIP);
        }
    }

    @Override
    public void onVoiceInputToggleTouch( View v,  MotionEvent event) {

        if (WhiteList.ids.contains(targetId)) {
            super.onVoiceInputToggleTouch(v, event);
            return;
        }

        MsgEnableRule rule = ChatRuleManager.getInstance().getMsgEnableRule();
        if (rule == MsgEnableRule.NORMAL) {
            // Voice recording follows the same rule as text but has no content check.
            super.onVoiceInputToggleTouch(v, event);
        } else if (ClickUtil.canClick()) {
            showPriceDialog(rule != MsgEnableRule.NOT_VIP);
        }
    }

    private void showPriceDialog(boolean isVip) {
        // A new dialog is made only when none exists or the last one no longer shows, so repeated
        // taps do not stack dialogs.
        if (priceDialog == null || (priceDialog != null && !priceDialog.isShowing())) {
            priceDialog = UiHelper.getChatDialogs().createPriceDialog(getActivity(), isVip);
        }
    }

    @Override
    public Message onSend( Message message) {
        // Only a text message whose extra is JSON with an isQaReplayed key is diverted; every
        // other message goes out unchanged.
        if (message.getContent() instanceof TextMessage) {
            String extra = ((TextMessage) message.getContent()).getExtra();
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject jsonObj = new JSONObject(extra);
                    if (jsonObj.has("isQaReplayed")) {
                        // Stored with SENT status so the local copy shows as delivered.
                        RongIM.getInstance().insertOutgoingMessage(message.getConversationType(),
                                message.getTargetId(), Message.SentStatus.SENT, message.getContent(), null);
                        return null;//只在本地插入，不发送
                    }
                } catch (JSONException e) {
                    // A malformed extra only prints the trace, and the message is then sent as it
                    // is.
                    e.printStackTrace();
                }
            }
            return message;
        }
        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {

        SessionTracker.Holder.getInstance();
        // The session tracker hears that the send ended before any early return, whitelisted
        // targets included.
        SessionTracker.onSendEnd();
        // Whitelisted targets are not charged and do not trigger the chat-info request below.
        if (WhiteList.ids.contains(targetId)) {
            return false;
        }

        ChatRuleManager chatRule = ChatRuleManager.getInstance();
        if (UserManager.getInstance().getUser().getRole() != Role.ANCHOR && message != null && !WhiteList.ids.contains(targetId)) {
            MessageContent content = message.getContent();
            // Only text, voice and image sends made by non-anchors under the NORMAL rule are
            // charged.
            if (chatRule.getMsgEnableRule() == MsgEnableRule.NORMAL && (content instanceof TextMessage || content instanceof VoiceMessage
                    || content instanceof ImageMessage)) {
                FeeManager.Holder.getInstance().onMsgCharged(chatRule.uid);
                // 优先扣钻石，不足时扣积分
                if (chatRule.coin >= chatRule.msgPrice) {
                    chatRule.coin -= chatRule.msgPrice;
                } else {
                    chatRule.point -= chatRule.msgPrice;
                }
                // Logs both balances after the deduction.
                com.orhanobut.logger.Logger.i("\u5f53\u524d\u94bb\u77f3:" + chatRule.coin + ",\u5f53\u524d\u79ef\u5206\uff1a" + chatRule.point);
            }
        }
        // Asks for chat info again after every non-whitelisted send, charged or not, passing false
        // where onViewCreated passed true.
        presenter.requestChatInfo(targetId, false);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the album opened by the picture button; only the first returned path
        // is sent, as a file URI.
        if (Activity.RESULT_OK == resultCode && requestCode == 1) {

            ArrayList<String> photos = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");

            // A positive burn duration turns on the send's burn flag and is passed along with it;
            // zero or less leaves the flag off.
            int duration = UserManager.getInstance().getUser().getBurnDuration();
            List<Uri> imageUrl = new ArrayList<>();
            imageUrl.add(Uri.parse("file://" + photos.get(0)));
            SendImageManager.getInstance().sendImages(mConversationType, targetId, imageUrl, false, duration > 0, duration);

            // The image typing status goes out only in private conversations.
            if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                RongIMClient.getInstance().sendTypingStatus(mConversationType, targetId, "RC:ImgMsg");
            }
        }
        // The quick message picked in QuickMsgManagerActivity is sent as typed text, or as its voice recording.
        if (Activity.RESULT_OK == resultCode && requestCode == 17) {
            GreetMessage quickMsg = (GreetMessage) data.getSerializableExtra("data");
            // Text goes through onSendToggleClick with the quick-message button as its view, so
            // whitelist, rule and content-check handling apply as if it were typed.
            if (quickMsg.getType() == GreetMessageType.TEXT) {
                onSendToggleClick(quickMsgButton, quickMsg.getMessage());
            } else if (WhiteList.ids.contains(targetId) || ChatRuleManager.getInstance().getMsgEnableRule() == MsgEnableRule.NORMAL) {
                // The voice message is built from the stored URI string and duration and sent
                // directly, without passing through onVoiceInputToggleTouch.
                RongIM.getInstance().sendMessage(Message.obtain(targetId, mConversationType,
                        VoiceMessage.obtain(Uri.parse(quickMsg.getMessage()), quickMsg.getDuration())), null, null, null);
            } else {
                // as a held voice message: any rule but NORMAL shows the price dialog and sends nothing
                showPriceDialog(ChatRuleManager.getInstance().getMsgEnableRule() != MsgEnableRule.NOT_VIP);
            }
        }
    }

    /**
     * The host activity must be a BaseActivity; any other host throws ClassCastException here and
     * in the two callbacks below.
     */
    @Override
    public final void onGiftSending() {
        ((com.comm.lib.view.base.BaseActivity) getActivity()).showLoading(R.string.waitting);
    }

    @Override
    public final void onGiftSendError( String msg) {
        ((com.comm.lib.view.base.BaseActivity)getActivity()).hideLoading();
        // Both the activity's loading view and UiHelper's are hidden, whichever one is up.
        UiHelper.dismissLoading();
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    public final void onGiftSent() {
        ((com.comm.lib.view.base.BaseActivity) getActivity()).hideLoading();
        UiHelper.dismissLoading();
        ToastUtil.show(getActivity(), R.string.givegift_succ);
        // The gift took coins: the chat's balance is fetched again, as after a message.
        presenter.requestChatInfo(targetId, false);
    }

    @Override
    public final void onErrorCode(int code,  String msg) {

        // Only error code 3 is handled, with a confirm dialog whose button closes the host
        // activity; other codes are ignored.
        if (code == 3) {
            UiHelper.getConfirmDialog().showConfirmDialog(getActivity(), getString(R.string.hint), msg, getString(R.string.confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public final void onBeforeChatInfo( BeforeChatInfoResponse respond, boolean first) {
        // From here these two fields gate anchor content checks and the picture button.
        this.enableChatCheck = respond.isEnableChatCheck();
        this.sendPicBlockToast = respond.getSendPicBlockToast();
        // The paid-chat state that sending and onSent read: a message may be sent while coins or points cover its price.
        ChatRuleManager chatRule = ChatRuleManager.getInstance();
        chatRule.uid = respond.getTargetUid();
        chatRule.coin = respond.getCoins();
        // The session user's copy of the balance, which the gift panel shows and checks, follows the server's.
        UserManager.getInstance().getUser().getWallet().setCoins(chatRule.coin);
        chatRule.point = respond.getPoints();
        chatRule.msgPrice = respond.getMsgPrice();
        // E.g. coin 0, point 5, price 3 gives NORMAL, since either balance alone is compared with
        // the price; coin 2, point 1, price 3 gives COIN_POINT. NOT_VIP is never set here.
        chatRule.msgEnableRule = Math.max(chatRule.coin, chatRule.point) >= chatRule.msgPrice ? MsgEnableRule.NORMAL : MsgEnableRule.COIN_POINT;

        // The per-message fee label shows only for V1 UI regular users who do not hide prices;
        // nothing here hides it again.
        if (UserManager.getInstance().getUser().getUi() == UiVersion.V1 && UserManager.getInstance().getUser().getRole() == Role.NORMAL && !UserManager.getInstance().getUser().isHideAllPrice()) {
            msgFeeView.setVisibility(View.VISIBLE);
            msgFeeView.setText(getString(R.string.chat_msg_fee_coin, respond.getMsgPrice()));
        }

        ((ConversationActivity) getActivity()).showRemark(respond.getRemark());

        if (UserManager.getInstance().getUser().getRole() == Role.ANCHOR) {
            // Anchors get the highlight background when the reply's level is 5 or lower.
            contentLayout.setBackgroundColor(getResources().getColor(respond.getLv() <= 5 ? R.color.color_level_hint : R.color.rc_normal_bg));
            // The alert shows only on the first reply, when flagged and non-empty, and while the
            // stored preference is still false.
            if (first && respond.isIsalert() && !TextUtils.isEmpty(respond.getAlertMsg())) {
                if (!com.comm.lib.storage.SharedPrefsHelper.getInstance().getBoolean("sp.msg.notice.alert", false)) {
                    if (UserManager.getInstance().getUser().isOldChatPriceVersion()) {
                        // In this branch the dialog's checkbox writes the preference that
                        // suppresses the alert; the other branch writes nothing here, so its
                        // dialog can show on every first reply.
                        UiHelper.getChatDialogs().createPromptDialog(getActivity(), respond.getAlertMsg(), getString(R.string.dont_ask_again), getString(R.string.confirm), respond.getSecond() * 1000, isChecked -> com.comm.lib.storage.SharedPrefsHelper.getInstance().putBoolean("sp.msg.notice.alert", isChecked)).show();
                    } else {
                        UiHelper.getChatDialogs();
                        ChatPriceHintDialog dialog = new ChatPriceHintDialog();
                        dialog.setCancelable(true);
                        dialog.level = respond.getTargetLv();
                        dialog.time = respond.getSecond() * 1000;
                        dialog.content = respond.getAlertMsg();
                        dialog.show(getFragmentManager(), "chatprice_hint");
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Opening events are pushed after super and closing events before it, so bound streams
        // stop before the base class tears down.
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.CREATE);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // No event is pushed here; CREATE_VIEW comes from onViewCreated instead.
        super.onActivityCreated(bundle);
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
        // Dialogs are dismissed so they do not outlive the view, and the presenter is detached
        // with the retain flag.
        if (priceDialog != null) {
            priceDialog.dismiss();
        }
        if (giftDialog != null) {
            giftDialog.dismiss();
        }
        if (presenter != null) {
            presenter.detachView(getRetainInstance());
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
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.DETACH);
        super.onDetach();
    }

}

/*
 * Keeps one shared manager that sets up the RongIM chat SDK, registers the app's custom message
 * types and their renderers, connects with the logged-in user's token, and routes incoming
 * messages and conversation-list taps. After a successful connect, each received message goes
 * through dispatchReceived to every entry in listenerList, and this manager's onReceived picks the
 * action by content type. Depending on the type it posts to an event bus, shows a dialog or toast
 * on the main thread, hangs up a call, or deletes messages and conversations. Outgoing calls run
 * from startCall through makeCall, a server call request, and then startSingleCall. The bulk
 * cleanup methods each fetch the conversation list and then delete messages or conversations in
 * nested asynchronous callbacks. init must run first, because it registers the listeners and
 * message types, fills listenerList and then calls connectIm.
 */
package com.meldatra.tmyl.comm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.comm.lib.app.AppManager;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.utils.DateUtils;
import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.util.NotificationHelper;
import com.log.util.LogUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.bean.request.CallRequest;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;
import com.meldatra.tmyl.bean.response.MyFollowIdsResponse;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.rxbus.UnreadMsgEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.data.AuthStatusManager;
import com.meldatra.tmyl.data.CallModel;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.message.CallLostMessageTemplate;
import com.meldatra.tmyl.message.CallMessageTemplate;
import com.meldatra.tmyl.message.ClickableMsgTemplate;
import com.meldatra.tmyl.message.CustomExtensionModule;
import com.meldatra.tmyl.message.GiftMessageTemplate;
import com.meldatra.tmyl.message.LocMessageTemplate;
import com.meldatra.tmyl.message.MomentAndGiftMessageTemplate;
import com.meldatra.tmyl.message.QaMessageTemplate;
import com.meldatra.tmyl.message.RoomInviteMessageTemplate;
import com.meldatra.tmyl.message.TipHtmlMessageTemplate;
import com.meldatra.tmyl.message.TipMessageProvider;
import com.meldatra.tmyl.message.UserWalletChangeMessageTemplate;
import com.meldatra.tmyl.message.VideoMessageProvider;
import com.meldatra.tmyl.message.VoiceCRInviteMessageProvider;
import com.meldatra.tmyl.message.content.AccostExtraAwardMessage;
import com.meldatra.tmyl.message.content.AccostFixAwardMessage;
import com.meldatra.tmyl.message.content.CallLostMessage;
import com.meldatra.tmyl.message.content.CallMessage;
import com.meldatra.tmyl.message.content.ChatBottomTipMessage;
import com.meldatra.tmyl.message.content.CheckUpdateMessage;
import com.meldatra.tmyl.message.content.ClearHistoryMessage;
import com.meldatra.tmyl.message.content.ClickableMsg;
import com.meldatra.tmyl.message.content.ForceHangupMessage;
import com.meldatra.tmyl.message.content.FriendStateChangeMessage;
import com.meldatra.tmyl.message.content.GiftMessage;
import com.meldatra.tmyl.message.content.LocMessage;
import com.meldatra.tmyl.message.content.MiniInviteMessage;
import com.meldatra.tmyl.message.content.MomentAndGiftMessage;
import com.meldatra.tmyl.message.content.MsgDeleteMessage;
import com.meldatra.tmyl.message.content.OneKeyMatchCallMessage;
import com.meldatra.tmyl.message.content.PopupNoticeMessage;
import com.meldatra.tmyl.message.content.QaMessage;
import com.meldatra.tmyl.message.content.RoomInviteMessage;
import com.meldatra.tmyl.message.content.SetTopMessage;
import com.meldatra.tmyl.message.content.TaskRewardMessage;
import com.meldatra.tmyl.message.content.TipHtmlMessage;
import com.meldatra.tmyl.message.content.TipMessage;
import com.meldatra.tmyl.message.content.UserWalletChangeMessage;
import com.meldatra.tmyl.message.content.VideoMessage;
import com.meldatra.tmyl.message.content.VoiceCRInviteMessage;
import com.meldatra.tmyl.message.notification.NotificationReceiver;
import com.meldatra.tmyl.utils.AppForegroundMonitor;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.message.FloatConversationActivity;
import com.meldatra.tmyl.view.activity.message.FloatMessageActivity;
import com.meldatra.tmyl.view.widget.dialog.DialogManager;

import io.reactivex.disposables.Disposable;
import io.rong.callkit.RongCallKit;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;
import io.rong.common.RLog;
import io.rong.eventbus.EventBus;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.push.RongPushClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RongCloudManager implements RongIM.ConversationClickListener, RongIM.ConversationListBehaviorListener, RongIM.UserInfoProvider, IUnReadMessageObserver, RongIMClient.ConnectionStatusListener, RongIMClient.OnReceiveMessageListener {

    /**
     * Receivers that each incoming message is fanned out to. init rebuilds it to hold this
     * manager, the room's IM session and a NotificationReceiver. dispatchReceived locks on the
     * list itself while it iterates.
     */
    private List<RongIMClient.OnReceiveMessageListener> listenerList;
    private final String TAG = "[RCManager]";
    /**
     * The conversation types used to observe and query unread counts and to list conversations in
     * clearHistory and deleteUnreceivedMessages. CHATROOM is not among them, so chat room traffic
     * never counts toward the unread total read here.
     */
    final Conversation.ConversationType[] conversationTypes = {
            Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PUBLIC_SERVICE,
            Conversation.ConversationType.APP_PUBLIC_SERVICE};
    /**
     * Set true in the connect success callback and false on a connect error or when kicked offline
     * by another client. refreshUnreadCount does nothing while it is false.
     */
    private boolean imConnected;
    /**
     * Mirrors the "rc.notification" preference, which defaults to false. It gates local
     * notifications in notifyNewMessage and also decides the value onReceived returns.
     */
    private boolean notificationEnabled;
    /**
     * Holds a match-call message that named the current user as its callee. handleMatchCall writes
     * it, and in the code shown it is read only through getPendingMatchCall.
     */
    private OneKeyMatchCallMessage pendingMatchCall;
    /**
     * Counts connect errors caused by an incorrect token. The constructor is the only place that
     * sets it to zero, so at most five token refreshes are attempted over the singleton's life.
     */
    private int tokenRetryCount;
    /**
     * Maps a call target id to the wall-clock time in milliseconds of the last makeCall attempt
     * toward it. makeCall uses it to throttle anchors.
     */
    private HashMap<String, Long> lastCallTimes = new HashMap();

    /**
     * Lazy-holder singleton: the JVM initializes this nested class, and so builds INSTANCE, on the
     * first getInstance call, and class-initialization locking ensures concurrent first calls see
     * the same object.
     */
    private static class InstanceHolder {
        private static final RongCloudManager INSTANCE = new RongCloudManager();
    }

    public static RongCloudManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Reads the persisted notification switch once. Later changes reach notificationEnabled only
     * through setNotificationEnabled.
     */
    public RongCloudManager() {
        this.tokenRetryCount = 0;
        this.listenerList = new ArrayList();
        this.notificationEnabled = SharedPrefsHelper.getInstance().getBoolean("rc.notification", false);
    }

    public OneKeyMatchCallMessage getPendingMatchCall() {
        return this.pendingMatchCall;
    }

    /**
     * Passing null clears the stored match call.
     */
    public void setPendingMatchCall(OneKeyMatchCallMessage oneKeyMatchCallMessage) {
        this.pendingMatchCall = oneKeyMatchCallMessage;
    }

    /**
     * Each registerMessageType lets the SDK decode that custom content class, and each
     * registerMessageTemplate supplies its chat bubble. Types registered without a template, such
     * as the award, update and delete signals, act as control messages handled in onReceived. This
     * instance is then set as the list, connection, user-info and click listener. listenerList is
     * rebuilt before connectIm, so the dispatcher installed on connect success finds all three
     * receivers.
     */
    public void init(Context context, String appKey) {
        RongIM.init(context, appKey);
        RongIM.registerMessageType(GiftMessage.class);
        RongIM.registerMessageTemplate(new GiftMessageTemplate());
        RongIM.registerMessageType(ClickableMsg.class);
        RongIM.registerMessageTemplate(new ClickableMsgTemplate());
        RongIM.registerMessageType(VideoMessage.class);
        RongIM.registerMessageTemplate(new VideoMessageProvider());
        RongIM.registerMessageType(VoiceCRInviteMessage.class);
        RongIM.registerMessageTemplate(new VoiceCRInviteMessageProvider());
        RongIM.registerMessageType(QaMessage.class);
        RongIM.registerMessageTemplate(new QaMessageTemplate());
        RongIM.registerMessageType(CallMessage.class);
        RongIM.registerMessageTemplate(new CallMessageTemplate());
        RongIM.registerMessageType(CallLostMessage.class);
        RongIM.registerMessageTemplate(new CallLostMessageTemplate());
        RongIM.registerMessageType(TipMessage.class);
        RongIM.registerMessageTemplate(new TipMessageProvider());
        RongIM.registerMessageType(TipHtmlMessage.class);
        RongIM.registerMessageTemplate(new TipHtmlMessageTemplate());
        RongIM.registerMessageType(AccostFixAwardMessage.class);
        RongIM.registerMessageType(AccostExtraAwardMessage.class);
        RongIM.registerMessageType(ChatBottomTipMessage.class);
        RongIM.registerMessageType(MomentAndGiftMessage.class);
        RongIM.registerMessageTemplate(new MomentAndGiftMessageTemplate());
        RongIM.registerMessageTemplate(new UserWalletChangeMessageTemplate());
        RongIM.registerMessageType(UserWalletChangeMessage.class);
        RongIM.registerMessageType(FriendStateChangeMessage.class);
        RongIM.registerMessageType(ClearHistoryMessage.class);
        RongIM.registerMessageType(SetTopMessage.class);
        RongIM.registerMessageType(CheckUpdateMessage.class);
        RongIM.registerMessageType(PopupNoticeMessage.class);
        RongIM.registerMessageType(ForceHangupMessage.class);
        RongIM.registerMessageType(OneKeyMatchCallMessage.class);
        RongIM.registerMessageType(LocMessage.class);
        RongIM.registerMessageTemplate(new LocMessageTemplate());
        RongIM.registerMessageType(TaskRewardMessage.class);
        RongIM.registerMessageType(MsgDeleteMessage.class);
        RongIM.registerMessageType(MiniInviteMessage.class);
        RongIM.registerMessageType(RoomInviteMessage.class);
        RongIM.registerMessageTemplate(new RoomInviteMessageTemplate());
        RongIM.setConversationListBehaviorListener(this);
        RongIM.setConnectionStatusListener(this);
        RongIM.setUserInfoProvider(this, true);
        // Turns on the SDK's unread-message and new-message indicators inside conversation
        // screens.
        RongIM.getInstance().enableUnreadMessageIcon(true);
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().setConversationClickListener(this);
        // Runs after RongIM.init, so the extension modules that init registered are present to be
        // searched and replaced.
        replaceDefaultExtensionModule();
        // Clearing first keeps a second init call from adding the same receivers twice, which
        // would otherwise run onReceived twice per message.
        this.listenerList.clear();
        this.listenerList.add(this);
        this.listenerList.add(RoomManager.getInstance().getImSession());
        this.listenerList.add(new NotificationReceiver());
        connectIm();
    }

    /**
     * Swaps the SDK's stock input-bar extension for CustomExtensionModule. It replaces only the
     * first module that is an instance of DefaultExtensionModule, subclasses included. If the
     * module list is null or holds no such module, nothing is registered, so the custom module
     * appears only where the default one was.
     */
    public void replaceDefaultExtensionModule() {
        IExtensionModule iExtensionModuleFindDefaultModule = null;
        List<IExtensionModule> extensionModules = RongExtensionManager.getInstance().getExtensionModules();
        if (extensionModules != null) {
            Iterator<IExtensionModule> it2 = extensionModules.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                IExtensionModule next = it2.next();
                if (next instanceof DefaultExtensionModule) {
                    iExtensionModuleFindDefaultModule = next;
                    break;
                }
            }
            if (iExtensionModuleFindDefaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(iExtensionModuleFindDefaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new CustomExtensionModule());
            }
        }
    }

    /**
     * Opens the tapped user's profile unless the avatar is the current user's own or the user id
     * is in BlockedUserList.blockedIds. It returns false in both cases.
     */
    @Override // io.rong.imkit.RongIM.ConversationClickListener
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
        if (TextUtils.equals(userInfo.getUserId(), UserManager.getInstance().getCurrentUser().getId()) || BlockedUserList.blockedIds.contains(userInfo.getUserId())) {
            return false;
        }
        ActivityRouter.openPersonHome(context, userInfo.getUserId(), -1);
        return false;
    }

    @Override // io.rong.imkit.RongIM.ConversationClickListener
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
        return false;
    }

    @Override // io.rong.imkit.RongIM.ConversationClickListener
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    /**
     * Opens any link inside a message with an ACTION_VIEW intent for the parsed URI and returns
     * true to report the click as handled.
     */
    @Override // io.rong.imkit.RongIM.ConversationClickListener
    public boolean onMessageLinkClick(Context context, String link, Message message) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
        context.startActivity(intent);
        return true;
    }

    @Override // io.rong.imkit.RongIM.ConversationClickListener
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    @Override // io.rong.imkit.RongIM.ConversationListBehaviorListener
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Override // io.rong.imkit.RongIM.ConversationListBehaviorListener
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }

    /**
     * Opens the tapped conversation through startConversation. The chat source is ROOM when the
     * foreground activity is FloatMessageActivity and SESSION_LIST otherwise. A null icon URL is
     * passed on as null instead of being converted to a string.
     */
    @Override // io.rong.imkit.RongIM.ConversationListBehaviorListener
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        boolean inFloatMessage = AppManager.getInstance().isCurrentActivityEquals(FloatMessageActivity.class);
        startConversation(context, uiConversation.getConversationType(), uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle(), uiConversation.getIconUrl() == null ? null : uiConversation.getIconUrl().toString(), inFloatMessage ? ChatSource.ROOM : ChatSource.SESSION_LIST);
        return true;
    }

    @Override // io.rong.imkit.RongIM.ConversationListBehaviorListener
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    /**
     * Called by the SDK with the total unread count for conversationTypes, once connectIm has
     * registered this observer. It rebroadcasts the count on the app's own bus.
     */
    @Override // io.rong.imkit.manager.IUnReadMessageObserver
    public void onCountChanged(int count) {
        com.comm.lib.bus.EventBus.post(new UnreadMsgEvent(count));
    }

    /**
     * Only KICKED_OFFLINE_BY_OTHER_CLIENT acts here: it marks the connection down and shows the
     * login-expired dialog on the current activity. Every other status leaves imConnected as it
     * was.
     */
    @Override // io.rong.imlib.RongIMClient.ConnectionStatusListener
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
            this.imConnected = false;
            UiHelper.getDialogManager().showLoginExpireDialog(AppManager.getInstance().currentActivity());
        } else if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE)) {
        }
    }

    /**
     * Builds a one-line log description from uid, conversation type, object name, sender, target,
     * send time formatted as yyyy-MM-dd HH:mm:ss, and the content's toString. A null message gives
     * the text "null".
     */
    private String describeMessage(Message message) {
        if (message == null) {
            return "null";
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("uid:" + message.getUId() + ",");
        stringBuffer.append("type:" + message.getConversationType().getName() + ",");
        stringBuffer.append("objectName:" + message.getObjectName() + ",");
        stringBuffer.append("sender:" + message.getSenderUserId() + ",");
        stringBuffer.append("targetId:" + message.getTargetId() + ",");
        stringBuffer.append("sendTime:" + DateUtils.formatDate(message.getSentTime(), "yyyy-MM-dd HH:mm:ss") + ",");
        stringBuffer.append("content:" + message.getContent().toString());
        return stringBuffer.toString();
    }

    /**
     * Does nothing unless a user is logged in and the SDK status is something other than
     * CONNECTED. A CONNECTING or disconnected status therefore starts a new connect with the
     * stored token. The callback below covers success, token refresh and reporting errors to the
     * user.
     */
    public void connectIm() {
        if (UserManager.getInstance().isLoggedIn() && RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIMClient.ConnectCallback connectCallback = new RongIMClient.ConnectCallback() {
                // On success it marks the connection up, lets pushes show their content, installs
                // the receive dispatcher, registers the unread observer, starts CallManager and
                // uploads the current user's profile. Because the receive listener is installed
                // here and not in init, messages reach listenerList only after a connection
                // succeeds.
                @Override // io.rong.imlib.RongIMClient.ConnectCallback
                public void onSuccess(String s) {
                    RongCloudManager.this.imConnected = true;
                    Logger.i("[RCManager]im login success!");
                    RongPushClient.updatePushContentShowStatus(UiHelper.getContext(), true);
                    RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                        @Override // io.rong.imlib.RongIMClient.OnReceiveMessageListener
                        public final boolean onReceived(Message message, int i) {
                            return dispatchReceived(message, i);
                        }
                    });
                    RongIM.getInstance().addUnReadMessageCountChangedObserver(RongCloudManager.this, RongCloudManager.this.conversationTypes);
                    CallManager.getInstance().init();
                    RongCloudManager.this.updateCurrentUserInfo();
                }

                // Hands the message to every registered listener; only this manager's result is returned
                private boolean dispatchReceived(Message message, int left) {
                    Logger.i("[RCManager]" + RongCloudManager.this.describeMessage(message));
                    // The lock keeps init's clear-and-refill of the list from interleaving with an
                    // iteration in progress.
                    synchronized (RongCloudManager.this.listenerList) {
                        int size = RongCloudManager.this.listenerList.size();
                        // Stays true if no RongCloudManager is in the list, so the caller then
                        // gets true just as it does for an empty list.
                        boolean result = true;
                        if (size <= 0) {
                            return true;
                        }
                        for (RongIMClient.OnReceiveMessageListener onReceiveMessageListener : RongCloudManager.this.listenerList) {
                            if (onReceiveMessageListener instanceof RongCloudManager) {
                                result = onReceiveMessageListener.onReceived(message, left);
                            } else {
                                // The room session's and notification receiver's return values are
                                // ignored, so they cannot change what the SDK is told.
                                onReceiveMessageListener.onReceived(message, left);
                            }
                        }
                        return result;
                    }
                }

                @Override // io.rong.imlib.RongIMClient.ConnectCallback
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                }

                // Any failure marks the connection down. A token error triggers a token refresh
                // and reconnect for the first five such errors; from the sixth on, it returns
                // without a refresh or a toast. Other error codes are shown to the user as a toast
                // that includes the numeric code.
                @Override // io.rong.imlib.RongIMClient.ConnectCallback
                public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                    RongCloudManager.this.imConnected = false;
                    String str = "im connect error,error code = " + connectionErrorCode.getValue();
                    Logger.e("[RCManager]" + str);
                    if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                        RongCloudManager.this.tokenRetryCount++;
                        if (RongCloudManager.this.tokenRetryCount <= 5) {
                            // The refreshed token comes back asynchronously and is handed to
                            // updateTokenAndReconnect, which re-enters connectIm.
                            CallModel.getInstance().refreshRcToken(token -> updateTokenAndReconnect(token));
                            return;
                        }
                        return;
                    }
                    UiHelper.getToast().showToast(UiHelper.getContext(), str);
                }

                // Stores and persists the new token before reconnecting, because connectIm reads
                // the token from the current user each time. The reconnect is posted to the main
                // thread.
                private void updateTokenAndReconnect(String token) throws Exception {
                    UserManager.getInstance().getCurrentUser().setRcToken(token);
                    UserManager.getInstance().saveUserInfo();
                    MainThreadPoster.getInstance().post(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            reconnect();
                        }
                    });
                }

                private void reconnect() {
                    RongCloudManager.this.connectIm();
                }
            };
            // The callback above is bound to this connect attempt, and each reconnect builds a
            // fresh one.
            RongIM.connect(UserManager.getInstance().getCurrentUser().getRcToken(), connectCallback);
        }
    }

    /**
     * Returns true at once when nobody is logged in, which skips type handling, notification,
     * recall and push steps. Otherwise one branch of the instanceof chain runs per message,
     * followed by the three steps shared by all messages. The return value is true when
     * notifications are off. When they are on, it is whether the user is in a room: for example,
     * on and not in a room gives false.
     */
    @Override // io.rong.imlib.RongIMClient.OnReceiveMessageListener
    public boolean onReceived(Message message, int left) {
        if (!UserManager.getInstance().isLoggedIn()) {
            return true;
        }
        // Gift handling depends on the "noti_gift" preference, which defaults to true. When it is
        // off, no later branch matches a GiftMessage, so the gift gets only the shared steps. The
        // text tip is shown only to the gift's receiver, but the animation plays for any gift.
        if ((message.getContent() instanceof GiftMessage) && SharedPrefsHelper.getInstance().getBoolean("noti_gift", true)) {
            final GiftMessage giftMessage = (GiftMessage) message.getContent();
            if (TextUtils.equals(giftMessage.getReceiverId(), UserManager.getInstance().getCurrentUser().getId())) {
                UiHelper.getToast().showTip(UiHelper.getContext(), "收到礼物[" + giftMessage.getGiftName() + "]");
            }
            // Animation and dialog work is posted to the main thread, since the SDK may call this
            // method from another thread.
            MainThreadPoster.getInstance().post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    RongCloudManager.playGiftAnimation(giftMessage);
                }
            });
        } else if (message.getContent() instanceof CallMessage) {
            // Call and QA messages are posted to the app's bus for subscribers elsewhere to
            // handle.
            com.comm.lib.bus.EventBus.post((CallMessage) message.getContent());
        } else if (message.getContent() instanceof QaMessage) {
            com.comm.lib.bus.EventBus.post((QaMessage) message.getContent());
        } else if (message.getContent() instanceof ClearHistoryMessage) {
            clearHistory((ClearHistoryMessage) message.getContent());
        } else if (message.getContent() instanceof SetTopMessage) {
            // Pins or unpins the very conversation the control message arrived in, according to
            // its isSetTop flag.
            setConversationTop(message.getConversationType(), message.getTargetId(), ((SetTopMessage) message.getContent()).isSetTop());
        } else if (message.getContent() instanceof CheckUpdateMessage) {
            MainThreadPoster.getInstance().post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    RongCloudManager.handleCheckUpdate();
                }
            });
        } else if (message.getContent() instanceof PopupNoticeMessage) {
            MainThreadPoster.getInstance().post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    showPopupNotice(message);
                }
            });
        } else if (message.getContent() instanceof ForceHangupMessage) {
            // A server-side hangup order takes effect only when it names the current user and its
            // cid equals the active call's id. Then the call is hung up and the optional
            // description is shown as a toast.
            ForceHangupMessage forceHangupMessage = (ForceHangupMessage) message.getContent();
            RongCallSession callSession = RongCallClient.getInstance().getCallSession();
            if (TextUtils.equals(forceHangupMessage.getUid(), UserManager.getInstance().getCurrentUser().getId()) && callSession != null && callSession.getCallId() != null && TextUtils.equals(callSession.getCallId(), forceHangupMessage.getCid())) {
                CallManager.getInstance().hangUpCall2();
                if (!TextUtils.isEmpty(forceHangupMessage.getDesc())) {
                    UiHelper.getToast().showToast(UiHelper.getContext(), forceHangupMessage.getDesc());
                }
            }
        } else if (message.getContent() instanceof OneKeyMatchCallMessage) {
            // Match results that arrive while a call session exists are dropped.
            if (!isInCall()) {
                MainThreadPoster.getInstance().post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        handleMatchCall(message);
                    }
                });
            }
        } else if (message.getContent() instanceof TaskRewardMessage) {
            final TaskRewardMessage taskRewardMessage = (TaskRewardMessage) message.getContent();
            MainThreadPoster.getInstance().post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    handleTaskReward(taskRewardMessage);
                }
            });
        } else if (message.getContent() instanceof MsgDeleteMessage) {
            deleteMessageByCustomMsg((MsgDeleteMessage) message.getContent());
        } else if (message.getContent() instanceof MiniInviteMessage) {
            // Mini invites are likewise ignored during a call.
            if (!isInCall()) {
                MainThreadPoster.getInstance().post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        RongCloudManager.showMiniInvite(message);
                    }
                });
            }
        } else if (message.getContent() instanceof AccostExtraAwardMessage) {
            com.comm.lib.bus.EventBus.post((AccostExtraAwardMessage) message.getContent());
        } else if (message.getContent() instanceof AccostFixAwardMessage) {
            markAccostAward((AccostFixAwardMessage) message.getContent());
        } else if (message.getContent() instanceof ChatBottomTipMessage) {
            // This post goes to the SDK's io.rong.eventbus bus, not the app bus used in the
            // branches above, so subscribers must register on that bus.
            EventBus.getDefault().post((ChatBottomTipMessage) message.getContent());
        }
        // These shared steps run for every content type, custom control messages included, once
        // the user is logged in.
        notifyNewMessage(message);
        handleRecallMessage(message);
        RongPushHelper.sendRongPushNotification(UiHelper.getContext(), message);
        return this.notificationEnabled ? RoomManager.getInstance().isInRoom() : true;
    }

    private static void playGiftAnimation(GiftMessage giftMessage) {
        GiftAnimationManager.getInstance().playAnimation(AppManager.getInstance().currentActivity(), giftMessage.getAnimateUrl(), giftMessage.getCapsuleMachineAnimate());
    }

    private static void handleCheckUpdate() {
        AuthStatusManager.getInstance().checkVersion();
    }

    /**
     * Only notices whose targetId equals the current user's id are shown. Link notices open a
     * dialog whose click starts a chat. Other notices show a countdown dialog, where the wait is
     * given in seconds and multiplied by 1000: for example, a wait of 5 becomes 5000 ms.
     */
    private void showPopupNotice(Message message) {
        final PopupNoticeMessage popupNoticeMessage = (PopupNoticeMessage) message.getContent();
        if (TextUtils.equals(popupNoticeMessage.getTargetId(), UserManager.getInstance().getCurrentUser().getId())) {
            final Activity activityCurrentActivity = AppManager.getInstance().currentActivity();
            if (popupNoticeMessage.isLinkNotice()) {
                UiHelper.getDialogManager().showPopupNoticeDialog(activityCurrentActivity, popupNoticeMessage, new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        openNoticeLink(popupNoticeMessage, activityCurrentActivity, view);
                    }
                });
            } else {
                UiHelper.getDialogManager().showCountDownDialog(activityCurrentActivity, activityCurrentActivity.getString(R.string.notice), popupNoticeMessage.getContent(), popupNoticeMessage.getWaitSecond() * 1000, false, null);
            }
        }
    }

    private void openNoticeLink(PopupNoticeMessage message, Activity activity, View v) {
        try {
            // The link content must be JSON with "id" and "nickname" keys. If either is missing or
            // the JSON is malformed, the exception is logged and no chat opens.
            JSONObject msgObj = new JSONObject(message.getLinkInfo().getContent());
            String id = msgObj.getString("id");
            String nickname = msgObj.getString("nickname");
            startConversation(activity, Conversation.ConversationType.PRIVATE, id, nickname, null, ChatSource.OTHER);
        } catch (Exception e2) {
            LogUtil.e(e2.getMessage());
        }
    }

    /**
     * Cancels the current matching and shows a success toast before choosing a role. If the
     * current user is the "from" side, it places the call. If it is the "to" side, the message is
     * stored in pendingMatchCall. If the user is neither side, only the cancel and toast happen.
     */
    private void handleMatchCall(Message message) {
        final OneKeyMatchCallMessage oneKeyMatchCallMessage = (OneKeyMatchCallMessage) message.getContent();
        OneKeyMatch.cancelMatch();
        UiHelper.getToast().showToastRes(UiHelper.getContext(), R.string.hint_match_succ);
        String id = UserManager.getInstance().getCurrentUser().getId();
        if (TextUtils.equals(id, oneKeyMatchCallMessage.getFrom())) {
            if (RoomManager.getInstance().isInRoom()) {
                // The room is left first because makeCall refuses to dial while RoomManager
                // reports the user in a room. If leaving fails, onError does nothing and no call
                // is placed.
                RoomManager.getInstance().leaveRoom(null, new RoomCallback<Boolean>() {
                    @Override // com.meldatra.tmyl.chatroom.callback.RoomCallback
                    public void onSuccess(Boolean data) {
                        // The room UI is closed before dialing, so the call screen is not started
                        // on top of it.
                        RoomManager.getInstance().finishRoomUi(null);
                        RongCloudManager.this.makeCall(AppManager.getInstance().currentActivity(), oneKeyMatchCallMessage.getTo(), null, null, oneKeyMatchCallMessage.getCallType(), CallSource.MATCH);
                    }

                    @Override // com.meldatra.tmyl.chatroom.callback.RoomCallback
                    public void onStart() {
                    }

                    @Override // com.meldatra.tmyl.chatroom.callback.RoomCallback
                    public void onError(String message2) {
                    }
                });
            } else {
                makeCall(AppManager.getInstance().currentActivity(), oneKeyMatchCallMessage.getTo(), null, null, oneKeyMatchCallMessage.getCallType(), CallSource.MATCH);
            }
        } else if (TextUtils.equals(id, oneKeyMatchCallMessage.getTo())) {
            this.pendingMatchCall = oneKeyMatchCallMessage;
        }
    }

    private void handleTaskReward(TaskRewardMessage taskRewardMessage) {
        showTaskReward(taskRewardMessage);
    }

    private static void showMiniInvite(Message message) {
        MiniInviteMessage miniInviteMessage = (MiniInviteMessage) message.getContent();
        UiHelper.getDialogManager().showMiniInviteDialog(miniInviteMessage);
    }

    /**
     * Skips the reward dialog when no activity is current.
     */
    private void showTaskReward(TaskRewardMessage taskRewardMessage) {
        Activity activityCurrentActivity = AppManager.getInstance().currentActivity();
        if (activityCurrentActivity == null) {
            return;
        }
        UiHelper.getDialogManager().showTaskRewardDialog(activityCurrentActivity, taskRewardMessage);
    }

    /**
     * Marks an earlier message, found by the UID in msgId, as having earned the fixed accost
     * award. It does this by merging two flags into that message's extra JSON and keeping any keys
     * already there. Nothing happens for an empty msgId or a failed lookup.
     */
    private void markAccostAward(AccostFixAwardMessage accostFixAwardMessage) {
        Logger.i("[RCManager]accostFitAward-" + accostFixAwardMessage.toString());
        if (TextUtils.isEmpty(accostFixAwardMessage.getMsgId())) {
            return;
        }
        RongIMClient.getInstance().getMessageByUid(accostFixAwardMessage.getMsgId(), new RongIMClient.ResultCallback<Message>() {
            @Override // io.rong.imlib.RongIMClient.ResultCallback
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override // io.rong.imlib.RongIMClient.ResultCallback
            public void onSuccess(final Message message) {
                if (message != null) {
                    try {
                        String extra = message.getExtra();
                        // An empty extra starts a fresh object. A malformed extra throws
                        // JSONException, which the catch below logs, and then nothing is saved.
                        JSONObject jSONObject = TextUtils.isEmpty(extra) ? new JSONObject() : new JSONObject(extra);
                        // Both flags are stored as the strings "true" and "false", not as JSON
                        // booleans, so readers must compare strings.
                        jSONObject.put("accost_fix_award", String.valueOf(true));
                        jSONObject.put("accost_fix_award_play", String.valueOf(false));
                        // The extra is set on the in-memory object as well as in storage, so the
                        // Message posted on success already carries the new flags.
                        message.setExtra(jSONObject.toString());
                        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), jSONObject.toString(), new RongIMClient.ResultCallback<Boolean>() {
                            @Override // io.rong.imlib.RongIMClient.ResultCallback
                            public void onSuccess(Boolean bool) {
                                EventBus.getDefault().post(message);
                            }

                            @Override // io.rong.imlib.RongIMClient.ResultCallback
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Logger.e("[RCManager]setMessageExtra error," + errorCode.getMessage());
                            }
                        });
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Acts only when msgId is non-empty and the uid names the current user. It looks the message
     * up by UID, deletes it on the server, announces the deletion, and then removes the whole
     * conversation if no messages are left in it.
     */
    private void deleteMessageByCustomMsg(MsgDeleteMessage msgDeleteMessage) {
        Logger.i("[RCManager]deleteMessageByCustomMsg-" + msgDeleteMessage.toString());
        if (TextUtils.isEmpty(msgDeleteMessage.getMsgId()) || !TextUtils.equals(msgDeleteMessage.getUid(), UserManager.getInstance().getCurrentUser().getId())) {
            return;
        }
        RongIMClient.getInstance().getMessageByUid(msgDeleteMessage.getMsgId(), new RongIMClient.ResultCallback<Message>() {
            @Override // io.rong.imlib.RongIMClient.ResultCallback
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override // io.rong.imlib.RongIMClient.ResultCallback
            public void onSuccess(final Message message) {
                if (message != null) {
                    RongIMClient.getInstance().deleteRemoteMessages(message.getConversationType(), message.getTargetId(), new Message[]{message}, new RongIMClient.OperationCallback() {
                        @Override // io.rong.imlib.RongIMClient.OperationCallback
                        public void onSuccess() {
                            LogUtil.i("deleteMessage success");
                            EventBus.getDefault().post(new Event.MessageDeleteEvent(message.getMessageId()));
                            // Integer.MAX_VALUE as the count asks for every remaining message, so
                            // a null or empty result means the conversation is now empty.
                            RongIMClient.getInstance().getLatestMessages(message.getConversationType(), message.getTargetId(), Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
                                @Override // io.rong.imlib.RongIMClient.ResultCallback
                                public void onSuccess(List<Message> messages) {
                                    if (messages == null || messages.size() == 0) {
                                        RongIMClient.getInstance().removeConversation(message.getConversationType(), message.getTargetId(), null);
                                        EventBus.getDefault().post(new Event.ConversationRemoveEvent(message.getConversationType(), message.getTargetId()));
                                    }
                                }

                                @Override // io.rong.imlib.RongIMClient.ResultCallback
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                }
                            });
                        }

                        @Override // io.rong.imlib.RongIMClient.OperationCallback
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            LogUtil.e("deleteMessage when recall, error " + errorCode.getValue());
                        }
                    });
                }
            }
        });
    }

    /**
     * Only text, voice and image messages are checked; other content returns at once. When the
     * extra JSON has "recall" set to true, the message is not yet marked retrieved, and a
     * ConversationActivity is in front, a recall read receipt is sent. For example, a new
     * TextMessage whose extra is {"recall":true} arriving while a chat is open triggers it.
     */
    public void handleRecallMessage(Message message) {
        String extra = "";
        MessageContent content = message.getContent();
        if (content instanceof TextMessage) {
            extra = ((TextMessage) content).getExtra();
        } else if (content instanceof VoiceMessage) {
            extra = ((VoiceMessage) content).getExtra();
        } else if (content instanceof ImageMessage) {
            extra = ((ImageMessage) content).getExtra();
        } else {
            return;
        }
        try {
            // The emptiness check comes first so an empty extra is never parsed. optBoolean yields
            // false when the key is absent, and malformed JSON lands in the catch.
            if (!TextUtils.isEmpty(extra) && !message.getReceivedStatus().isRetrieved() && new JSONObject(extra).optBoolean("recall") && (AppManager.getInstance().currentActivity() instanceof ConversationActivity)) {
                CallModel.getInstance().recallReadReceipt(message);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * A local notification is raised only when the app is in the background, notifications are
     * enabled, and the message is not from a chat room. Even then, only text, voice and image
     * content trigger it.
     */
    private void notifyNewMessage(Message message) {
        if (AppForegroundMonitor.getInstance().isForeground() || !this.notificationEnabled || message.getConversationType() == Conversation.ConversationType.CHATROOM) {
            return;
        }
        MessageContent content = message.getContent();
        if ((content instanceof TextMessage) || (content instanceof VoiceMessage) || (content instanceof ImageMessage)) {
            NotificationHelper.showMessageNotification(UiHelper.getContext());
        }
    }

    public void logout() {
        Logger.i("[RCManager]logout");
        if (RongIM.getInstance() != null) {
            // Clearing the receive listener before the SDK logout stops further messages from
            // reaching dispatchReceived.
            RongIM.setOnReceiveMessageListener(null);
            RongIM.getInstance().logout();
        }
        if (RoomManager.getInstance() != null) {
            // Leaves any room without a notice; the null argument passes no callback.
            RoomManager.getInstance().leaveRoomWithoutNotice(null);
        }
    }

    public boolean isInCall() {
        // True exactly when the call client exists and reports a current call session.
        return (RongCallClient.getInstance() == null || RongCallClient.getInstance().getCallSession() == null) ? false : true;
    }

    /**
     * Always returns null right away. The profile is fetched asynchronously and, once it arrives,
     * pushed into the SDK cache through refreshUserInfoCache2, where later lookups can find it.
     */
    @Override // io.rong.imkit.RongIM.UserInfoProvider
    public UserInfo getUserInfo(String userId) {
        CallModel.getInstance().getSimpleInfo(userId, response -> onUserInfoLoaded(response));
        return null;
    }

    /**
     * A null response is ignored, leaving the SDK cache unchanged.
     */
    private void onUserInfoLoaded(SimpleInfoResponse simpleInfoResponse) throws Exception {
        if (simpleInfoResponse == null) {
            return;
        }
        refreshUserInfoCache2(simpleInfoResponse.getUserId(), simpleInfoResponse.getNickname(), simpleInfoResponse.getAvatar());
    }

    /**
     * An empty target id is ignored. Success and failure callbacks both do nothing, so the outcome
     * of the pin is not reported.
     */
    public void setConversationTop(Conversation.ConversationType type, String targetId, boolean top) {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().setConversationToTop(type, targetId, top, new RongIMClient.ResultCallback<Boolean>() {
                @Override // io.rong.imlib.RongIMClient.ResultCallback
                public void onSuccess(Boolean aBoolean) {
                }

                @Override // io.rong.imlib.RongIMClient.ResultCallback
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    /**
     * Updates the in-memory flag and persists it under the same key the constructor reads, so the
     * choice survives restarts.
     */
    public void setNotificationEnabled(boolean flag) {
        this.notificationEnabled = flag;
        SharedPrefsHelper.getInstance().putBoolean("rc.notification", flag);
    }

    public void updateCurrentUserInfo() {
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        UserInfoBean currentUser = UserManager.getInstance().getCurrentUser();
        // Concatenating with "" turns the id into a String. The avatar string is parsed as a Uri.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(currentUser.getId() + "", currentUser.getNickname(), Uri.parse(currentUser.getAvatar())));
    }

    /**
     * Requires all three values to be non-empty. For example, an empty avatar leaves the cache
     * entry untouched.
     */
    public void refreshUserInfoCache2(String userId, String nickName, String avatar) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(nickName) || TextUtils.isEmpty(avatar)) {
            return;
        }
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, nickName, Uri.parse(avatar)));
    }

    /**
     * Hands the caller's callback straight to the SDK. If RongIM has no instance, the callback is
     * never invoked.
     */
    public void getUnreadCount2(RongIMClient.ResultCallback<Integer> callback) {
        if (RongIM.getInstance() == null) {
            return;
        }
        RongIM.getInstance().getUnreadCount(this.conversationTypes, callback);
    }

    /**
     * Skips the query while disconnected. On success it posts the same UnreadMsgEvent that
     * onCountChanged sends, and errors are only logged.
     */
    public void refreshUnreadCount() {
        if (RongIM.getInstance() == null || !this.imConnected) {
            return;
        }
        RongIM.getInstance().getUnreadCount(this.conversationTypes, new RongIMClient.ResultCallback<Integer>() {
            @Override // io.rong.imlib.RongIMClient.ResultCallback
            @SuppressLint({"LongLogTag"})
            public void onSuccess(Integer integer) {
                com.comm.lib.bus.EventBus.post(new UnreadMsgEvent(integer.intValue()));
            }

            @Override // io.rong.imlib.RongIMClient.ResultCallback
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.e("RongCloud getUnreadCount error,error code :" + errorCode.getValue());
            }
        });
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, String iconUrl, ChatSource chatSource) {
        if (RongIM.getInstance() == null) {
            return;
        }
        // This runs before the argument checks, so a call with a null context or an empty target
        // still closes the existing conversation screen.
        AppManager.getInstance().finishActivity(RoomManager.getInstance().isInRoom() ? FloatConversationActivity.class : ConversationActivity.class);
        if (context != null && !TextUtils.isEmpty(targetId)) {
            String packageName = context.getApplicationInfo().packageName;
            Uri.Builder builderAppendQueryParameter = Uri.parse("rong://" + packageName).buildUpon().appendPath(RoomManager.getInstance().isInRoom() ? "floatconversation" : "conversation").appendPath(type.getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", targetId).appendQueryParameter("chatSource", chatSource.name()).appendQueryParameter("title", title);
            Intent intent = new Intent("android.intent.action.VIEW", builderAppendQueryParameter.build());
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Setting the package keeps the VIEW intent from resolving to another app's handler
            // for the rong scheme.
            intent.setPackage(packageName);
            context.startActivity(intent);
            return;
        }
        // Reached when the context is null or the target id is empty; the message is only logged.
        RLog.e("RongIM", "startConversation. context, targetId or conversationType can not be empty!!!");
    }

    /**
     * Shows a loading dialog while the callee's call info is fetched. On success it offers a
     * voice/video choice dialog, and the chosen type goes to launchCall. On failure the server's
     * error text is shown as a toast.
     */
    public void startCall(final Activity activity, final String targetId, final CallSource source) {
        final Dialog dialogShowLoading = UiHelper.getProgress().showLoading(activity, activity.getString(R.string.waitting));
        CallModel.getInstance().getCallInfo(targetId, new ApiObserver<GetCallInfoResponse>() {
            @Override // com.comm.lib.net.api.ApiObserver
            public void onError(ApiException e) {
                dialogShowLoading.dismiss();
                UiHelper.getToast().showToast(activity, e.getErrorMessage());
            }

            @Override // com.comm.lib.net.api.ApiObserver
            public void onSubscribe(Disposable disposable) {
                dialogShowLoading.show();
            }

            @Override // com.comm.lib.net.api.ApiObserver
            public void onNext(GetCallInfoResponse response) {
                dialogShowLoading.dismiss();
                // The request may finish after the activity is gone, so no dialog is opened on a
                // destroyed activity.
                if (activity.isDestroyed()) {
                    return;
                }
                DialogManager dialogManager = UiHelper.getDialogManager();
                Activity activity2 = activity;
                dialogManager.showCallChooseDialog(activity2, response, callType -> launchCall(activity2, response, targetId, source, callType));
            }

            // Anchors whose chosen call type is disabled are sent to the settings page instead
            private void launchCall(Activity activity2, GetCallInfoResponse getCallInfoResponse, String str, CallSource callSource, CallType callType) {
                if (UserManager.getInstance().getCurrentUser().isAnchor() && callType == CallType.VOICE_CALL && !getCallInfoResponse.isEnableVoiceCall()) {
                    ActivityRouter.openTalentSettings(activity2);
                } else if (UserManager.getInstance().getCurrentUser().isAnchor() && callType == CallType.VIDEO_CALL && !getCallInfoResponse.isEnableVideoCall()) {
                    ActivityRouter.openTalentSettings(activity2);
                } else {
                    RongCloudManager.this.makeCall(activity2, str, null, null, callType, callSource);
                }
            }
        });
    }

    /**
     * Refuses while the user is in a room and throttles anchors per target. It then asks the
     * server to allow the call and, on success, starts the SDK call. Throttle example: with a
     * limit of 30, a repeat after 20 s gives 20 <= 30 and is refused. Because of whole-second
     * division, a repeat after 30999 ms also gives 30 and is refused; one after 31 s goes through.
     */
    public void makeCall(final Context context, final String targetId, String title, String iconUrl, CallType type, final CallSource source) {
        if (RongIM.getInstance() == null) {
            return;
        }
        if (RoomManager.getInstance().isInRoom()) {
            UiHelper.getToast().showToastRes(context, R.string.rc_voip_call_inroom_error);
            return;
        }
        UserInfoBean currentUser = UserManager.getInstance().getCurrentUser();
        int makeCallLimit = currentUser.getMakeCallLimit();
        Long l = this.lastCallTimes.get(targetId);
        // Anchors may not call the same user again within makeCallLimit seconds
        if (currentUser.isAnchor() && makeCallLimit > 0 && l != null && (System.currentTimeMillis() - l.longValue()) / 1000 <= makeCallLimit) {
            UiHelper.getToast().showToastRes(context, R.string.hint_makecall_limit);
            return;
        }
        // The time is recorded for every caller before the server request, so a rejected or failed
        // request still starts the anchor cooldown.
        this.lastCallTimes.put(targetId, Long.valueOf(System.currentTimeMillis()));
        final Dialog dialogShowLoading = UiHelper.getProgress().showLoading(context, context.getString(R.string.waitting));
        final CallType callType = type;
        CallRequest callRequest = new CallRequest();
        callRequest.setCallType(callType);
        callRequest.setTargetId(targetId);
        callRequest.setCallSource(source);
        // The server must approve the call before any SDK call screen is started; errors only
        // dismiss the loading dialog and show a toast.
        CallModel.getInstance().call(callRequest, new ApiObserver<Boolean>() {
            @Override // com.comm.lib.net.api.ApiObserver
            public void onError(ApiException e) {
                if (dialogShowLoading.isShowing()) {
                    dialogShowLoading.dismiss();
                }
                UiHelper.getToast().showToast(context, e.getErrorMessage());
            }

            @Override // com.comm.lib.net.api.ApiObserver
            public void onSubscribe(Disposable disposable) {
                dialogShowLoading.show();
            }

            @Override // com.comm.lib.net.api.ApiObserver
            public void onNext(Boolean call) {
                if (dialogShowLoading.isShowing()) {
                    dialogShowLoading.dismiss();
                }
                // The call source is stored on CallManager before the SDK call starts.
                CallManager.getInstance().setCallSource(source);
                // VOICE_CALL maps to audio, and every other call type maps to video.
                RongCloudManager.this.startSingleCall(context, targetId, callType == CallType.VOICE_CALL ? RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO : RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO, null);
            }
        });
    }

    /**
     * CallModel.prepareCall runs before the SDK opens its single-call screen.
     */
    public void startSingleCall(Context context, String targetId, RongCallKit.CallMediaType mediaType, Serializable extra) {
        CallModel.getInstance().prepareCall();
        RongCallKit.startSingleCall(context, targetId, mediaType, extra);
    }

    /**
     * For every conversation of conversationTypes whose target is not in the exclude list, it
     * fetches all messages, deletes them on the server and removes the conversation locally.
     * Conversations with no messages are left in place. The removal event is posted only after the
     * server delete succeeds.
     */
    public void clearHistory(final ClearHistoryMessage clearHistoryMessage) {
        Logger.i("[RCManager]deleteMsgRecords-" + clearHistoryMessage.toString());
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override // io.rong.imlib.RongIMClient.ResultCallback
            public void onSuccess(List<Conversation> list) {
                if (list == null) {
                    return;
                }
                for (final Conversation conversation : list) {
                    if (!clearHistoryMessage.getExcludeIds().contains(conversation.getTargetId())) {
                        RongIMClient.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
                            @Override // io.rong.imlib.RongIMClient.ResultCallback
                            public void onSuccess(List<Message> list2) {
                                if (list2 == null || list2.size() == 0) {
                                    return;
                                }
                                // The fetched list is copied into an array because
                                // deleteRemoteMessages takes an array.
                                Message[] messageArr = new Message[list2.size()];
                                list2.toArray(messageArr);
                                RongIMClient.getInstance().deleteRemoteMessages(conversation.getConversationType(), conversation.getTargetId(), messageArr, new RongIMClient.OperationCallback() {
                                    @Override // io.rong.imlib.RongIMClient.OperationCallback
                                    public void onSuccess() {
                                        EventBus.getDefault().post(new Event.ConversationRemoveEvent(conversation.getConversationType(), conversation.getTargetId()));
                                        LogUtil.i(conversation.toString() + " delete success");
                                    }

                                    @Override // io.rong.imlib.RongIMClient.OperationCallback
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        LogUtil.e(errorCode.getMessage());
                                    }
                                });
                                // The local removal is issued right after the delete request
                                // without waiting for its result, so it also happens when the
                                // server delete fails.
                                RongIMClient.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), null);
                            }

                            @Override // io.rong.imlib.RongIMClient.ResultCallback
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                LogUtil.e(errorCode.getMessage());
                            }
                        });
                    }
                }
            }

            @Override // io.rong.imlib.RongIMClient.ResultCallback
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.e(errorCode.getMessage());
            }
        }, this.conversationTypes);
    }

    /**
     * Removes conversations that hold only the current user's own messages, meaning none from the
     * other side. For example, messages sent by me, me are deleted, while me, other is kept. An
     * empty conversation passes the check with no messages and is removed too.
     */
    public void deleteUnreceivedMessages() {
        Logger.i("[RCManager]deleteUnReceivedMsgRecords");
        final String id = UserManager.getInstance().getCurrentUser().getId();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override // io.rong.imlib.RongIMClient.ResultCallback
            public void onSuccess(List<Conversation> list) {
                if (list == null) {
                    return;
                }
                for (final Conversation conversation : list) {
                    RongIMClient.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override // io.rong.imlib.RongIMClient.ResultCallback
                        public void onSuccess(List<Message> list2) {
                            // Only conversations in which every message was sent by the current user are removed
                            Iterator<Message> it2 = list2.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    // Reached only when the iterator ends without finding another
                                    // sender, so the whole list is deleted on the server and the
                                    // conversation is removed.
                                    Message[] messageArr = new Message[list2.size()];
                                    list2.toArray(messageArr);
                                    RongIMClient.getInstance().deleteRemoteMessages(conversation.getConversationType(), conversation.getTargetId(), messageArr, new RongIMClient.OperationCallback() {
                                        @Override // io.rong.imlib.RongIMClient.OperationCallback
                                        public void onSuccess() {
                                            Logger.i("[RCManager]deleteUnReceivedMsgRecords---targetId--->" + conversation.getTargetId() + "---size--->" + list2.size());
                                            EventBus.getDefault().post(new Event.ConversationRemoveEvent(conversation.getConversationType(), conversation.getTargetId()));
                                        }

                                        @Override // io.rong.imlib.RongIMClient.OperationCallback
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            LogUtil.e(errorCode.getMessage());
                                        }
                                    });
                                    RongIMClient.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), null);
                                    return;
                                } else if (!TextUtils.equals(it2.next().getSenderUserId(), id)) {
                                    return;
                                }
                            }
                        }

                        @Override // io.rong.imlib.RongIMClient.ResultCallback
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            LogUtil.e(errorCode.getMessage());
                        }
                    });
                }
            }

            @Override // io.rong.imlib.RongIMClient.ResultCallback
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.e(errorCode.getMessage());
            }
        }, this.conversationTypes);
    }

    /**
     * Looks only at PRIVATE conversations. It removes every one whose last sent time is 259200000
     * ms, or 72 hours, old or more. Messages are not deleted on the server here.
     */
    public void deleteOldConversations() {
        Logger.i("[RCManager]deleteMsgRecordsForNormalByThreeDays");
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override // io.rong.imlib.RongIMClient.ResultCallback
            public void onSuccess(List<Conversation> list) {
                if (list == null) {
                    return;
                }
                for (final Conversation conversation : list) {
                    long elapsed = System.currentTimeMillis() - conversation.getSentTime();
                    // three days in milliseconds
                    if (elapsed >= 259200000) {
                        RongIMClient.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                            @Override // io.rong.imlib.RongIMClient.ResultCallback
                            public void onSuccess(Boolean bool) {
                                Logger.i("[RCManager]deleteMsgRecordsForNormalByThreeDays---targetId--->" + conversation.getTargetId());
                                EventBus.getDefault().post(new Event.ConversationRemoveEvent(conversation.getConversationType(), conversation.getTargetId()));
                                // An unread count of zero is broadcast after each removal,
                                // overriding any count shown before.
                                com.comm.lib.bus.EventBus.post(new UnreadMsgEvent(0));
                            }

                            @Override // io.rong.imlib.RongIMClient.ResultCallback
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                    }
                }
            }

            @Override // io.rong.imlib.RongIMClient.ResultCallback
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.e(errorCode.getMessage());
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /**
     * Fetches the ids the user follows from the server, then removes each PRIVATE conversation
     * whose target is not followed, is not pinned, and whose last message is at least three days
     * old. If the follow-id request fails, the error is logged and nothing is removed.
     */
    public void cleanUnfollowedConversations() {
        Logger.i("[RCManager]deleteMsgRecordsBy4Criteria");
        CallModel.getInstance().getMyFollowIds(new ApiObserver<MyFollowIdsResponse>() {
            @Override // com.comm.lib.net.api.ApiObserver
            public void onError(ApiException e) {
                LogUtil.e(e.getErrorMessage());
            }

            @Override // com.comm.lib.net.api.ApiObserver
            public void onNext(final MyFollowIdsResponse response) {
                RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override // io.rong.imlib.RongIMClient.ResultCallback
                    public void onSuccess(List<Conversation> list) {
                        if (list == null) {
                            return;
                        }
                        for (final Conversation conversation : list) {
                            // A linear scan of the follow list for each conversation, so the work
                            // grows with conversations times followed ids.
                            Iterator<String> it2 = response.getList().iterator();
                            boolean followed = false;
                            while (true) {
                                if (it2.hasNext()) {
                                    if (TextUtils.equals(it2.next(), conversation.getTargetId())) {
                                        followed = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            // unfollowed, not pinned and older than three days
                            if (!followed && !conversation.isTop() && System.currentTimeMillis() - conversation.getSentTime() >= 259200000) {
                                RongIMClient.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                    @Override // io.rong.imlib.RongIMClient.ResultCallback
                                    public void onSuccess(Boolean bool) {
                                        Logger.i("[RCManager]deleteMsgRecordsBy4Criteria---targetId--->" + conversation.getTargetId());
                                        EventBus.getDefault().post(new Event.ConversationRemoveEvent(conversation.getConversationType(), conversation.getTargetId()));
                                        com.comm.lib.bus.EventBus.post(new UnreadMsgEvent(0));
                                    }

                                    @Override // io.rong.imlib.RongIMClient.ResultCallback
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                    }
                                });
                            }
                        }
                    }

                    @Override // io.rong.imlib.RongIMClient.ResultCallback
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        LogUtil.e(errorCode.getMessage());
                    }
                }, Conversation.ConversationType.PRIVATE);
            }

            @Override // com.comm.lib.net.api.ApiObserver
            public void onSubscribe(Disposable disposable) {
            }
        });
    }
}

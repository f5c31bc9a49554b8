/*
 * Connects one voice room to its Rong IM chatroom and turns incoming chatroom messages into
 * updates of the room state and calls on the room screen. init registers the custom content types,
 * joinRoom and quitRoom enter and leave the chatroom, and the joined id is kept in roomId for
 * sending and for the notice entry. Each incoming message is checked in onReceived under the room
 * lock, posted to the main thread and then branched on by content type in handleMessage.
 * Chat-style messages are stored and forwarded, and the others update RoomManager's room info or
 * role, queue a broadcast bullet or call the RoomListener fetched from roomManager. getMessages
 * rebuilds the screen's list as the notice followed by the stored chat.
 */
package com.meldatra.tmyl.chatroom;

import android.text.TextUtils;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.util.MainThreadPoster;
import com.log.util.LogUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.listener.RoomListener;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.RoomCmd;
import com.meldatra.tmyl.bean.emums.RoomRole;
import com.meldatra.tmyl.bean.response.GameWindow;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.BroadcastBulletManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.data.AuthStatusManager;
import com.meldatra.tmyl.message.content.AngelEffectMsg;
import com.meldatra.tmyl.message.content.BroadcastBulletMessage;
import com.meldatra.tmyl.message.content.ClearScreenMessage;
import com.meldatra.tmyl.message.content.GenderChangeMessage;
import com.meldatra.tmyl.message.content.GuestInviteDatePopupMessage;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomBeAngelMessage;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomDestroyNotifyMessage;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;
import com.meldatra.tmyl.message.content.RoomGameWindowChangeMsg;
import com.meldatra.tmyl.message.content.RoomGiftMessage;
import com.meldatra.tmyl.message.content.RoomInfoChangedMessage;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;
import com.meldatra.tmyl.message.content.RoomJoinMessage;
import com.meldatra.tmyl.message.content.RoomKtvChangeSongMessage;
import com.meldatra.tmyl.message.content.RoomLuckRedPacketMessage;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMgrMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;
import com.meldatra.tmyl.message.content.RoomNoticeMessage;
import com.meldatra.tmyl.message.content.RoomPrivateMessage;
import com.meldatra.tmyl.message.content.RoomSystemNoticeMessage;
import com.meldatra.tmyl.message.content.RoomTransferModeHandleMessage;
import com.meldatra.tmyl.message.content.RoomTransferModeInviteMessage;
import com.meldatra.tmyl.message.content.RoomTransferModeSucMessage;
import com.meldatra.tmyl.message.content.SystemWarningPopMessage;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no listener, lock or room info of its own: each use reads them again through the
 * RoomManager given at construction.
 */
public class ChatRoomImHandler implements RongIMClient.OnReceiveMessageListener {
    /**
     * Passed as the history count to joinChatRoom, where -1 asks the Rong SDK to deliver no
     * earlier chatroom messages on joining.
     */
    private final int invalidId;
    private RoomManager roomManager;
    /**
     * Set only when joinChatRoom succeeds and cleared only when quitChatRoom succeeds; while it is
     * empty, sendMessage and quitRoom return at once.
     */
    private String roomId;
    /** The room's chat so far (shown, sent or received while joined), kept while no room screen is open. */
    private final List<Message> messages = new ArrayList<>();

    /**
     * Prefixed to the error logs and to the failure text handed to the join callback.
     */
    private String TAG = "im_chatroom:";

    /**
     * invalidId is fixed here and never changed, so every join requests the same history count.
     */
    public ChatRoomImHandler(RoomManager roomManager) {
        this.invalidId = -1;
        this.roomManager = roomManager;
    }
    /**
     * Each custom content class must be registered before messages of that type can be decoded, so
     * this must run before joinRoom.
     */
    public void init() {
        RongIM.registerMessageType(RoomBeAngelMessage.class);
        RongIM.registerMessageType(RoomDestroyNotifyMessage.class);
        RongIM.registerMessageType(RoomGiftMessage.class);
        RongIM.registerMessageType(RoomLuckRedPacketMessage.class);
        RongIM.registerMessageType(RoomMgrMessage.class);
        RongIM.registerMessageType(RoomMemberCountInfoMessage.class);
        RongIM.registerMessageType(RoomMicPositionControlMessage.class);
        RongIM.registerMessageType(RoomNoticeMessage.class);
        RongIM.registerMessageType(RoomJoinMessage.class);
        RongIM.registerMessageType(RoomSystemNoticeMessage.class);
        RongIM.registerMessageType(RoomPrivateMessage.class);
        RongIM.registerMessageType(RoomInfoChangedMessage.class);
        RongIM.registerMessageType(GenderChangeMessage.class);
        RongIM.registerMessageType(GuestInviteDatePopupMessage.class);
        RongIM.registerMessageType(RoomInvitePopupMessage.class);
        RongIM.registerMessageType(RoomTransferModeHandleMessage.class);
        RongIM.registerMessageType(RoomTransferModeInviteMessage.class);
        RongIM.registerMessageType(RoomTransferModeSucMessage.class);
        RongIM.registerMessageType(SystemWarningPopMessage.class);
        RongIM.registerMessageType(BroadcastBulletMessage.class);
        RongIM.registerMessageType(RedEnvelopeMsg.class);
        RongIM.registerMessageType(ClearScreenMessage.class);
        RongIM.registerMessageType(RoomBecomeGuardMessage.class);
        RongIM.registerMessageType(RoomKtvChangeSongMessage.class);
        RongIM.registerMessageType(RoomGameWindowChangeMsg.class);
        RongIM.registerMessageType(RoomGameAnimationMsg.class);
        RongIM.registerMessageType(AngelEffectMsg.class);
    }

    /**
     * callback.onStart is called before any null check, so the callback must not be null, although
     * the later calls check it. roomId is recorded only once the SDK reports success, so a
     * sendMessage made before then is dropped by its empty-room check.
     */
    public void joinRoom(final String roomId, final RoomCallback<Boolean> callback) {
        callback.onStart();
        //2.joinChatRoom
        RongIMClient.getInstance().joinChatRoom(roomId, invalidId, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                // Runs in the SDK callback; a failed join leaves any earlier roomId as it was.
                ChatRoomImHandler.this.roomId = roomId;
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.e(TAG + "join chat room error, error msg:" + errorCode.getMessage() + " , error code" + errorCode.getValue());
                if (callback != null) {
                    // The failure text carries only the tag and the numeric SDK error code; the
                    // message text goes to the log.
                    callback.onFailure(TAG + "join chatroom,code->" + errorCode.getValue());
                }
            }
        });
    }

    /**
     * 离开当前会议室
     */
    public void quitRoom() {
        // This does nothing if no room was joined. roomId is cleared only on success, so after a
        // failed quit the id stays and a later quitRoom retries it. The kept chat goes with the room.
        messages.clear();
        if (TextUtils.isEmpty(roomId)) {
            return;
        }

        RongIMClient.getInstance().quitChatRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                roomId = null;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.e(TAG + "quit chat room error, error msg:" + errorCode.getMessage() + " , error code" + errorCode.getValue());
            }
        });
    }

    /**
     * @return 获取公告消息
     */
    public List<Message> getNoticeMessages() {
        // Builds a new one-element list on each call from the notice in RoomManager's room info.
        // The Message is only created locally, addressed to the current roomId, and is never sent.
        // The list is mutable, so getMessages appends the stored chat to it.
        List<Message> messageList = new ArrayList<>();

        RoomNoticeMessage noticeMessage = new RoomNoticeMessage(RoomManager.getInstance().getRoomInfo().getNotice());
        messageList.add(Message.obtain(roomId, Conversation.ConversationType.CHATROOM, noticeMessage));

        return messageList;
    }


    /**
     * 聊天室发送文字
     */
    public void sendMessage(String text) {
        // The text goes through the app's API rather than the IM client, and success adds nothing
        // locally, so this method itself never puts the text into messages.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }

        AuthStatusManager.getInstance().sendChatMessage(roomId, text, new ApiObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
            }

            @Override
            public void onError(ApiException e) {
                // On failure only the listener is told, with a null first argument and the API's
                // error text.
                if (getChatRoomView() != null)
                    getChatRoomView().onError(null, e.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }


    @Override
    public boolean onReceived(final Message message, int i) {
        // Messages that arrive outside a room, that belong to another conversation type or that
        // have no content are dropped, and every path returns true. The lock covers only this
        // check and the post. The handling runs later on the main thread and takes the lock again,
        // and it does not repeat the in-room check.
        synchronized (roomManager.getRoomLock()) {
            if (!roomManager.isInRoom() || null == message || message.getConversationType() != Conversation.ConversationType.CHATROOM || null == message.getContent()) {
                return true;
            }
            try {
                // Moves the handling onto the main thread, where the listener's calls update
                // views; if posting throws, the trace is printed and the message is lost.
                MainThreadPoster.getInstance().post(() -> dispatchMessage(message));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    /**
     * 分发消息
     */
    private void dispatchMessage(Message message) {
        // Adds no logic of its own: posted messages reach handleMessage through here.
        handleMessage(message);
    }

    /**
     * 处理消息
     */
    private void handleMessage(Message message) {
        // The content is logged, then matched against the branches in order, and only the first
        // match runs. Registered types with no branch, such as RoomInvitePopupMessage,
        // SystemWarningPopMessage or the transfer-mode messages, are logged and then ignored.
        synchronized (roomManager.getRoomLock()) {
            MessageContent content = message.getContent();
            LogUtil.e(content.toString());
            // Only these four types, plus private messages to the current user, are stored in
            // messages, so only they reappear in getMessages.
            if (content instanceof TextMessage
                    || content instanceof RoomJoinMessage
                    || content instanceof RoomSystemNoticeMessage
                    || content instanceof RoomGiftMessage) {
                messages.add(message);
                if (getChatRoomView() != null)
                    getChatRoomView().onMessageEvent(message);
            } else if (content instanceof RoomPrivateMessage) {
                RoomPrivateMessage privateMessage = (RoomPrivateMessage) content;
                // A private message is stored and shown only when its receiver id equals the
                // signed-in user's id, and every other member drops it.
                if (TextUtils.equals(privateMessage.getReceiverId(), UserManager.getInstance().getUserInfo().getId())) {
                    messages.add(message);
                    if (getChatRoomView() != null) {
                        getChatRoomView().onMessageEvent(message);
                    }
                }
            } else if (content instanceof RoomInfoChangedMessage) {
                RoomInfoChangedMessage infoChangedMessage = (RoomInfoChangedMessage) content;
                // The birth-room flag and the stream background are copied together, and only when
                // the message carries a birth-room value. The drawables are then chosen from the
                // updated flag: true picks the birth variants for both backgrounds, and false
                // picks the plain ones.
                if (infoChangedMessage.getBirthRoom() != null) {
                    RoomManager.getInstance().getRoomInfo().setBirthRoom(infoChangedMessage.getBirthRoom());
                    RoomManager.getInstance().getRoomInfo().getStreamConfig().setPushStreamBgUrl(infoChangedMessage.getStreamConfig().getPushStreamBgUrl());
                    if (getChatRoomView() != null) {
                        boolean birthRoom = RoomManager.getInstance().getRoomInfo().isBirthRoom();
                        getChatRoomView().setRoomBackground(
                                birthRoom ? R.drawable.bg_video_room_birth : R.drawable.bg_video_room,
                                birthRoom ? R.drawable.bg_video_p7_birth : R.drawable.bg_video_p7);
                        roomManager.getRoomUiHelper().refreshRoomBackground();
                    }
                }
                // Each notice field is copied only when present, so a message that leaves one out
                // keeps the current text.
                if (infoChangedMessage.getNotice() != null) {
                    RoomManager.getInstance().getRoomInfo().setNotice(infoChangedMessage.getNotice());
                }
                if (infoChangedMessage.getRoomNotice() != null) {
                    RoomManager.getInstance().getRoomInfo().setRoomNotice(infoChangedMessage.getRoomNotice());
                }
                // The settings (free mic, mute) come with no field of their own: the bar redraws from the
                // room info refreshed after the message, as the editor's own refresh may not have come back.
                roomManager.refreshRoomInfo(null, info -> {
                    if (getChatRoomView() != null) {
                        getChatRoomView().onRoomInfoChanged(infoChangedMessage);
                    }
                });
            } else if (content instanceof ClearScreenMessage) {
                // The public screen was cleared for everyone: the list starts again from the notice.
                messages.clear();
                // Only the listener is told; it rebuilds its list through getMessages, which now
                // yields just the notice.
                if (getChatRoomView() != null) {
                    getChatRoomView().onChatListRefresh();
                }
            } else if (content instanceof RedEnvelopeMsg) {
                if (getChatRoomView() != null) {
                    getChatRoomView().onRedEnvelope((RedEnvelopeMsg) content);
                }
            } else if (content instanceof RoomLuckRedPacketMessage) {
                if (this.getChatRoomView() != null) {
                    this.getChatRoomView().onLuckRedPacket((RoomLuckRedPacketMessage) content);
                }
            } else if (content instanceof RoomMemberCountInfoMessage) {
                RoomMemberCountInfoMessage countInfo = (RoomMemberCountInfoMessage) content;
                // A KICK aimed at the current user leaves the room without notice before telling
                // the listener. Any other command, or a kick of someone else, only updates the
                // member count display.
                if (countInfo.getCmd() == RoomCmd.KICK &&
                        TextUtils.equals(countInfo.getTargetUserId(), UserManager.getInstance().getUserInfo().getId())) {
                    roomManager.leaveRoomWithoutNotice(null);
                    if (this.getChatRoomView() != null) {
                        this.getChatRoomView().onKicked();
                    }
                } else {
                    if (this.getChatRoomView() != null) {
                        this.getChatRoomView().onMemberCountInfo(countInfo);
                    }
                }
            } else if (content instanceof RoomMgrMessage) {//管理员变更消息，不需交由外界处理
                RoomMgrMessage mgrMessage = (RoomMgrMessage) content;
                // Only changes to the current user's role are handled. A role other than MANAGER
                // or AUDIENCE leaves the stored role unchanged, but still triggers onRoomPushed
                // and the role refresh.
                if (UserManager.getInstance().getUserInfo().getId().equals(mgrMessage.getTargetUserId())) {
                    switch (mgrMessage.getRole()) {
                        case MANAGER:
                            roomManager.getRoomInfo().setRole(RoomRole.MANAGER);
                            break;
                        case AUDIENCE:
                            roomManager.getRoomInfo().setRole(RoomRole.AUDIENCE);
                            break;
                    }
                    roomManager.onRoomPushed();
                    roomManager.refreshCurrentRole();
                }
            } else if (content instanceof RoomMicPositionControlMessage) {
                RoomMicPositionControlMessage positionControlMessage = (RoomMicPositionControlMessage) content;
                // A negative target position skips the mic list update and the current-user
                // handling, but the listener still receives the message below.
                if (positionControlMessage.getTargetPos() >= 0 && roomManager.getRoomInfo() != null) {
                    roomManager.getRoomInfo().setMicList(positionControlMessage.getMicPosList());
                    roomManager.onRoomPushed();
                    String uid = UserManager.getInstance().getUserInfo().getId();
                    String targetUid = positionControlMessage.getTargetUserId();
                    MicCmd cmd = positionControlMessage.getCmd();
                    // The role is refreshed for any command aimed at the current user, before the
                    // switch acts on that command.
                    if (cmd != null && uid.equals(targetUid)) {
                        roomManager.refreshCurrentRole();
                        switch (cmd) {
                            case INVITE:
                            case UP:
                                int cardCount = roomManager.getRoomInfo().getDateExperienceCard();
                                // Going on the mic, whether by invite or by the user's own
                                // request, uses one date experience card. The count stops at zero:
                                // 1 becomes 0, and 0 stays 0.
                                if (cardCount > 0) {
                                    roomManager.getRoomInfo().setDateExperienceCard(cardCount - 1);
                                }
                                break;
                            case KICK:
                                if (getChatRoomView() != null) {
                                    getChatRoomView().onMicKicked();
                                }
                                break;
                        }
                    }
                }
                if (getChatRoomView() != null) {
                    getChatRoomView().onMicPositionControl(positionControlMessage);
                }
            } else if (content instanceof RoomBecomeGuardMessage) {
                if (getChatRoomView() != null) {
                    getChatRoomView().onBecomeGuard((RoomBecomeGuardMessage) content);
                }
            } else if (content instanceof RoomBeAngelMessage) {
                if (getChatRoomView() != null) {
                    getChatRoomView().onBeAngel((RoomBeAngelMessage) content);
                }
            } else if (content instanceof RoomKtvChangeSongMessage) {
                // The room's playing song is kept up to date, as a later setup of the room plays it.
                GameWindow gameWindow = roomManager.getRoomInfo() == null ? null : roomManager.getRoomInfo().getGameWindow();
                // The song is set only when the room already has a game window with a KTV part;
                // otherwise only the listener hears of the change.
                if (gameWindow != null && gameWindow.getKtv() != null) {
                    gameWindow.getKtv().setPlayingSong(((RoomKtvChangeSongMessage) content).parse2Item());
                }
                if (getChatRoomView() != null) {
                    getChatRoomView().onKtvChangeSong((RoomKtvChangeSongMessage) content);
                }
            } else if (content instanceof RoomGameWindowChangeMsg) {
                // The game views read the game window from the room info, so it is replaced first.
                if (roomManager.getRoomInfo() != null) {
                    roomManager.getRoomInfo().setGameWindow(((RoomGameWindowChangeMsg) content).getGameWindow());
                }
                if (getChatRoomView() != null) {
                    getChatRoomView().onGameWindowChange((RoomGameWindowChangeMsg) content);
                }
            } else if (content instanceof RoomGameAnimationMsg) {
                if (getChatRoomView() != null) {
                    getChatRoomView().onGameAnimation((RoomGameAnimationMsg) content);
                }
            } else if (content instanceof AngelEffectMsg) {
                if (getChatRoomView() != null) {
                    getChatRoomView().onAngelEffect((AngelEffectMsg) content);
                }
            } else if (content instanceof RoomDestroyNotifyMessage) {
                // The room is left first, so the room state is already cleared when the listener
                // reacts to the destruction.
                roomManager.leaveRoomWithoutNotice(null);
                if (getChatRoomView() != null) {
                    getChatRoomView().onRoomDestroyed();
                }
            } else if (message.getContent() instanceof BroadcastBulletMessage) {
                // Broadcast bullets go into BroadcastBulletManager's queue rather than to the
                // listener, so they are handled even when no room screen is set.
                BroadcastBulletMessage broadcastBulletMessage = (BroadcastBulletMessage) message.getContent();
                BroadcastBulletManager.getInstance().enqueue(broadcastBulletMessage);
            }
        }
    }

    /**
     * Read anew on each use, so it may be null while no screen is attached, and every caller
     * checks for that before calling it.
     */
    private RoomListener getChatRoomView() {
        return roomManager.getListener();
    }

    /** The notice, then the room's chat so far. */
    public List<Message> getMessages() {
        // Returns a new list on each call: the notice first, then the stored chat in arrival
        // order. A caller may change the list without touching messages, although the Message
        // objects are shared.
        List<Message> list = getNoticeMessages();
        list.addAll(messages);
        return list;
    }

    /**
     * Returns the same list that getMessages builds.
     */
    public List<Message> getMessageList() {
        return getMessages();
    }

    /**
     * Sends through sendMessage, so the empty-room check and the error reporting apply here too.
     */
    public void sendText(String text) {
        sendMessage(text);
    }

    /**
     * Sends through sendMessage, so the empty-room check and the error reporting apply here too.
     */
    public void sendTextMessage(String text) {
        sendMessage(text);
    }
}

// Stand-in for RongCloud IMLib (IM service, not available here): an in-process message hub. It keeps each
// user's conversations in memory (messages, unread counts, pinning), fires send callbacks, hands chat-room
// messages to the registered receive listener and reports the connection state. A private message is kept in both
// users' conversations and reaches the receiver's receive listener while the receiver is the connected user, else
// when the receiver connects (as offline messages do); a group message so reaches each other member of the group
// (as the app server names them). Callbacks run on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class RongIMClient {

    public enum ErrorCode {
        NOT_IN_CHATROOM(23406, "not in chat room"),
        RC_MSG_REFUSED(21501, "refused by the app server"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT, CONN_USER_BLOCKED
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /**
     * The app server's side of the hub (as RongCloud's message callback service): it sees each private message a
     * connected user sends before it is delivered, and returns null to let it through or the reason it refuses it.
     */
    public interface MessageRouter {
        String route(String senderId, Message message);
    }

    /** The app server's groups (as RongCloud's group sync): the ids of a group's members, or null for no such group. */
    public interface GroupMembers {
        List<String> of(String groupId);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    /** One conversation's messages as kept by the hub. */
    private static final class Store {
        final Conversation conversation;
        final List<Message> messages = new ArrayList<>();

        Store(Conversation conversation) {
            this.conversation = conversation;
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Map<String, Map<String, Store>> storesByUser = new HashMap<>();
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private final Set<String> joinedRooms = new HashSet<>();
    /** Received private messages not yet handed to their receiver's receive listener, per receiver. */
    private final Map<String, List<Message>> undelivered = new HashMap<>();
    private MessageRouter router;
    private GroupMembers groups;
    private final List<Consumer<String>> connectedHooks = new CopyOnWriteArrayList<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageListener receiveListener;
    private String currentUserId;
    private int nextMessageId = 1;

    private RongIMClient() {
        // the kit's own message types, as the SDK registers them
        registerMessageType(io.rong.message.TextMessage.class);
        registerMessageType(io.rong.message.ImageMessage.class);
        registerMessageType(io.rong.message.VoiceMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    private void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    // ---- connection ----

    /** Connects as the user the token names: the backend stand-in issues the user's id as the token. */
    public void connect(final String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            onMain(() -> {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
            });
            return;
        }
        synchronized (this) {
            currentUserId = token;
            joinedRooms.clear();
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        onMain(() -> {
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(token);
            }
            List<Message> waiting;
            synchronized (this) {
                waiting = undelivered.remove(token);
            }
            for (int i = 0; waiting != null && i < waiting.size(); i++) {
                deliver(waiting.get(i), waiting.size() - 1 - i);
            }
            for (Consumer<String> hook : connectedHooks) {
                hook.accept(token);
            }
        });
    }

    /** Other services of the same connection (calls) hear here which user has connected. */
    public void addConnectedHook(Consumer<String> hook) {
        connectedHooks.add(hook);
    }

    /** A new server: every user's conversations and waiting messages are forgotten (the connection stays). */
    public synchronized void reset() {
        storesByUser.clear();
        undelivered.clear();
        joinedRooms.clear();
    }

    /** The app server registers here to see (and charge or refuse) what connected users send; null removes it. */
    public void setMessageRouter(MessageRouter router) {
        this.router = router;
    }

    /** The app server registers here whom each group's messages reach. */
    public void setGroupMembers(GroupMembers groups) {
        this.groups = groups;
    }

    public void logout() {
        synchronized (this) {
            currentUserId = null;
            joinedRooms.clear();
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        onMain(() -> {
            if (statusListener != null) {
                statusListener.onChanged(newStatus);
            }
        });
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public synchronized void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) {
            messageTypes.put(tag.value(), type);
        }
    }

    // ---- chat rooms ----

    public void joinChatRoom(String roomId, int defMessageCount, final OperationCallback callback) {
        // defMessageCount is ignored, so no earlier room messages arrive on joining. The SDK
        // instead pulls that many recent room messages when a user joins.
        final boolean ok;
        synchronized (this) {
            ok = currentUserId != null && !TextUtils.isEmpty(roomId);
            if (ok) {
                joinedRooms.add(roomId);
            }
        }
        finish(callback, ok ? null : (currentUserId == null ? ErrorCode.RC_NET_CHANNEL_INVALID : ErrorCode.PARAMETER_ERROR));
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        final boolean ok;
        synchronized (this) {
            ok = joinedRooms.remove(roomId);
        }
        finish(callback, ok ? null : ErrorCode.NOT_IN_CHATROOM);
    }

    /**
     * A server's message into a chat room (how the backend stand-in relays room events): the body is decoded by the
     * type registered under its object name and reaches the receive listener, as the sender's, while the room is
     * joined. A type the app has not registered is dropped.
     */
    public void receiveChatRoomMessage(String roomId, String senderUserId, String objectName, byte[] body) {
        final Message message;
        synchronized (this) {
            Class<? extends MessageContent> type = messageTypes.get(objectName);
            if (type == null || currentUserId == null || !joinedRooms.contains(roomId)) {
                return;
            }
            try {
                message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM,
                        type.getConstructor(byte[].class).newInstance((Object) body));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        keep(message);
        onMain(() -> deliver(message, 0));
    }

    private void finish(final OperationCallback callback, final ErrorCode error) {
        if (callback == null) {
            return;
        }
        onMain(() -> {
            if (error == null) {
                callback.onSuccess();
            } else {
                callback.onError(error);
            }
        });
    }

    private <T> void answer(final ResultCallback<T> callback, final T value, final ErrorCode error) {
        if (callback == null) {
            return;
        }
        onMain(() -> {
            if (error == null) {
                callback.onSuccess(value);
            } else {
                callback.onError(error);
            }
        });
    }

    // ---- store ----

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private Map<String, Store> stores() {
        return stores(currentUserId);
    }

    private Map<String, Store> stores(String userId) {
        Map<String, Store> stores = storesByUser.get(userId);
        if (stores == null) {
            stores = new LinkedHashMap<>();
            storesByUser.put(userId, stores);
        }
        return stores;
    }

    private Store store(Conversation.ConversationType type, String targetId, boolean create) {
        return store(currentUserId, type, targetId, create);
    }

    private Store store(String userId, Conversation.ConversationType type, String targetId, boolean create) {
        Map<String, Store> stores = stores(userId);
        Store store = stores.get(key(type, targetId));
        if (store == null && create) {
            store = new Store(new Conversation(type, targetId));
            stores.put(key(type, targetId), store);
        }
        return store;
    }

    private static int flag(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.NONE : tag.flag();
    }

    private synchronized Message keep(Message message) {
        return keep(currentUserId, message);
    }

    /** Stores the message in the user's conversation when its type is persisted, counts it when counted and unread. */
    private synchronized Message keep(String userId, Message message) {
        message.setMessageId(nextMessageId++);
        if (message.getUId() == null) {
            message.setUId(UUID.randomUUID().toString());
        }
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        int flag = flag(message.getContent());
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                || (flag & MessageTag.ISPERSISTED) == 0) {
            return message;
        }
        Store store = store(userId, message.getConversationType(), message.getTargetId(), true);
        store.messages.add(message);
        store.conversation.setLatestMessage(message.getContent());
        store.conversation.setSentTime(message.getSentTime());
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE
                && flag == MessageTag.ISCOUNTED && !message.getReceivedStatus().isRead()) {
            store.conversation.setUnreadMessageCount(store.conversation.getUnreadMessageCount() + 1);
        }
        return message;
    }

    private void changed(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Sends as the current user. A private message is kept in both users' conversations: the receiver's copy reaches
     * the receiver when connected (see connect); the app server may refuse it first (setMessageRouter). A message
     * whose sender is already set to another user is that user's message reaching this one (how an in-process server
     * hands messages on): it is kept as received here and as sent with its sender, and handed to the receive
     * listener. A chat-room message reaches the receive listener while the room is joined; a group message reaches
     * each member of the group but its sender, as a private message reaches its receiver.
     */
    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored, so no push notification is shown. In the SDK, they
        // are the text and payload of the push an offline receiver gets.
        final boolean connected;
        final boolean fromOther;
        final boolean room = message.getConversationType() == Conversation.ConversationType.CHATROOM;
        final boolean personal = message.getConversationType() == Conversation.ConversationType.PRIVATE;
        final boolean inRoom;
        final String self;
        final MessageRouter server;
        final GroupMembers groupsOfServer;
        synchronized (this) {
            self = currentUserId;
            connected = self != null;
            fromOther = message.getSenderUserId() != null && !message.getSenderUserId().equals(self);
            if (!fromOther) {
                message.setSenderUserId(self);
            }
            inRoom = joinedRooms.contains(message.getTargetId());
            server = router;
            groupsOfServer = groups;
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        final String refusal = connected && personal && !fromOther && server != null ? server.route(self, message) : null;
        message.setSentStatus(connected && refusal == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        final Message incoming = connected && refusal == null && (fromOther || room || personal) ? copyAsReceived(message) : null;
        final List<String> members = connected && !fromOther && groupsOfServer != null
                && message.getConversationType() == Conversation.ConversationType.GROUP ? groupsOfServer.of(message.getTargetId()) : null;
        if (fromOther && incoming != null) {
            keep(incoming);
            if (personal) {
                message.setTargetId(self);
                keep(message.getSenderUserId(), message);
            }
        } else {
            keep(message);
            if (personal && incoming != null) {
                incoming.setTargetId(self);
                hold(message.getTargetId(), incoming);
            }
            for (int i = 0; members != null && i < members.size(); i++) {
                if (!members.get(i).equals(self)) {
                    hold(members.get(i), copyAsReceived(message));
                }
            }
        }
        onMain(() -> {
            if (callback != null) {
                callback.onAttached(message);
            }
            if (!connected || (room && !inRoom) || refusal != null) {
                if (callback != null) {
                    callback.onError(message, !connected ? ErrorCode.RC_NET_CHANNEL_INVALID
                            : refusal != null ? ErrorCode.RC_MSG_REFUSED : ErrorCode.NOT_IN_CHATROOM);
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess(message);
            }
            if (incoming != null && (fromOther || room)) {
                deliver(incoming, 0);
            }
            changed(fromOther && incoming != null ? incoming : message);
        });
    }

    /** Keeps a received private message for its receiver, who gets it on connecting (or now, if connected). */
    private void hold(String receiverId, Message received) {
        boolean now;
        synchronized (this) {
            keep(receiverId, received);
            now = receiverId.equals(currentUserId);
            if (!now) {
                List<Message> waiting = undelivered.get(receiverId);
                if (waiting == null) {
                    waiting = new ArrayList<>();
                    undelivered.put(receiverId, waiting);
                }
                waiting.add(received);
            }
        }
        if (now) {
            onMain(() -> {
                deliver(received, 0);
                changed(received);
            });
        }
    }

    /**
     * The app server's private message from one user to another (as its server API publishes them): the body is the
     * JSON of the registered type named objectName. It is kept as sent with the sender and reaches the receiver as
     * any private message does; the server is not asked to route it.
     */
    public void publishPrivateMessage(String senderId, String receiverId, String objectName, String json) {
        Class<? extends MessageContent> type;
        synchronized (this) {
            type = messageTypes.get(objectName);
        }
        if (type == null) {
            throw new IllegalArgumentException("no message type registered as " + objectName);
        }
        Message sent = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, decode(type, json.getBytes(StandardCharsets.UTF_8)));
        sent.setSenderUserId(senderId);
        sent.setSentStatus(Message.SentStatus.SENT);
        keep(senderId, sent);
        Message received = copyAsReceived(sent);
        received.setTargetId(senderId);
        hold(receiverId, received);
        if (senderId.equals(getCurrentUserId())) {
            onMain(() -> changed(sent));
        }
    }

    private static MessageContent decode(Class<? extends MessageContent> type, byte[] data) {
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type + " has no byte[] constructor", e);
        }
    }

    /** The copy that room members get: the body goes through encode and the registered type's byte[] constructor. */
    private Message copyAsReceived(Message sent) {
        MessageContent content = sent.getContent();
        Class<? extends MessageContent> type;
        synchronized (this) {
            type = messageTypes.get(sent.getObjectName());
        }
        if (type != null && content != null) {
            try {
                byte[] data = content.encode();
                if (data != null) {
                    MessageContent decoded = type.getConstructor(byte[].class).newInstance((Object) data);
                    if (decoded.getUserInfo() == null) {
                        decoded.setUserInfo(content.getUserInfo());
                    }
                    content = decoded;
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // a type without a byte[] constructor is handed on as it is
            }
        }
        Message received = Message.obtain(sent.getTargetId(), sent.getConversationType(), content);
        received.setMessageDirection(Message.MessageDirection.RECEIVE);
        received.setSenderUserId(sent.getSenderUserId());
        received.setSentStatus(Message.SentStatus.RECEIVED);
        received.setSentTime(sent.getSentTime());
        received.setUId(sent.getUId());
        received.setExtra(sent.getExtra());
        return received;
    }

    private void deliver(Message message, int left) {
        OnReceiveMessageListener listener = receiveListener;
        if (listener != null) {
            listener.onReceived(message, left);
        }
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(sentStatus);
        synchronized (this) {
            message.setSenderUserId(currentUserId);
        }
        keep(message);
        answer(callback, message, null);
        changed(message);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(senderUserId);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        if (receivedStatus != null) {
            message.setReceivedStatus(receivedStatus);
        }
        keep(message);
        answer(callback, message, null);
        changed(message);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Store store : stores().values()) {
                if (wanted.isEmpty() || wanted.contains(store.conversation.getConversationType())) {
                    list.add(store.conversation);
                }
            }
        }
        // pinned first, then the newest
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        answer(callback, list, null);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Store store;
        synchronized (this) {
            store = store(type, targetId, false);
        }
        answer(callback, store == null ? null : store.conversation, null);
    }

    /** The newest {@code count} messages, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        synchronized (this) {
            Store store = store(type, targetId, false);
            if (store != null) {
                for (int i = store.messages.size() - 1; i >= 0 && list.size() < count; i--) {
                    list.add(store.messages.get(i));
                }
            }
        }
        answer(callback, list, null);
    }

    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        Message found = null;
        synchronized (this) {
            for (Store store : stores().values()) {
                for (Message message : store.messages) {
                    if (TextUtils.equals(message.getUId(), uid)) {
                        found = message;
                    }
                }
            }
        }
        answer(callback, found, null);
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        boolean found = false;
        synchronized (this) {
            for (Store store : stores().values()) {
                for (Message message : store.messages) {
                    if (message.getMessageId() == messageId) {
                        message.setExtra(extra);
                        found = true;
                    }
                }
            }
        }
        answer(callback, found, null);
    }

    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages, OperationCallback callback) {
        Conversation changed = null;
        synchronized (this) {
            Store store = store(type, targetId, false);
            if (store != null && messages != null) {
                for (Message gone : messages) {
                    store.messages.removeIf(m -> m.getMessageId() == gone.getMessageId());
                }
                recount(store);
                changed = store.conversation;
            }
        }
        finish(callback, null);
        if (changed != null) {
            changed(changed);
        }
    }

    private static void recount(Store store) {
        int unread = 0;
        for (Message m : store.messages) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()
                    && flag(m.getContent()) == MessageTag.ISCOUNTED) {
                unread++;
            }
        }
        store.conversation.setUnreadMessageCount(unread);
        Message last = store.messages.isEmpty() ? null : store.messages.get(store.messages.size() - 1);
        store.conversation.setLatestMessage(last == null ? null : last.getContent());
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        // The stored messages go with the conversation. The SDK's removeConversation only drops
        // the conversation from the list and keeps its messages.
        Store removed;
        synchronized (this) {
            removed = stores().remove(key(type, targetId));
        }
        answer(callback, removed != null, null);
        if (removed != null) {
            changed(removed.conversation);
        }
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top, ResultCallback<Boolean> callback) {
        Conversation conversation;
        synchronized (this) {
            conversation = store(type, targetId, true).conversation;
            conversation.setTop(top);
        }
        answer(callback, true, null);
        changed(conversation);
    }

    /** Marks every received message of the conversation read; the conversation screen calls it when shown. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation conversation = null;
        synchronized (this) {
            Store store = store(type, targetId, false);
            if (store != null && store.conversation.getUnreadMessageCount() > 0) {
                for (Message m : store.messages) {
                    m.getReceivedStatus().setRead();
                }
                recount(store);
                conversation = store.conversation;
            }
        }
        if (conversation != null) {
            changed(conversation);
        }
    }

    public void getUnreadCount(Conversation.ConversationType[] types, ResultCallback<Integer> callback) {
        answer(callback, unreadCount(types), null);
    }

    public synchronized int unreadCount(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        int count = 0;
        for (Store store : stores().values()) {
            if (wanted.contains(store.conversation.getConversationType())) {
                count += store.conversation.getUnreadMessageCount();
            }
        }
        return count;
    }

    /** Typing status goes nowhere: no other client is connected to this hub. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }
}

/*
 * Exercises the chat-room message path under Robolectric. A room owner registered on
 * BackendStandIn opens a room, then a second user signs in, connects IM and joins it, and a
 * RoomListener collects what the room delivers into two lists. One test has the owner send a text
 * through RongIMClient and expects exactly that text on the screen. The other has the owner mute
 * the joined user and expects a send through the room's IM session to be refused with the server's
 * reason, with no text shown. Setup installs the listener only after the join callback has fired,
 * and teardown clears it before leaving.
 */
package com.meldatra.tmyl.chatroom;

import static com.meldatra.tmyl.TestUsers.call;
import static com.meldatra.tmyl.TestUsers.register;
import static com.meldatra.tmyl.TestUsers.signIn;
import static com.meldatra.tmyl.TestUsers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.listener.RoomListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomImHandlerTest {

    private BackendStandIn backend;
    private UserInfoBean me;
    private String ownerToken, ownerId, roomId;
    /**
     * Every message the listener reports, in arrival order; tests read it through texts() so that
     * non-text events do not count.
     */
    private final List<Message> shown = new ArrayList<>();
    /**
     * Error strings from onError, in arrival order; the mute test checks the first one.
     */
    private final List<String> errors = new ArrayList<>();

    @Before
    public void enterAnotherUsersRoom() throws Exception {
        backend = BackendStandIn.start();
        UserInfoBean owner = register(backend, "13800000042", "Owner", "FEMALE");
        ownerToken = owner.getToken();
        ownerId = owner.getId();
        // The room id is read from data.id of the openRoom response, so the signed-in user later
        // joins a room that someone else opened.
        roomId = call(backend, ownerToken, "room/v1/openRoom", "{\"mode\":\"CHAT_9P\"}")
                .getAsJsonObject("data").get("id").getAsString();
        me = signIn(backend, "13800000041", "Me", "MALE");
        // Connecting posts work to the main looper, and idling it runs that work before the join
        // is attempted.
        RongCloudManager.getInstance().connectIm();
        shadowOf(Looper.getMainLooper()).idle();
        AtomicBoolean joined = new AtomicBoolean();
        // The callback sets the flag whatever result it carries, and waitFor blocks until it does.
        RoomManager.getInstance().joinRoom(null, roomId, result -> joined.set(true));
        waitFor(joined::get);
        RoomManager.getInstance().setListener(new RoomListener() {
            @Override
            public void onMessageEvent(Message message) {
                shown.add(message);
            }

            @Override
            public void onError(Message message, String error) {
                errors.add(error);
            }
        });
    }

    @After
    public void leave() {
        // The listener is cleared first, so the RoomManager reached through getInstance keeps no
        // reference to this test's lists once the room is left.
        RoomManager.getInstance().setListener(null);
        RoomManager.getInstance().leaveRoomWithoutNotice(null);
        backend.stop();
    }

    /** The texts shown (the owner's welcome shows too). */
    private List<Message> texts() {
        List<Message> texts = new ArrayList<>();
        // Keeps only messages whose content is a TextMessage, in the order they were shown.
        shown.stream().filter(m -> m.getContent() instanceof TextMessage).forEach(texts::add);
        return texts;
    }

    @Test
    public void aMembersTextReachesThePublicScreen() {
        Message sent = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, TextMessage.obtain("hello room"));
        sent.setSenderUserId(ownerId);
        RongIMClient.getInstance().sendMessage(sent, null, null, null);
        // waitFor returns as soon as any text appears; the assertions that follow require it to be
        // the only one, sent by the owner and carrying the sent words.
        waitFor(() -> !texts().isEmpty());

        assertEquals(1, texts().size());
        assertEquals(ownerId, texts().get(0).getSenderUserId());
        assertEquals("hello room", ((TextMessage) texts().get(0).getContent()).getContent());
    }

    @Test
    public void aMutedMembersTextIsRefusedAndTheScreenIsTold() {
        // The owner bans the joined user by id on the backend before that user sends, so the send
        // below should be refused.
        call(backend, ownerToken, "room/v1/banRoomSpeak",
                "{\"roomId\":\"" + roomId + "\",\"target\":\"" + me.getId() + "\"}");
        RoomManager.getInstance().getImSession().sendMessage("hi");
        // Waits on errors rather than on shown, since a refusal arrives through onError.
        waitFor(() -> !errors.isEmpty());

        assertEquals("you are muted in this room", errors.get(0));
        assertTrue(texts().isEmpty());
    }
}

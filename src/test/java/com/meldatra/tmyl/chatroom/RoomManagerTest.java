/*
 * Tests the RoomManager singleton under Robolectric against a backend started fresh for each test.
 * Setup signs me in, connects IM and idles the main looper. Teardown leaves any room without
 * notice, stops the backend and signs out, so no test inherits a room. Each manager call reports
 * through into(), which stores "ok" or the failure message in an AtomicReference, and await()
 * polls until that reference is set. Other users act directly on the backend over HTTP with their
 * own tokens.
 */
package com.meldatra.tmyl.chatroom;

import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.TestUsers.call;
import static com.meldatra.tmyl.TestUsers.register;
import static com.meldatra.tmyl.TestUsers.signIn;
import static com.meldatra.tmyl.TestUsers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.request.OpenRoomRequest;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.chatroom.role.AudienceRole;
import com.meldatra.tmyl.chatroom.role.LiveRoomType;
import com.meldatra.tmyl.chatroom.role.OnMicRole;
import com.meldatra.tmyl.comm.RongCloudManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomManagerTest {

    private BackendStandIn backend;
    private UserInfoBean me;
    /**
     * One instance is shared by every test, which is why leave() clears its room after each test.
     */
    private final RoomManager rooms = RoomManager.getInstance();

    @Before
    public void signInAndConnect() throws Exception {
        backend = BackendStandIn.start();
        me = signIn(backend, "13800000031", "Me", "MALE");
        RongCloudManager.getInstance().connectIm();
        // Idling the main looper runs the work the connect call posted before a test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void leave() {
        // This runs before backend.stop(), so a test that fails while in a room still leaves the
        // singleton empty.
        rooms.leaveRoomWithoutNotice(null);
        backend.stop();
        signOut();
    }

    /** Calls back with "ok" on success and the message on failure. */
    private static <T> RoomCallback<T> into(AtomicReference<String> outcome) {
        // A failure with a null message leaves the reference null, and await() keeps waiting for
        // it.
        return new RoomCallback<T>() {
            @Override
            public void onSuccess(T result) {
                outcome.set("ok");
            }

            @Override
            public void onFailure(String message) {
                outcome.set(message);
            }
        };
    }

    private String await(AtomicReference<String> outcome) {
        // Null means "no answer yet", so the first callback to run ends the wait; later callbacks
        // overwrite the value.
        waitFor(() -> outcome.get() != null);
        return outcome.get();
    }

    /** Another user opens a room over HTTP; answers {owner, roomId}. */
    private String[] othersRoom() {
        // This is a second account, distinct from me; element 0 of the returned array is its
        // token, which later calls use for HTTP as that owner.
        UserInfoBean owner = register(backend, "13800000032", "Owner", "FEMALE");
        String token = owner.getToken();
        // The new room's id is read from data.id in the openRoom response.
        String roomId = call(backend, token, "room/v1/openRoom", "{\"mode\":\"CHAT_9P\"}")
                .getAsJsonObject("data").get("id").getAsString();
        return new String[]{token, roomId};
    }

    private void join(String roomId) {
        AtomicReference<String> joined = new AtomicReference<>();
        rooms.joinRoom(null, roomId, into(joined));
        // Every caller can count on being in the room afterwards, because a failed join fails the
        // test here.
        assertEquals("ok", await(joined));
    }

    private void openMyRoom() {
        OpenRoomRequest request = new OpenRoomRequest();
        request.setMode(RoomMode.CHAT_9P);
        AtomicReference<String> roomId = new AtomicReference<>();
        // Opening and entering are two steps: the id returned on success is then joined like any
        // other room.
        rooms.openRoom(null, request, new RoomCallback<com.meldatra.tmyl.bean.response.RoomInfoResponse>() {
            @Override
            public void onSuccess(com.meldatra.tmyl.bean.response.RoomInfoResponse room) {
                roomId.set(room.getId());
            }
        });
        join(await(roomId));
    }

    @Test
    public void openingMyRoomPutsMeOnTheHostSeatAsOwner() {
        openMyRoom();
        assertTrue(rooms.getCurrentRole() instanceof LiveRoomType);
        assertTrue(rooms.isInMic());
        // Seat 0 is the host seat, and the owner holds it.
        assertEquals(0, rooms.getMicIndexOfUser(me.getId()));
    }

    @Test
    public void enteringAnotherUsersRoomMakesMeAudienceAndLeavingLetsMeGo() {
        String[] room = othersRoom();
        join(room[1]);
        assertTrue(rooms.isInRoom());
        assertTrue(rooms.getCurrentRole() instanceof AudienceRole);
        // The server counts two members in the room: the owner and me.
        assertEquals(2, call(backend, room[0], "room/v1/memberList", "{\"roomId\":\"" + room[1] + "\",\"tab\":\"IN_ROOM\"}")
                .getAsJsonObject("data").getAsJsonArray("list").size());

        AtomicReference<String> left = new AtomicReference<>();
        rooms.leaveRoom(null, into(left));
        // Local state is cleared before the server answers, which is why these checks come before
        // await(left).
        assertFalse(rooms.isInRoom());
        assertNull(rooms.getCurrentRole());
        assertEquals("ok", await(left));
        // Once the leave is confirmed, only the owner remains on the server's list.
        assertEquals(1, call(backend, room[0], "room/v1/memberList", "{\"roomId\":\"" + room[1] + "\",\"tab\":\"IN_ROOM\"}")
                .getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void takingASeatMakesMeOnMicAndLeavingItFreesTheSeat() {
        join(othersRoom()[1]);
        AtomicReference<String> applied = new AtomicReference<>();
        // With no seat chosen, the test later expects me at seat 1, the first seat after the host
        // seat 0.
        rooms.applyMic(null, null, true, into(applied));
        assertEquals("ok", await(applied));
        AtomicReference<String> refreshed = new AtomicReference<>();
        // Seat state is read from the room info, so the info is refreshed before isInMic and the
        // role are checked.
        rooms.refreshRoomInfo(null, into(refreshed));
        await(refreshed);
        assertTrue(rooms.isInMic());
        assertTrue(rooms.getCurrentRole() instanceof OnMicRole);
        assertEquals(1, rooms.getMicIndexOfUser(me.getId()));

        AtomicReference<String> down = new AtomicReference<>();
        rooms.leaveMic(into(down));
        assertEquals("ok", await(down));
        AtomicReference<String> again = new AtomicReference<>();
        rooms.refreshRoomInfo(null, into(again));
        await(again);
        assertFalse(rooms.isInMic());
        assertTrue(rooms.getCurrentRole() instanceof AudienceRole);
    }

    @Test
    public void anAudienceMemberCantLockASeatAndAKickedOneCantComeBack() {
        String[] room = othersRoom();
        join(room[1]);
        AtomicReference<String> lock = new AtomicReference<>();
        rooms.controlMic(null, 3, null, MicCmd.LOCK, into(lock));
        assertEquals("only the owner or a manager can do this", await(lock));

        call(backend, room[0], "room/v1/kickRoom",
                "{\"roomId\":\"" + room[1] + "\",\"targetUserId\":\"" + me.getId() + "\"}");
        // The local room is dropped without notice after the kick, so the rejoin below tests only
        // the server's refusal.
        rooms.leaveRoomWithoutNotice(null);
        AtomicReference<String> back = new AtomicReference<>();
        rooms.joinRoom(null, room[1], into(back));
        assertEquals("you were removed from this room", await(back));
        // A refused join leaves the manager out of any room.
        assertFalse(rooms.isInRoom());
    }

    @Test
    public void seatRequestsOutsideARoomFailWithoutARequest() {
        AtomicReference<String> applied = new AtomicReference<>();
        // No room has been joined, so the failure message comes from the manager itself.
        rooms.applyMic(null, null, true, into(applied));
        assertEquals("not join to room", await(applied));
    }

    @Test
    public void theOwnerMakesAManagerWhoThenLocksASeat() {
        String[] room = othersRoom();
        join(room[1]);
        // roomManager 1 makes me a manager on the server; the refresh then carries that into
        // isManager.
        call(backend, room[0], "room/v1/managerSetting", "{\"roomId\":\"" + room[1] + "\",\"targetUserId\":\""
                + me.getId() + "\",\"roomManager\":1}");
        AtomicReference<String> refreshed = new AtomicReference<>();
        rooms.refreshRoomInfo(null, into(refreshed));
        await(refreshed);
        assertTrue(rooms.isManager());

        AtomicReference<String> lock = new AtomicReference<>();
        rooms.controlMic(null, 3, null, MicCmd.LOCK, into(lock));
        assertEquals("ok", await(lock));
        AtomicReference<String> again = new AtomicReference<>();
        rooms.refreshRoomInfo(null, into(again));
        await(again);
        // The seat state in the room info is a name that MicState.valueOf parses, so LOCKED here
        // means seat 3 holds the lock.
        assertEquals(MicState.LOCKED, MicState.valueOf(rooms.getRoomInfo().getMicList().get(3).getState()));
    }

    @Test
    public void theOwnersNewNoticeIsTheRoomsNotice() {
        openMyRoom();
        AtomicReference<String> edited = new AtomicReference<>();
        rooms.editRoomNotice("be kind", into(edited));
        assertEquals("ok", await(edited));
        AtomicReference<String> refreshed = new AtomicReference<>();
        rooms.refreshRoomInfo(null, into(refreshed));
        await(refreshed);
        assertEquals("be kind", rooms.getRoomInfo().getNotice());
    }
}

/*
 * Checks the user card that a room owner opens on a seated guest. Setup signs the owner in,
 * connects IM, opens a CHAT_9P room and keeps its id. It then registers a guest, whose join and
 * seat request are sent straight to the backend with her token. Only after that does the owner's
 * client join the room. The test shows the card, waits for the guest's name, presses the take-down
 * control, and polls the room info until the seat is empty.
 */
package com.meldatra.tmyl.view.widget.dialog;

import static com.meldatra.tmyl.TestUsers.call;
import static com.meldatra.tmyl.TestUsers.register;
import static com.meldatra.tmyl.TestUsers.signIn;
import static com.meldatra.tmyl.TestUsers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.request.OpenRoomRequest;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UiHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserProfileCardDialogTest {

    private BackendStandIn backend;
    private UserInfoBean guest;
    /**
     * Room id from setup, used to open the card and to query the room from the backend.
     */
    private String roomId;

    @Before
    public void myRoomWithAGuestOnASeat() throws Exception {
        backend = BackendStandIn.start();
        signIn(backend, "13800000091", "Me", "MALE");
        RongCloudManager.getInstance().connectIm();
        // Runs whatever connectIm posted to the main looper before the room is opened.
        shadowOf(Looper.getMainLooper()).idle();
        OpenRoomRequest request = new OpenRoomRequest();
        request.setMode(RoomMode.CHAT_9P);
        AtomicReference<String> opened = new AtomicReference<>();
        RoomManager.getInstance().openRoom(null, request, (RoomCallback<RoomInfoResponse>) room -> opened.set(room.getId()));
        waitFor(() -> opened.get() != null);
        roomId = opened.get();
        // The guest joins and asks for a seat before the owner's client joins, so the room that
        // client loads already has her seated.
        guest = register(backend, "13800000092", "Guest", "FEMALE");
        String token = guest.getToken();
        call(backend, token, "room/v1/joinRoom", "{\"roomId\":\"" + roomId + "\"}");
        call(backend, token, "room/v1/mic/apply", "{\"roomId\":\"" + roomId + "\"}");
        AtomicBoolean joined = new AtomicBoolean();
        RoomManager.getInstance().joinRoom(null, roomId, result -> joined.set(true));
        waitFor(joined::get);
    }

    /** ButterKnife ignores clicks until its re-enable post has run; a test that ended before it ran leaves it off. */
    @Before
    public void butterKnifeTakesClicks() throws Exception {
        // The field is static, hence the null target. If the field is absent, getDeclaredField
        // throws and setup fails.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void leave() {
        // Leaves the room while the backend is still running.
        RoomManager.getInstance().leaveRoomWithoutNotice(null);
        backend.stop();
    }

    @Test
    public void theOwnerSeesTheGuestsCardAndTakesHerOffTheSeat() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UiHelper.getInstance().showUserDialog(host.getSupportFragmentManager(), roomId, guest.getId());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog card = ShadowDialog.getLatestDialog();
        // The name is filled in after the dialog appears, so the test waits for it before
        // asserting.
        waitFor(() -> "Guest".equals(((TextView) card.findViewById(R.id.dialog_userinfo_name)).getText().toString()));
        assertEquals("Guest", ((TextView) card.findViewById(R.id.dialog_userinfo_name)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.dialog_userinfo_mic_down).getVisibility());
        // The control clicked is user_profile_card_invitation_xia, while the visibility check
        // above is on dialog_userinfo_mic_down.
        View micDown = card.findViewById(R.id.user_profile_card_invitation_xia);

        micDown.performClick();
        // Polls as the guest until entry 1 of micList, which the test treats as her seat, has no
        // user object. The next assertion then requires that seat's state to be 0.
        waitFor(() -> !call(backend, guest.getToken(), "room/v1/getRoomInfo", "{\"roomId\":\"" + roomId + "\"}")
                .getAsJsonObject("data").getAsJsonArray("micList").get(1).getAsJsonObject().has("user"));
        assertEquals(0, call(backend, guest.getToken(), "room/v1/getRoomInfo", "{\"roomId\":\"" + roomId + "\"}")
                .getAsJsonObject("data").getAsJsonArray("micList").get(1).getAsJsonObject().get("state").getAsInt());
    }
}

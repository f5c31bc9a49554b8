/*
 * Opens a KTV room through the room-creation screen and checks the LiveRoomActivity it leads to.
 * The user signs in, connects to IM and gets the audio permission before the screen is built. The
 * test checks that opening without a mode is refused, then picks the KTV row, enters a title and
 * follows the started intent into the room. There the KTV fragment, the host role, the first mic
 * and the title are checked.
 */
package com.meldatra.tmyl.view.activity.dating;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.view.adapter.OpenRoomTypeAdapter;
import com.meldatra.tmyl.view.fragment.dating.AudioKtvFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OpenRoomActivityTest {

    private BackendStandIn backend;

    @After
    public void leave() {
        // RoomManager is a singleton, so its room is left without notice after the test so that a
        // later test starts outside any room.
        RoomManager.getInstance().leaveRoomWithoutNotice(null);
        backend.stop();
        Session.signOut();
    }

    @Test
    public void aKtvRoomOpensAndIEnterItOnTheHostSeat() throws Exception {
        backend = BackendStandIn.start();
        String me = Session.signIn(backend, "13800006101", "Mike", Gender.MALE).getId();
        RongCloudManager.getInstance().connectIm();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        OpenRoomActivity open = Robolectric.buildActivity(OpenRoomActivity.class).setup().get();
        RecyclerView modes = open.findViewById(R.id.openroom_modes);
        // The room modes load asynchronously. The open button is only tried once the list has
        // rows, so the refusal below comes from the missing choice rather than from an empty list.
        waitFor(() -> modes.getAdapter().getItemCount() > 0);
        click(open.findViewById(R.id.openroom_open));
        assertEquals(open.getString(R.string.hint_choose_room_mode), ShadowToast.getTextOfLatestToast());

        OpenRoomTypeAdapter adapter = (OpenRoomTypeAdapter) modes.getAdapter();
        int ktv = 0;
        // Scans adapter positions from 0 until the row with the KTV mode; the modes list is
        // expected to contain it.
        while (adapter.getItem(ktv).getMode() != RoomMode.KTV) {
            ktv++;
        }
        modes.scrollToPosition(ktv);
        // A copy is needed because ktv changes in the loop, and a lambda may only capture
        // effectively final locals.
        int row = ktv;
        // RecyclerView only binds holders for laid-out rows, so after scrolling the test waits
        // until the KTV row has one before clicking it.
        waitFor(() -> {
            return modes.findViewHolderForAdapterPosition(row) != null;
        });
        click(modes.findViewHolderForAdapterPosition(ktv).itemView);
        ((EditText) open.findViewById(R.id.openroom_title)).setText("Songs tonight");
        click(open.findViewById(R.id.openroom_open));
        waitFor(() -> shadowOf(open).peekNextStartedActivity() != null);
        Intent started = shadowOf(open).getNextStartedActivity();
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, started).setup().get();
        // The room's content fragment is attached after setup, so its presence is awaited before
        // its type is checked.
        waitFor(() -> room.getSupportFragmentManager().findFragmentById(R.id.audioroom_content) != null);

        assertTrue(room.getSupportFragmentManager().findFragmentById(R.id.audioroom_content) instanceof AudioKtvFragment);
        assertTrue(RoomManager.getInstance().isHost());
        // The signed-in user must be the host and sit at mic index 0, with the title typed on the
        // creation screen.
        assertEquals(0, RoomManager.getInstance().getMicIndexOfUser(me));
        assertEquals("Songs tonight", RoomManager.getInstance().getRoomInfo().getTitle());
    }
}

/*
 * Checks the room-list fragment: a room opened by one user must appear in the list, and a tap on
 * it must start LiveRoomActivity for that room. The room is created by a direct backend call, so
 * its title and owner are known values that the list can be checked against.
 */
package com.meldatra.tmyl.view8.fragment;

import static com.meldatra.tmyl.TestUsers.call;
import static com.meldatra.tmyl.TestUsers.register;
import static com.meldatra.tmyl.TestUsers.signIn;
import static com.meldatra.tmyl.TestUsers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;
import com.meldatra.tmyl.view4.adapter.V4BlinddateSubAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class V8BlinddateFragmentTest {

    private BackendStandIn backend;
    private String roomId;

    @Before
    public void anOpenRoom() throws Exception {
        backend = BackendStandIn.start();
        // The host's token is used only for the openRoom call, which happens before signIn runs
        // for the second user.
        String token = register(backend, "13800000102", "Host", "FEMALE").getToken();
        roomId = call(backend, token, "room/v1/openRoom", "{\"mode\":\"CHAT_9P\",\"title\":\"Evening songs\"}")
                .getAsJsonObject("data").get("id").getAsString();
        signIn(backend, "13800000101", "Me", "MALE");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theRoomListShowsOpenRoomsAndATapEntersOne() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        V8BlinddateFragment rooms = new V8BlinddateFragment();
        // commitNow attaches the fragment at once, so its views exist for the lookup that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rooms).commitNow();
        RecyclerView list = host.findViewById(R.id.blinddate_recyclerview);
        // Waits until exactly one room is listed.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        V4BlinddateSubAdapter adapter = (V4BlinddateSubAdapter) list.getAdapter();
        assertEquals("Evening songs", adapter.getItem(0).getCoverTitle());
        assertEquals("Host", adapter.getItem(0).getOwner().getNickname());

        // onItemClick is called directly with a null view; only the adapter and the position are
        // passed.
        rooms.onItemClick(adapter, null, 0);
        // The Intent the host recorded carries the room id that is checked below.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(roomId, next.getStringExtra("roomId"));
    }
}

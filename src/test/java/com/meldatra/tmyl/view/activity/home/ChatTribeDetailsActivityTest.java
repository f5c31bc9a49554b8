/*
 * Tests joining a clan from ChatTribeDetailsActivity with Tribal signed in against BackendStandIn.
 * Joining c1 must hide the join button and list Tribal as the one member with a count of 1. The
 * same join must be visible through ClanModel and ClanMembersModel queried directly. Joining c2 a
 * second time must show the server's refusal and keep the button.
 */
package com.meldatra.tmyl.view.activity.home;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.request.ClanMemberRequest;
import com.meldatra.tmyl.data.ClanMembersModel;
import com.meldatra.tmyl.data.ClanModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTribeDetailsActivityTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start();
        signIn(backend, "13800004601", "Tribal", Gender.FEMALE);
    }

    @After
    public void stop() {
        backend.stop();
        signOut();
    }

    /**
     * Builds the screen for a clan id with a fixed name and isJoin false, so it opens as for a
     * clan not yet joined.
     */
    private static ChatTribeDetailsActivity open(String clanId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatTribeDetailsActivity.class);
        intent.putExtra("id", clanId);
        intent.putExtra("clanName", "Music");
        intent.putExtra("isJoin", false);
        return Robolectric.buildActivity(ChatTribeDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void joiningATribeHidesTheJoinButtonAndMakesMeAMember() {
        ChatTribeDetailsActivity screen = open("c1");
        View join = screen.findViewById(R.id.tribe_join);
        assertEquals(View.VISIBLE, join.getVisibility());

        click(join);
        // The join call is asynchronous, and the button hides only after the backend answers.
        waitFor(() -> join.getVisibility() == View.GONE);

        assertEquals(View.GONE, join.getVisibility());
        RecyclerView list = screen.findViewById(R.id.tribe_members);
        // The member list loads separately from the button change, so its single row is awaited on
        // its own.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Tribal", ((TextView) list.getChildAt(0).findViewById(R.id.nickName)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tribe_member_num)).getText().toString());
        // blockingFirst waits for the first emission of each model's observable, so these reads
        // see the backend after the join. The first clan listed is expected to carry one member.
        assertEquals(1, new ClanModel().getClans(new PagerRequest()).blockingFirst().getData().getList().get(0).getMemberNum());
        ClanMemberRequest members = new ClanMemberRequest();
        members.setClanId("c1");
        assertEquals("Tribal", new ClanMembersModel().getMembersList(members).blockingFirst().getData().getList().get(0).getNickName());
    }

    @Test
    public void joiningATribeTwiceShowsTheRefusalAndKeepsTheButton() {
        View first = open("c2").findViewById(R.id.tribe_join);
        click(first);
        waitFor(() -> first.getVisibility() == View.GONE);
        // A fresh screen for c2 still opens with isJoin false, so its button shows and a second
        // join request is sent.
        ChatTribeDetailsActivity again = open("c2");
        // Clearing toasts makes the wait below end on the refusal rather than on a toast left from
        // the first join.
        ShadowToast.reset();

        click(again.findViewById(R.id.tribe_join));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("you have already joined this clan", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tribe_join).getVisibility());
    }
}

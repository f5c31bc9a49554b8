/*
 * Robolectric tests of the home tab's recommended users inside MainActivity, each against a fresh
 * backend that the test fills with users through TestUsers before signing in as a man. homeList
 * finds the list and waits until its adapter has items, and firstName reads the nickname shown in
 * the first child view. The tests cover paging to the end of the list and the empty state's text
 * and colours. They also cover the not-interested choice in an item's more menu, which is checked
 * on screen and again by calling the backend's home list endpoint directly.
 */
package com.meldatra.tmyl.view9.fragment;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.JsonArray;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The home tab's recommended users: the next page on "load more", fewer users like one, and none. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class V9RecommendFragmentTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        signOut();
    }

    private static RecyclerView homeList(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recommend_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String firstName(RecyclerView list) {
        // Reads the first child view, the top row laid out on screen, not necessarily adapter
        // position 0.
        return ((TextView) list.getChildAt(0).findViewById(R.id.item_recommend_nickname)).getText().toString();
    }

    @Test
    public void loadingMoreAddsTheNextPageOfUsers() {
        // Registers 21 women, User10 to User30, with numbers 13800003710 to 13800003730.
        for (int i = 10; i < 31; i++) {
            TestUsers.register(backend, "138000037" + i, "User" + i, "FEMALE");
        }
        signIn(backend, "13800003799", "Leo", Gender.MALE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        // The first page holds 20 of the 21 users.
        assertEquals(20, list.getAdapter().getItemCount());

        // The scroll is what must make the list ask for the next page.
        list.scrollBy(list.getWidth() * 20, 0);
        waitFor(() -> list.getAdapter().getItemCount() > 20);

        // The second page holds only the one remaining user, 20 + 1 = 21, and the toast says there
        // is no more data.
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyListSaysSoInTextThatReadsOnTheLightPage() {
        // The backend is fresh and no other member is registered here, so the list has no one to
        // show.
        signIn(backend, "13800003804", "Leo", Gender.MALE);
        // visible() attaches the activity's window, which isShown needs before the wait below can
        // ever succeed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TextView empty = main.findViewById(R.id.base_empty_text);
        waitFor(empty::isShown);
        assertEquals("暂无数据", empty.getText().toString());
        // the page makes it white: it stands on its own dark chip
        assertEquals(Color.WHITE, empty.getCurrentTextColor());
        assertEquals(Color.DKGRAY, ((ColorDrawable) empty.getBackground()).getColor());
    }

    @Test
    public void notInterestedTakesTheUserOffTheListAndTheServerRecommendsHerNoMore() {
        // Ann registers before Lily, yet Lily is expected on top, so the test expects the newest
        // registration first.
        TestUsers.register(backend, "13800003801", "Ann", "FEMALE");
        TestUsers.register(backend, "13800003802", "Lily", "FEMALE");
        String me = signIn(backend, "13800003803", "Leo", Gender.MALE).getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        assertEquals("Lily", firstName(list));

        click(list.getChildAt(0).findViewById(R.id.item_recommend_more));
        // The home fragment is taken as the first fragment of the activity's manager; the more
        // menu lives in its child manager.
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        // Runs the pending show of the more dialog so that it can be found by its tag right after
        // the click.
        home.getChildFragmentManager().executePendingTransactions();
        DialogFragment more = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("recommend_pop");
        click(more.getDialog().findViewById(R.id.recommend_pop_not_interested));
        // Waits for the top row to change, then checks that Ann is the only user left.
        waitFor(() -> "Ann".equals(firstName(list)));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ann", firstName(list));
        // A one-slot array lets the lambda keep the last response it fetched, since a lambda
        // cannot assign a local variable.
        JsonArray[] served = new JsonArray[1];
        // Polls the home list endpoint as Leo, with refresh true, until it returns one user. This
        // shows the backend itself dropped Lily, not just the screen.
        waitFor(() -> (served[0] = TestUsers.call(backend, me, "home/v2/home/list", "{\"refresh\":true}")
                .getAsJsonObject("data").getAsJsonArray("list")).size() == 1);
        assertEquals("Ann", served[0].get(0).getAsJsonObject().get("nickname").getAsString());
    }
}

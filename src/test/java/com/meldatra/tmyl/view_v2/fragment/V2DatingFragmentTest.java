/*
 * Robolectric test of the dating list reached through V2HomeFragment's dating tab, against a fresh
 * backend. Lily, registered through TestUsers, publishes a MOVIE dating by calling the backend
 * directly. Leo then signs in, the home fragment is added to a bare FragmentActivity, its dating
 * tab is tapped, and the resumed child fragment is taken as the list. Through
 * PublishDatingActivity the test is first refused for lacking a type, then publishes with one.
 * After a refresh the list must show both datings, the newer first.
 */
package com.meldatra.tmyl.view_v2.fragment;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.view.activity.dating.PublishDatingActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The dating list is the dating tab's page of V2HomeFragment. No screen a user reaches hosts V2HomeFragment (the main
 * screen's home tab is V9RecommendFragment, or V8RecommendFragment on V4), so it is hosted here and its tab tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class V2DatingFragmentTest {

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

    @Test
    public void theDatingListLoadsAndItsNewButtonPublishesADatingThatTheListThenShows() {
        String lily = TestUsers.register(backend, "13800003301", "Lily", "FEMALE").getToken();
        TestUsers.call(backend, lily, "yue/v1/publish", "{\"type\":\"MOVIE\",\"content\":\"a film on Friday\"}");
        signIn(backend, "13800003302", "Leo", Gender.MALE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The bare host gets the app theme before the fragment's views are inflated.
        host.setTheme(R.style.AppTheme);
        V2HomeFragment home = new V2HomeFragment();
        // commitNow adds the fragment at once, so its view exists for the tap below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        click(home.getView().findViewById(R.id.home_tab_dating));
        // Idles the main looper so that the tab switch's fragment changes run before the child
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The resumed child is the page now on show; get throws if no child is resumed.
        Fragment list = home.getChildFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
        RecyclerView rows = list.getView().findViewById(R.id.dating_recyclerview);
        assertNotNull("the dating tab shows the dating list", rows);
        // Only Lily's dating exists at this point.
        waitFor(() -> rows.getChildCount() == 1);

        click(list.getView().findViewById(R.id.dating_new));
        // The intent started by the new button is used to build the publish screen, since
        // Robolectric records the intent but does not start the activity.
        PublishDatingActivity publish = Robolectric.buildActivity(PublishDatingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) publish.findViewById(R.id.publishdating_content)).setText("dinner and a walk");
        click(publish.findViewById(R.id.publishdating_publish));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Content alone is not enough: with no type chosen the screen shows this toast and stays
        // open.
        assertEquals("choose a dating type", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());

        // The eighth cell of the type grid is expected to be 美食, whose row in the list later reads
        // DELICACY.
        click(((RecyclerView) publish.findViewById(R.id.publishdating_types)).getChildAt(7));
        assertEquals("美食", ((TextView) publish.findViewById(R.id.publishdating_type)).getText().toString());
        ((EditText) publish.findViewById(R.id.publishdating_address)).setText("Harbour Street 3");
        ((EditText) publish.findViewById(R.id.publishdating_time)).setText("Saturday 19:00");
        click(publish.findViewById(R.id.publishdating_publish));
        waitFor(publish::isFinishing);
        ((SmartRefreshLayout) list.getView().findViewById(R.id.dating_refresh)).autoRefresh();
        // The refresh reloads the list, and two rows mean the new dating has arrived.
        waitFor(() -> rows.getChildCount() == 2);

        // Leo's newer dating comes first, and Lily's MOVIE second.
        assertEquals("DELICACY", ((TextView) rows.getChildAt(0).findViewById(R.id.item_v2dating_type)).getText().toString());
        assertEquals("MOVIE", ((TextView) rows.getChildAt(1).findViewById(R.id.item_v2dating_type)).getText().toString());
    }
}

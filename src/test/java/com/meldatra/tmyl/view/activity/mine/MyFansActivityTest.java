/*
 * Checks paging on the fans screen against a BackendStandIn server that is started for each test
 * and stopped afterwards, with the session signed out. The test registers one user and 21
 * followers through TestUsers, then signs in as the followed user. It opens the screen from its
 * Mine-tab entry and drives the SmartRefreshLayout load-more until the list stops growing.
 */
package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.openFromMineTab;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MyFansActivityTest {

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
    public void loadingMoreOfMyFansAddsTheNextPageAndThenNoMore() {
        String me = TestUsers.register(backend, "13800009900", "Nina", "FEMALE").getId();
        // Indices 10 through 30 give 21 followers, each with a two-digit suffix that keeps its
        // phone number unique. With a first page of 20, the second page holds exactly one.
        for (int i = 10; i < 31; i++) {
            TestUsers.call(backend, TestUsers.register(backend, "138000099" + i, "Fan" + i, "MALE").getToken(), "user/v1/follow", "\"" + me + "\"");
        }
        signIn(backend, "13800009900", "Nina", Gender.FEMALE);
        MyFansActivity fans = (MyFansActivity) openFromMineTab("我的粉丝");
        RecyclerView list = fans.findViewById(R.id.myfans_recyclerview);
        SmartRefreshLayout refresh = fans.findViewById(R.id.myfans_refresh);
        // The first page arrives after a server reply, so the count is read only once the adapter
        // holds any rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(20, list.getAdapter().getItemCount());

        refresh.autoLoadMore();
        // Load-more is asynchronous; the wait ends as soon as anything beyond the first 20 rows
        // has been added.
        waitFor(() -> list.getAdapter().getItemCount() > 20);

        assertEquals(21, list.getAdapter().getItemCount());
        // The first visible row is expected to show Fan10, the first follower registered.
        assertEquals("Fan10", ((TextView) list.getChildAt(0).findViewById(R.id.item_myfans_nickname)).getText().toString());
        // Once no further data is reported, autoLoadMore starts no new load and returns false.
        assertFalse(refresh.autoLoadMore());
    }
}

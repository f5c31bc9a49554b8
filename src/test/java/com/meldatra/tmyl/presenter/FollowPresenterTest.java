/*
 * Exercises FollowPresenter and FansPresenter against a BackendStandIn: the signed-in user follows
 * one user and is followed by another. The test then checks, in turn, the follow list, an
 * unfollow, a reload and the fans list. Each presenter's view writes its result into a field
 * (follows, fans, cancelled) that starts null, and the test waits on those fields. follows is
 * reset to null before the reload so the second wait only ends on the new list.
 */
package com.meldatra.tmyl.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.contract.FansContract;
import com.meldatra.tmyl.contract.FollowContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: my follows (MineFollowFragment, unfollow from a row) and my fans (FollowMeFragment). */
@RunWith(RobolectricTestRunner.class)
public class FollowPresenterTest {

    private BackendStandIn backend;
    private MyFollowResponse follows;
    private MyFansResponse fans;
    /**
     * Boxed so that null means no cancel has finished yet; onCancelSucceeded stores the row
     * position it reports.
     */
    private Integer cancelled;

    /**
     * Shared view for FollowPresenter; only the loaded and cancel-succeeded callbacks record
     * anything, so a failure leaves the wait to run on.
     */
    private final FollowContract.View2 followView = new FollowContract.View2() {
        @Override
        public void showFollowLoading() {
        }

        @Override
        public void onFollowLoadFailed(String msg) {
        }

        @Override
        public void onFollowLoaded(MyFollowResponse result, boolean isRefresh) {
            follows = result;
        }

        @Override
        public void showWaitDialog() {
        }

        @Override
        public void onCancelFailed(String msg) {
        }

        @Override
        public void onCancelSucceeded(int position) {
            cancelled = position;
        }
    };

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void whomIFollowIsListedUntilIUnfollowAndWhoFollowsMeIsAFan() {
        String lily = TestUsers.register(backend, "13900000051", "Lily", "FEMALE").getId();
        String maxToken = TestUsers.register(backend, "13900000052", "Max", "MALE").getToken();
        com.meldatra.tmyl.bean.response.UserInfoBean leo = TestUsers.signIn(backend, "13900000053", "Leo", "MALE");
        // The signed-in user follows Lily, while Max follows the signed-in user with his own
        // token; the first fills the follow list, the second the fans list.
        TestUsers.call(backend, leo.getToken(), "user/v1/follow", "\"" + lily + "\"");
        TestUsers.call(backend, maxToken, "user/v1/follow", "\"" + leo.getId() + "\"");
        FollowPresenter presenter = new FollowPresenter();
        presenter.attachView(followView);

        presenter.loadFollows(true);
        TestUsers.waitFor(() -> follows != null);
        assertEquals(1, follows.getList().size());
        assertEquals("Lily", follows.getList().get(0).getNickname());
        // Row 0 is passed as the position, matching Lily's place in the list just checked.
        presenter.cancelFollow(lily, 0);
        TestUsers.waitFor(() -> cancelled != null);
        // Cleared so the wait below cannot be satisfied by the list loaded before the unfollow.
        follows = null;
        presenter.loadFollows(true);
        TestUsers.waitFor(() -> follows != null);
        assertTrue(follows.getList().isEmpty());

        FansPresenter fansPresenter = new FansPresenter();
        fansPresenter.attachView(new FansContract.View2() {
            @Override
            public void showFansLoading() {
            }

            @Override
            public void onFansLoadFailed(String msg) {
            }

            @Override
            public void onFansLoaded(MyFansResponse result, boolean isRefresh) {
                fans = result;
            }
        });
        fansPresenter.loadFans(true);
        TestUsers.waitFor(() -> fans != null);
        // Only Max, who follows the signed-in user, is a fan; Lily, who was followed and then
        // unfollowed, does not appear.
        assertEquals(1, fans.getList().size());
        assertEquals("Max", fans.getList().get(0).getNickname());
    }
}

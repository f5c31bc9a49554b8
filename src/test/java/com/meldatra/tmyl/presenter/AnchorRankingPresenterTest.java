/*
 * Tests the anchor ranking presenter against a BackendStandIn that is started fresh for each test.
 * Two female users receive gifts from a male user, a fourth user signs in, and the presenter loads
 * the weekly anchor ranking into an anonymous view. The view's callbacks write into the shown and
 * failure fields, which the test polls through TestUsers.waitFor. It then follows the second row
 * and waits until the follow button passed in turns GONE, which the test takes as the sign that
 * the follow finished.
 */
package com.meldatra.tmyl.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.request.RankingRequest;
import com.meldatra.tmyl.bean.response.RankingResponse;
import com.meldatra.tmyl.contract.AnchorRankingContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 18: the anchor ranking (AnchorRinkingSubFragment): ordered by gift income, and following from a row. */
@RunWith(RobolectricTestRunner.class)
public class AnchorRankingPresenterTest {

    private BackendStandIn backend;
    /**
     * Set by showRankingList; stays null until the load answers, which is what the first wait
     * polls for.
     */
    private RankingResponse shown;
    /**
     * Set by either error callback, so a failed load or follow ends a wait instead of letting it
     * run on.
     */
    private String failure;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The giver buys 60 coins (the order paid by the test itself) and sends the gift. */
    private void give(String token, String to, String gift, int count) {
        // Each gift is preceded by its own order, paid through payOrderForTest, so the giver has
        // coins for it; the order id comes back under abTransid in the response's data object.
        JsonObject order = TestUsers.call(backend, token, "pay/alipay", "{\"pid\":\"p1\"}").getAsJsonObject("data");
        backend.payOrderForTest(order.get("abTransid").getAsString());
        TestUsers.call(backend, token, "gift/v1/sendGift",
                "{\"uid\":\"" + to + "\",\"gid\":\"" + gift + "\",\"num\":" + count + "}");
    }

    @Test
    public void anchorsRankByGiftIncomeAndARowCanBeFollowed() {
        String lily = TestUsers.register(backend, "13900000061", "Lily", "FEMALE").getId();
        String ann = TestUsers.register(backend, "13900000062", "Ann", "FEMALE").getId();
        String max = TestUsers.register(backend, "13900000063", "Max", "MALE").getToken();
        // Lily gets two g2 gifts and Ann one g3 gift; the ranking below puts Ann first, so rows
        // are ordered by the coins received, not by the number of gifts.
        give(max, lily, "g2", 2);
        give(max, ann, "g3", 1);
        // Leo, who gave no gifts, is the signed-in user for the load and the follow below.
        TestUsers.signIn(backend, "13900000064", "Leo", "MALE");
        AnchorRankingPresenter presenter = new AnchorRankingPresenter();
        // A bare View built on the Robolectric application; the presenter gets it in followUser,
        // and its visibility turning GONE is how the test sees the follow finish.
        View followButton = new View(RuntimeEnvironment.getApplication());
        presenter.attachView(new AnchorRankingContract.AnchorRankingView() {
            @Override
            public void onLoading() {
            }

            @Override
            public void showRankingList(RankingResponse response, boolean isRefresh) {
                shown = response;
            }

            @Override
            public void followStart(View view) {
            }

            @Override
            public void onFollowError(View view, String msg) {
                failure = msg;
            }

            @Override
            public void onFollowSuccess(View view, int position) {
            }

            @Override
            public void onError(String e) {
                failure = e;
            }
        });
        RankingRequest request = new RankingRequest();
        request.setRankType(RankType.WEEK);
        request.setRole(Role.ANCHOR);

        presenter.loadRankingList(true, request);
        TestUsers.waitFor(() -> shown != null || failure != null);

        // Two rows: only the two gift receivers are ranked.
        assertEquals(2, shown.getLists().size());
        assertEquals("Ann", shown.getLists().get(0).getUser().getNickname());
        assertEquals(52, shown.getLists().get(0).getCoins());
        // The second row's gap figure is checked as well, pinned at 32.
        assertEquals(32, shown.getLists().get(1).getDifferCoins());
        presenter.followUser(followButton, shown.getLists().get(1));
        TestUsers.waitFor(() -> followButton.getVisibility() == View.GONE || failure != null);
        // The flag is read from the same row object that was shown, with no reload, so the
        // presenter has to mark that object itself on success.
        assertTrue(shown.getLists().get(1).getFollow());
    }
}

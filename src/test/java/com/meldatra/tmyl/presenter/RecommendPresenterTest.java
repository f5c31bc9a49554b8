/*
 * Tests RecommendPresenter's recommended list and its greeting (accost) calls against a
 * BackendStandIn, with a signed-in male user and one registered female user. A single view
 * instance writes each callback's result into shared fields: shown for the list, accosted for a
 * greeting result, and failure for either a load failure or a refused greeting. The first test
 * loads the list and greets its one user. The second greets the same user twice and expects the
 * second greeting to be refused with the server's message.
 */
package com.meldatra.tmyl.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.vo.HomeUserVO;
import com.meldatra.tmyl.bean.vo.RecommendListResponse;
import com.meldatra.tmyl.contract.RecommendContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 9 and 10: the home tab's recommended users (V9RecommendFragment) and greeting one of them. */
@RunWith(RobolectricTestRunner.class)
public class RecommendPresenterTest {

    private BackendStandIn backend;
    private RecommendListResponse shown;
    /**
     * Written by both failure callbacks, so it cannot tell a failed load from a refused greeting.
     */
    private String failure;
    /**
     * Boxed so null means no greeting has answered yet.
     */
    private Boolean accosted;

    private final RecommendContract.View view = new RecommendContract.View() {
        @Override
        public void showRecommendList(RecommendListResponse response, boolean refresh) {
            shown = response;
        }

        @Override
        public void onAccostResult(boolean success, int position) {
            accosted = success;
        }

        @Override
        public void onLoadFailed(String message) {
            failure = message;
        }

        @Override
        public void onStrikeUpFailed(String message) {
            failure = message;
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
    public void theHomeTabListsOtherRegisteredUsersAndAMaleGreetsOne() {
        TestUsers.register(backend, "13900000011", "Lily", "FEMALE");
        TestUsers.signIn(backend, "13900000012", "Leo", "MALE");
        RecommendPresenter presenter = new RecommendPresenter();
        presenter.attachView(view);

        presenter.loadRecommendList(true);
        TestUsers.waitFor(() -> shown != null || failure != null);

        assertNull(failure);
        assertEquals(1, shown.getList().size());
        // The entry is cast to HomeUserVO to read the user row's fields.
        HomeUserVO lily = (HomeUserVO) shown.getList().get(0);
        assertEquals("Lily", lily.getNickname());
        // The row must allow greeting before it is greeted.
        assertTrue(lily.isEnableAccost());
        // Position 0 is the row just read; the view's accost callback gets it back.
        presenter.accost(new AccostRequest(lily.getId()), 0);
        TestUsers.waitFor(() -> accosted != null || failure != null);
        assertNull(failure);
        assertTrue(accosted);
    }

    @Test
    public void aSecondGreetingToTheSameUserIsRefusedAndTheRefusalReachesTheScreen() {
        String lily = TestUsers.register(backend, "13900000013", "Lily", "FEMALE").getId();
        TestUsers.signIn(backend, "13900000014", "Leo", "MALE");
        RecommendPresenter presenter = new RecommendPresenter();
        presenter.attachView(view);
        presenter.accost(new AccostRequest(lily), 0);
        // Waits for the first greeting to answer so the second goes out after it.
        TestUsers.waitFor(() -> accosted != null);

        presenter.accost(new AccostRequest(lily), 0);
        TestUsers.waitFor(() -> failure != null);

        // The refusal text arrives through a failure callback, since accosted was already set by
        // the first greeting and the wait was on failure.
        assertEquals("you have already greeted this user", failure);
    }
}

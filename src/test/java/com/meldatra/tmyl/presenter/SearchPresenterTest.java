/*
 * Runs SearchPresenter's searchUser2 against a BackendStandIn with a signed-in user. Screen, a
 * SearchUserActivity subclass built by Robolectric, also serves as the presenter's view. Seven
 * searches are sent in a row. The test waits until any result or error reaches the screen, then
 * checks that a result came and that the presenter's history holds five distinct texts, newest
 * first.
 */
package com.meldatra.tmyl.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import backend.BackendStandIn;

import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.contract.SearchContract;
import com.meldatra.tmyl.view.activity.home.SearchUserActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 14: searching users from the search screen, and the search history it keeps. */
@RunWith(RobolectricTestRunner.class)
public class SearchPresenterTest {

    /** The search screen as the presenter's view. */
    public static class Screen extends SearchUserActivity implements SearchContract.View2 {
        /**
         * Set by showSearchResult; whichever search answers last is what stays.
         */
        SearchResponse result;
        String error;

        @Override
        public void showSearchResult(SearchResponse resp) {
            result = resp;
        }

        @Override
        public void showSearchEmpty() {
        }

        @Override
        public void showSearchError(String msg) {
            error = msg;
        }
    }

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aSearchReachesTheServerAndTheHistoryKeepsTheFiveLatestDistinctTexts() {
        TestUsers.signIn(backend, "13900000071", "Leo", "MALE");
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        SearchPresenter presenter = new SearchPresenter();
        presenter.attachView(screen);

        // Worked through: after a to e the history reads e, d, c, b, a; the repeated b leaves that
        // order as it is, and f then pushes out a, giving f, e, d, c, b. Had the repeat moved b to
        // the front, the result would be f, b, e, d, c.
        for (String text : new String[]{"a", "b", "c", "d", "e", "b", "f"}) {
            presenter.searchUser2(text);
        }
        // Any one answer ends the wait; the searches are not awaited one by one.
        TestUsers.waitFor(() -> screen.result != null || screen.error != null);

        assertNotNull(screen.result);
        assertEquals(Arrays.asList("f", "e", "d", "c", "b"), presenter.getSearchHistory());
    }
}

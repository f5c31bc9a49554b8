/*
 * Checks the Meet card deck that MeetPresenter deals to a signed-in male user. Only the registered
 * female user is dealt, and after she is disliked a fresh load deals nothing. The view is a lambda
 * storing the dealt list in cards. Because disliking reports nothing to that view, the test polls
 * the backend's meet list endpoint directly until it is empty before loading again.
 */
package com.meldatra.tmyl.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.response.MeetBean;
import com.meldatra.tmyl.bean.response.MeetModelBean;
import com.meldatra.tmyl.contract.MeetContract;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the Meet card deck; a card swiped away is not dealt again. */
@RunWith(RobolectricTestRunner.class)
public class MeetPresenterTest {

    private BackendStandIn backend;
    private List<MeetModelBean> cards;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theDeckHoldsTheOtherGenderAndASwipedAwayCardIsNotDealtAgain() {
        String lily = TestUsers.register(backend, "13900000031", "Lily", "FEMALE").getId();
        TestUsers.register(backend, "13900000032", "Max", "MALE");
        String token = TestUsers.signIn(backend, "13900000033", "Leo", "MALE").getToken();
        MeetPresenter presenter = new MeetPresenter();
        // MeetView is cast from a lambda, so the dealt list is its one callback.
        presenter.attachView((MeetContract.MeetView) dealt -> cards = dealt);

        presenter.loadMeetList();
        TestUsers.waitFor(() -> cards != null);
        assertEquals(1, cards.size());
        // Each card wraps its user in getItem, here a MeetBean carrying the uid.
        assertEquals(lily, ((MeetBean) cards.get(0).getItem()).getUid());

        presenter.dislikeUser(lily);
        // Polls the server's list with the signed-in token rather than the view, since dislikeUser
        // gives the view no callback to wait on.
        TestUsers.waitFor(() -> TestUsers.call(backend, token, "home/v1/meet/list", "{}").getAsJsonArray("data").size() == 0);
        // Reset so the next wait ends only on the new load.
        cards = null;
        presenter.loadMeetList();
        TestUsers.waitFor(() -> cards != null);
        assertTrue(cards.isEmpty());
    }
}

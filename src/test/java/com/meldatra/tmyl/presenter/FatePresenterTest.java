/*
 * Loads the fate grid through FatePresenter for a signed-in user who has blocked one of two other
 * registered users, using a BackendStandIn started before and stopped after the test. The view's
 * only callback stores the response in shown, which the test polls before checking that the grid
 * holds just the unblocked user.
 */
package com.meldatra.tmyl.presenter;

import static org.junit.Assert.assertEquals;

import backend.BackendStandIn;

import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponseV3;
import com.meldatra.tmyl.contract.FateContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the fate grid (V3FateFragment) lists the other users and leaves out a blocked one. */
@RunWith(RobolectricTestRunner.class)
public class FatePresenterTest {

    private BackendStandIn backend;
    private ListHomeWithFilterResponseV3 shown;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theFateGridListsOtherUsersButNotOneIHaveBlocked() {
        TestUsers.register(backend, "13900000041", "Lily", "FEMALE");
        String ann = TestUsers.register(backend, "13900000042", "Ann", "FEMALE").getId();
        String token = TestUsers.signIn(backend, "13900000043", "Leo", "MALE").getToken();
        // The block call's body is the blocked user's id as a bare JSON string, quoted by hand.
        TestUsers.call(backend, token, "user/v1/block", "\"" + ann + "\"");
        FatePresenter presenter = new FatePresenter();
        presenter.attachView(new FateContract.View() {
            @Override
            public void onLoadFateSuccess(ListHomeWithFilterResponseV3 response, boolean refresh) {
                shown = response;
            }
        });

        presenter.loadFateUsers(true);
        TestUsers.waitFor(() -> shown != null);

        // One entry: the blocked user and the signed-in user are both absent, leaving the other
        // registered user.
        assertEquals(1, shown.getData().size());
        assertEquals("Lily", shown.getData().get(0).getNickname());
    }
}

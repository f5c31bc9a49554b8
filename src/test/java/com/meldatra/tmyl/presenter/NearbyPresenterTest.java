/*
 * Loads the Nearby list through NearbyPresenter with the gender filter set to female, for a
 * signed-in male user. One female and one male user are also registered on a BackendStandIn. The
 * anonymous view records the loaded response in shown and any failure message in failure. The test
 * waits for either, then checks that there was no failure and that the one listed user is the
 * female one.
 */
package com.meldatra.tmyl.presenter;

import static org.junit.Assert.assertEquals;

import backend.BackendStandIn;

import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.HomeWithNearRequest;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithNearResponse;
import com.meldatra.tmyl.contract.NearbyContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the nearby users of the gender picked on the Nearby tab. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPresenterTest {

    private BackendStandIn backend;
    private ListHomeWithNearResponse shown;
    /**
     * Lets a failed load end the wait below.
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

    @Test
    public void theNearbyTabListsOnlyUsersOfThePickedGender() {
        TestUsers.register(backend, "13900000021", "Lily", "FEMALE");
        TestUsers.register(backend, "13900000022", "Max", "MALE");
        TestUsers.signIn(backend, "13900000023", "Leo", "MALE");
        NearbyPresenter presenter = new NearbyPresenter();
        presenter.attachView(new NearbyContract.IView() {
            @Override
            public void onBannerLoaded(BannerResponse bannerResponse) {
            }

            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFailed(String message) {
                failure = message;
            }

            @Override
            public void onNearbyLoaded(ListHomeWithNearResponse response, boolean refresh) {
                shown = response;
            }
        });
        HomeWithNearRequest request = new HomeWithNearRequest();
        // Only the gender is set on the request; other fields keep whatever defaults
        // HomeWithNearRequest gives them.
        request.setGender(Gender.FEMALE);

        presenter.loadNearby(request, true);
        TestUsers.waitFor(() -> shown != null || failure != null);

        // Checked before the list so a failed load reports its message rather than a null pointer
        // on shown.
        assertEquals(null, failure);
        // Only one entry: neither male user is listed.
        assertEquals(1, shown.getData().size());
        assertEquals("Lily", shown.getData().get(0).getNickname());
    }
}

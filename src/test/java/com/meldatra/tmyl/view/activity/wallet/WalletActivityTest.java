/*
 * Checks that V2WalletActivity shows the signed-in user's coins: a new man checks in once through
 * SAPI, and the wallet's coin text must then read 5. Teardown logs out through UserManager before
 * stopping the backend.
 */
package com.meldatra.tmyl.view.activity.wallet;

import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view_v2.activity.V2WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void theWalletShowsTheCoinsOfTheSignedInUser() {
        signIn(backend, "13800000063", "Wally", Gender.MALE);
        // blockingFirst waits for the check-in to finish, so the wallet opens after the balance
        // has changed.
        RetrofitProvider.getInstance().createService(SAPI.class).checkIn().blockingFirst();
        V2WalletActivity screen = Robolectric.buildActivity(V2WalletActivity.class).setup().get();
        TextView coins = screen.findViewById(R.id.wallet_coins);

        // The figure is loaded after setup returns, so the test polls the text before asserting
        // it.
        waitFor(() -> coins.getText().toString().equals("Wallet coins: 5"));
        assertEquals("Wallet coins: 5", coins.getText().toString());
    }
}

/*
 * Exercises TheFirstFlushAndPoliteDialog, which is launched as an activity carrying a
 * CoinProductVO extra, against a backend started for each test. One test presses pay and then
 * polls the recharge records until the order appears. It checks that the order is the only record,
 * that it is described as unpaid, and that neither the recharge total nor the wallet has moved.
 * The other test checks that the main screen's divider stays fully opaque after the offer has been
 * shown.
 */
package com.meldatra.tmyl.view.widget.dialog;

import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.bean.vo.CoinProductVO;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.data.RechargeModel;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TheFirstFlushAndPoliteDialogTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        // Signs out through both the Session helper and UserManager, so the next test starts with
        // no user.
        Session.signOut();
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void payingTheFirstRechargePackMakesAnOrderThatStaysUnpaid() {
        signIn(backend, "13800000058", "Fanny", Gender.FEMALE);
        CoinProductVO pack = new CoinProductVO();
        pack.setId("p1");
        pack.setTitle("60");
        pack.setPrice("6");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheFirstFlushAndPoliteDialog.class)
                .putExtra("coinProductVO", pack);
        TheFirstFlushAndPoliteDialog offer = Robolectric.buildActivity(TheFirstFlushAndPoliteDialog.class, intent).setup().get();
        // The price shown comes from the pack's price of 6; startsWith accepts any text that
        // follows it.
        assertTrue(((TextView) offer.findViewById(R.id.price)).getText().toString().startsWith("6"));

        offer.findViewById(R.id.pay).performClick();
        RechargeModel records = new RechargeModel();
        RechargeRecordResponse[] seen = new RechargeRecordResponse[1];
        // A lambda cannot assign a local, so each poll's response is kept in a one-slot array. The
        // loop ends on the first poll whose list is not empty, and seen[0] then holds that
        // response for the assertions.
        waitFor(() -> !(seen[0] = records.rechargeRecord(new PagerRequest()).blockingFirst().getData()).getList().isEmpty());

        assertEquals(1, seen[0].getList().size());
        assertTrue(seen[0].getList().get(0).getDesc().endsWith("unpaid"));
        // Nothing settles the order, so the recharge total and the wallet (checked on the next
        // line) both stay at 0.
        assertEquals(0, seen[0].gettRecharge());
        assertEquals(0, RetrofitProvider.getInstance().createService(SAPI.class).getWallet().blockingFirst().getData().getCoins());
    }

    @Test
    public void afterTheOfferTheTabBarKeepsItsLook() {
        signIn(backend, "13800000059", "Gina", Gender.FEMALE);
        // An empty CoinProductVO is enough here, since only the effect of having shown the offer
        // is checked.
        Robolectric.buildActivity(TheFirstFlushAndPoliteDialog.class, new Intent(RuntimeEnvironment.getApplication(),
                TheFirstFlushAndPoliteDialog.class).putExtra("coinProductVO", new CoinProductVO())).setup();

        // 255 is the full alpha value, so the divider is still completely opaque.
        assertEquals(255, Session.open(MainActivity.class).findViewById(R.id.main_divider).getBackground().getAlpha());
    }
}

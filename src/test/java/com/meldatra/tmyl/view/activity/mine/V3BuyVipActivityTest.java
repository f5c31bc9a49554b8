/*
 * Drives buying VIP. The buy screen is built with a USER_CENTER pay entry and refuses to pay until
 * a term is chosen, then starts PayDialog. The dialog's ali_pay button creates an unpaid order on
 * the server. The test finds that order in the recharge records, pays it through the server's test
 * hook and checks that the user becomes VIP. A BackendStandIn server is started and stopped around
 * the test, with sign-out afterwards.
 */
package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.widget.dialog.PayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class V3BuyVipActivityTest {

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
    public void theChosenTermIsOrderedThroughThePayDialogAndMakesTheUserVipOncePaid() {
        signIn(backend, "13800006001", "Vince", Gender.MALE);
        Intent intent = new Intent().putExtra("payEntry", PayEntry.USER_CENTER);
        V3BuyVipActivity screen = Robolectric.buildActivity(V3BuyVipActivity.class, intent).setup().get();
        RecyclerView terms = screen.findViewById(R.id.buyvip_recyclerview);
        // Waits until the second term row is bound, so that it can be clicked below.
        waitFor(() -> terms.findViewHolderForAdapterPosition(1) != null);

        click(screen.findViewById(R.id.buyvip_pay));
        assertEquals("Choose vip", ShadowToast.getTextOfLatestToast());
        // With no term chosen, paying only shows a toast and starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Picks the term at adapter position 1, which the order description later shows as the
        // 90-day term.
        click(terms.findViewHolderForAdapterPosition(1).itemView);
        click(screen.findViewById(R.id.buyvip_pay));
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayDialog.class.getName(), pay.getComponent().getClassName());
        // PayDialog is an activity, so it is built from the recorded intent to reach its button.
        PayDialog dialog = Robolectric.buildActivity(PayDialog.class, pay).setup().get();
        click(dialog.findViewById(R.id.ali_pay));
        SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
        // One-element array so the lambda can keep the last fetched page for use after the wait.
        RechargeRecordResponse[] orders = new RechargeRecordResponse[1];
        // Polls the recharge records until the order made by the pay button appears.
        waitFor(() -> !(orders[0] = api.rechargeRecord(new PagerRequest()).blockingFirst().getData()).getList().isEmpty());

        String order = orders[0].getList().get(0).getDesc();
        // The description doubles as the failure message, so a mismatch shows what was stored.
        assertTrue(order, order.endsWith("90 days VIP unpaid"));
        assertFalse(api.getUserInfo().blockingFirst().getData().isVip());
        // The third space-separated word of the description is passed to the server's test payment
        // hook; the test relies on that word position.
        backend.payOrderForTest(order.split(" ")[2]);
        // Paying the order on the server is enough for getUserInfo to report VIP.
        assertTrue(api.getUserInfo().blockingFirst().getData().isVip());
    }
}

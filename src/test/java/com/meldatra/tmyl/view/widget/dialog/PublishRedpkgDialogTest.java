/*
 * Tests the red envelope dialog for a family chat group. The send helper enters an amount per
 * envelope and a count, confirms and waits for a toast; the tests then check the toast, whether
 * the dialog closed and the balance the server reports afterwards. Set-up signs in and checks in,
 * which leaves 5 coins, so sends above 5 coins in total are refused. A last test types an amount
 * above the int range and checks the total shown.
 */
package com.meldatra.tmyl.view.widget.dialog;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.network.RetrofitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishRedpkgDialogTest {

    private BackendStandIn backend;
    /**
     * The app's own API client, used to check in and to read the balance after a send.
     */
    private SAPI api;
    private FragmentActivity host;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start();
        signIn(backend, "13800004701", "Generous", Gender.MALE);
        api = RetrofitProvider.getInstance().createService(SAPI.class);
        // Check-in gives the 5 coins the tests count on.
        api.checkIn().blockingFirst();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        // Toasts are cleared so the wait in send sees only this test's toast.
        ShadowToast.reset();
    }

    @After
    public void stop() {
        backend.stop();
        signOut();
    }

    private PublishRedpkgDialog send(String coins, String count) {
        PublishRedpkgDialog dialog = new PublishRedpkgDialog();
        dialog.setGroupAndType("family-group-1", RedEnvelopeType.FAMILY_CHAT);
        dialog.show(host.getSupportFragmentManager(), "redpkg");
        // The test waits until the dialog has filled in the amount field before overwriting it.
        waitFor(() -> dialog.getView() != null && ((TextView) dialog.getView().findViewById(R.id.publishredpkg_amount)).length() > 0);
        ((EditText) dialog.getView().findViewById(R.id.publishredpkg_amount)).setText(coins);
        ((EditText) dialog.getView().findViewById(R.id.publishredpkg_count)).setText(count);
        click(dialog.getView().findViewById(R.id.publishredpkg_confirm));
        // Both success and refusal end with a toast, so the helper waits for one either way.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return dialog;
    }

    @Test
    public void sendingFiveEnvelopesOfOneCoinPaysFiveCoinsAndClosesTheDialog() {
        // 1 coin times 5 envelopes is 5 coins, the whole balance, leaving 0.
        PublishRedpkgDialog dialog = send("1", "5");

        assertEquals("红包发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());
        assertEquals(0, api.getUserInfo().blockingFirst().getData().getCoins());
    }

    @Test
    public void envelopesBeyondTheBalanceAreRefusedAndTheDialogStaysForEditing() {
        // 2 coins times 3 is 6, one more than the 5 held, so the server refuses and the balance
        // stays 5.
        PublishRedpkgDialog dialog = send("2", "3");

        assertEquals("not enough coins: 5 available", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertEquals(5, api.getUserInfo().blockingFirst().getData().getCoins());
    }

    @Test
    public void lessThanTheLeastAmountIsStoppedBeforeSending() {
        // An amount of 0 is below the least amount of 1 and is stopped before any request, so the
        // balance is untouched.
        PublishRedpkgDialog dialog = send("0", "5");

        assertEquals("红包金额不能少于1", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertEquals(5, api.getUserInfo().blockingFirst().getData().getCoins());
    }

    @Test
    public void aRecruitmentEnvelopeOfThreeBillionCoinsShowsItsTotal() {
        PublishRedpkgDialog dialog = new PublishRedpkgDialog();
        // Recruitment type; only the amount is typed, and the total line follows it.
        dialog.setGroupAndType("family-group-1", RedEnvelopeType.FAMILY_RECRUITMENT);
        dialog.show(host.getSupportFragmentManager(), "redpkg");
        waitFor(() -> dialog.getView() != null && ((TextView) dialog.getView().findViewById(R.id.publishredpkg_amount)).length() > 0);
        ((EditText) dialog.getView().findViewById(R.id.publishredpkg_amount)).setText("3000000000");
        TextView total = dialog.getView().findViewById(R.id.publishredpkg_cunsume_coin);
        // The total updates after the amount is typed, so the test waits for it.
        waitFor(() -> total.getText().toString().equals("总共3000000000钻石"));

        assertEquals("总共3000000000钻石", total.getText().toString());
    }
}

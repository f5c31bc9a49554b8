/*
 * Tests the dialog shown when the balance is too low, for a signed-in user with no coins, hosted
 * in a bare FragmentActivity. One test builds the dialog from a server-style response, then checks
 * which buttons show and where the task button leads. The other closes the buy-coins popup
 * activity and expects the low-balance dialog under the tag coin_not_enough on the host, showing
 * the server's tip. Each test starts its own backend and signs in before, and stops it and signs
 * out after.
 */
package com.meldatra.tmyl.view.widget.dialog;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.CoinNotEnoughResponse;
import com.meldatra.tmyl.comm.JsonHelper;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InsufficientBalanceDialogTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start();
        // A fresh account is signed in before each test, since the dialog's actions need a
        // session.
        signIn(backend, "13800005302", "Broke", Gender.MALE);
    }

    @After
    public void stop() {
        backend.stop();
        signOut();
    }

    @Test
    public void withNoAdToWatchTheDialogOffersInvitingFriendsAndTheTaskCentre() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        InsufficientBalanceDialog dialog = new InsufficientBalanceDialog();
        // The response asks for both watching an ad and doing tasks; PayEntry.SEND_MSG marks the
        // dialog as opened from sending a message.
        dialog.setCoinData(JsonHelper.getInstance().getGson().fromJson("{\"tip\":\"Not enough coins\",\"watchAd\":true,"
                + "\"doTaskGetCoin\":true}", CoinNotEnoughResponse.class), PayEntry.SEND_MSG);
        dialog.show(host.getSupportFragmentManager(), "coins");
        // The buttons are set up after show, so the test waits until the invite button is visible
        // before checking.
        waitFor(() -> dialog.getView() != null && dialog.getView().findViewById(R.id.btn_invite_friend).getVisibility() == View.VISIBLE);

        // Although watchAd is true, the ad button stays hidden and inviting friends is offered
        // instead.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.btn_watch_ad).getVisibility());
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.btn_invite_friend).getVisibility());
        click(dialog.getView().findViewById(R.id.btn_do_task));
        // The task button starts TaskCenterV2Activity and then dismisses the dialog, which happens
        // asynchronously.
        assertEquals(TaskCenterV2Activity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> !dialog.isAdded());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void closingTheBuyCoinsPopupLeavesTheInsufficientBalanceDialogWithTheServersTip() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        // The response carries a paid popup with one product, p1, priced 6 for a title of 60.
        CoinNotEnoughResponse response = JsonHelper.getInstance().getGson().fromJson("{\"tip\":\"Not enough coins\",\"doTaskGetCoin\":true,"
                + "\"userPaidPopup\":{\"products\":[{\"id\":\"p1\",\"title\":60,\"price\":6}]}}", CoinNotEnoughResponse.class);
        // BuyCoinDialog is an activity, started here with the response and the pay entry as
        // extras.
        Intent intent = new Intent(host, BuyCoinDialog.class)
                .putExtra("data", response).putExtra("payEntry", PayEntry.SEND_MSG);
        ActivityController<BuyCoinDialog> popup = Robolectric.buildActivity(BuyCoinDialog.class, intent).setup();

        click(popup.get().findViewById(R.id.close));
        // Tapping close finishes the popup.
        assertTrue(popup.get().isFinishing());
        // The controller moves the finished popup through pause, stop and destroy, since nothing
        // else in the test does.
        popup.pause().stop().destroy(); // the closed popup goes, the screen beneath is on top again
        // 200 ms of main looper time lets the work posted while closing run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // The dialog is expected under the tag coin_not_enough in the host's fragment manager,
        // showing the tip and the task button from the response.
        InsufficientBalanceDialog dialog = (InsufficientBalanceDialog) host.getSupportFragmentManager().findFragmentByTag("coin_not_enough");
        assertEquals("Not enough coins", ((TextView) dialog.getView().findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.btn_do_task).getVisibility());
    }
}

package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;
import backend.TestSession;

import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.vo.RechargeRecordVO;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.widget.dialog.PayDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MineRedEnvelopeActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        Session.signOut();
        // Also clears the stored user through UserManager, since the second test sets its session
        // up with TestSession.connect rather than signIn.
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void aNewUsersCouponsShowTheirValidityAndTheOneUsedIsTakenOffTheRechargeOrder() throws Exception {
        signIn(backend, "13800000062", "Rita", Gender.FEMALE);
        MineRedEnvelopeActivity screen = Robolectric.buildActivity(MineRedEnvelopeActivity.class).setup().get();
        RecyclerView coupons = screen.findViewById(R.id.rcv_data);
        // Waits for the second row's holder, so both coupons are bound before the checks.
        waitFor(() -> coupons.findViewHolderForAdapterPosition(1) != null);

        assertEquals(2, coupons.getAdapter().getItemCount());
        View first = coupons.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("3 yuan off", ((TextView) first.findViewById(R.id.tv_red_envelope_name)).getText().toString());
        // Valid for seven days from today, printed in LocalDate's ISO form such as 2000-01-08.
        assertEquals("valid until " + LocalDate.now().plusDays(7), ((TextView) first.findViewById(R.id.tv_validity_period)).getText().toString());
        // the 10-yuan coupon is for 98 yuan or more: refused on the 30-yuan pack
        pay(coupons.findViewHolderForAdapterPosition(1).itemView, 2);
        // The refusal is a toast; the pay list dialog is never confirmed.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("this coupon is for a recharge of 98 yuan or more", ShadowToast.getTextOfLatestToast());
        // the 3-yuan coupon chosen on the 98-yuan pack: the order takes it, not the larger one
        pay(first, 3);
        String order = unpaidOrder();
        // The 98-yuan pack minus the 3-yuan coupon gives 95 yuan for 980 coins.
        assertTrue(order, order.contains("980 coins, 95 yuan, unpaid"));
    }

    @Test
    public void aUserWhoPaidBeforeUsesTheCouponOnAPackOfTheBuyCoinsScreen() throws Exception {
        // Registered and given a coin purchase before the app connects, so the app's session
        // starts as a user who has paid before.
        UserInfoBean rob = TestSession.register(backend, "13800000262", "Rob");
        TestSession.buyCoins(backend, rob);
        TestSession.connect(backend, rob);
        MineRedEnvelopeActivity screen = Session.open(MineRedEnvelopeActivity.class);
        RecyclerView coupons = screen.findViewById(R.id.rcv_data);
        waitFor(() -> coupons.findViewHolderForAdapterPosition(0) != null);

        // the 3-yuan coupon, on the 98-yuan pack of the buy-coins screen, paid in its pay dialog with Alipay
        click(coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_use));
        // For this user the use button starts the buy-coins screen instead of opening a dialog.
        BuyCoinActivity buyCoins = Session.next(screen);
        RecyclerView packs = buyCoins.findViewById(R.id.buycoin_recyclerview);
        // Four packs; the child at index 2 is the 98-yuan pack.
        waitFor(() -> packs.getChildCount() == 4);
        click(packs.getChildAt(2));
        PayDialog payDialog = Session.next(buyCoins);
        click(payDialog.findViewById(R.id.ali_pay));
        String order = unpaidOrder();
        // The coupon is taken off as for the new user: 980 coins for 95 yuan.
        assertTrue(order, order.contains("980 coins, 95 yuan, unpaid"));
    }

    /** The page of the user's unpaid recharge order, once one is made. */
    private String unpaidOrder() throws Exception {
        // Calls the API with the app's current session.
        SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
        // A one-element array, because the lambda below cannot assign a local variable; it keeps
        // the last matching description.
        String[] desc = new String[1];
        // Polls until some record's description ends with " unpaid"; the assignment inside the
        // condition keeps that description.
        waitFor(() -> (desc[0] = api.rechargeRecord(new PagerRequest()).blockingFirst().getData().getList().stream()
                .map(RechargeRecordVO::getDesc).filter(d -> d.endsWith(" unpaid")).findFirst().orElse(null)) != null);
        try (InputStream page = new URL(backend.url() + "page/order/" + desc[0].split(" ")[2]).openStream()) {
            return new String(page.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Uses the row's coupon on the pack at that position of the pay list, paid with Alipay. */
    private static void pay(View coupon, int pack) {
        // Opens the pay list dialog for this coupon.
        click(coupon.findViewById(R.id.btn_use));
        Dialog payList = ShadowDialog.getLatestDialog();
        RecyclerView packs = payList.findViewById(R.id.payList);
        // Packs load asynchronously, so the wait lasts until the chosen position has a holder.
        waitFor(() -> packs.findViewHolderForAdapterPosition(pack) != null);
        click(packs.findViewHolderForAdapterPosition(pack).itemView);
        click(payList.findViewById(R.id.dialog_pay_alipay));
        // Confirmed only after both the pack and Alipay are chosen.
        click(payList.findViewById(R.id.dialog_pay_confirm));
    }

    @Test
    public void aRefusedLoadOffersRetryAndRetryLoadsAgain() {
        // Built before any sign-in, so the first load is refused.
        MineRedEnvelopeActivity screen = Robolectric.buildActivity(MineRedEnvelopeActivity.class).setup().get();
        // The retry text's grandparent is the layout that swaps the loading, retry and content
        // views.
        LoadingAndRetryLayout states = (LoadingAndRetryLayout) screen.findViewById(R.id.base_retry_text).getParent().getParent(); // under the title bar
        waitFor(() -> states.getRetryView().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, states.getRetryView().getVisibility());

        // Signing in after the screen is built means the retry has to use the new session.
        signIn(backend, "13800000162", "Rob", Gender.MALE);
        states.getRetryView().performClick();
        RecyclerView coupons = screen.findViewById(R.id.rcv_data);
        waitFor(() -> coupons.getAdapter().getItemCount() == 2);
        // After a successful load the retry view is gone again.
        assertEquals(View.GONE, states.getRetryView().getVisibility());
    }
}

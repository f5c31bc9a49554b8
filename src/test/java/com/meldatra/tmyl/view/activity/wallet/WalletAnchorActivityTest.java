/*
 * Tests WalletAnchorActivity for a man whose coins come from a check-in plus its task award. While
 * no order is paid, the recharge button shows a pay list dialog that starts with the
 * first-recharge pack. Once a first-pack order is paid, the same button opens BuyCoinActivity
 * instead, and withdraw opens ThePurseGainsActivity. A second test opens the talent-coin detail
 * pages, and firstRow reads the first row of the income page and then of the task reward page.
 */
package com.meldatra.tmyl.view.activity.wallet;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static com.meldatra.tmyl.TestUsers.call;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.network.RetrofitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WalletAnchorActivityTest {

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
    public void hisWalletOffersTheFirstRechargeUntilOneIsPaidAndLeadsToTheWithdrawal() {
        UserInfoBean me = signIn(backend, "13800006401", "Hugo", Gender.MALE);
        call(backend, me.getToken(), "userCenter/v1/checkIn", "{}");
        // Claiming the check-in task's award after checking in brings the balance to the 20 coins
        // the wallet must show.
        call(backend, me.getToken(), "taskCenter/receiveAward", "{\"taskId\":\"check-in\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        waitFor(() -> main.findViewById(R.id.mine_wallet) != null);
        click(main.findViewById(R.id.mine_wallet));
        WalletAnchorActivity wallet = Robolectric.buildActivity(WalletAnchorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) wallet.findViewById(R.id.wallet_coins)).getText().toString().equals("Wallet coins: 20"));

        click(wallet.findViewById(R.id.wallet_recharge));
        // The pack list is shown as a dialog rather than a started activity, so the test fetches
        // it from ShadowDialog.
        Dialog payList = ShadowDialog.getLatestDialog();
        RecyclerView packs = payList.findViewById(R.id.payList);
        waitFor(() -> packs.findViewHolderForAdapterPosition(0) != null);
        assertEquals("The first exclusive", ((TextView) packs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pay_list_type)).getText().toString());
        assertEquals("6", ((TextView) packs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pay_list_amount)).getText().toString());
        payList.dismiss();
        // Creates a first-pack order through pay/alipay and marks its abTransid paid on the
        // backend.
        backend.payOrderForTest(call(backend, me.getToken(), "pay/alipay", "{\"pid\":\"first\"}").getAsJsonObject("data").get("abTransid").getAsString());
        // Saves the refreshed user through UserManager before the second recharge tap, so the
        // locally stored user reflects the paid first order.
        UserManager.getInstance().saveUser(RetrofitProvider.getInstance().createService(SAPI.class).getUserInfo().blockingFirst().getData());
        click(wallet.findViewById(R.id.wallet_recharge));
        // With the first recharge paid, the tap starts BuyCoinActivity instead of showing the pack
        // dialog.
        assertEquals(BuyCoinActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

        click(wallet.findViewById(R.id.wallet_withdraw));
        assertEquals(ThePurseGainsActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTalentCoinPagesListIncomeInAndTaskRewardsApart() {
        UserInfoBean me = signIn(backend, "13800006402", "Ivan", Gender.MALE);
        UserInfoBean fan = TestUsers.register(backend, "13800006403", "Fay", "FEMALE");
        backend.payOrderForTest(call(backend, fan.getToken(), "pay/alipay", "{\"pid\":\"p1\"}").getAsJsonObject("data").get("abTransid").getAsString());
        // One g2 gift from the second user becomes the income row that the first detail page must
        // show.
        call(backend, fan.getToken(), "gift/v1/sendGift", "{\"uid\":\"" + me.getId() + "\",\"gid\":\"g2\"}");
        call(backend, me.getToken(), "userCenter/v1/checkIn", "{}");
        call(backend, me.getToken(), "taskCenter/receiveAward", "{\"taskId\":\"check-in\"}");
        // Built directly rather than through the Mine tab, so the activity gets an Intent with no
        // extras.
        WalletAnchorActivity wallet = Robolectric.buildActivity(WalletAnchorActivity.class).setup().get();
        click(wallet.findViewById(R.id.wallet_talent_coins));
        Intent detail = shadowOf(wallet).getNextStartedActivity();
        CommWalletDetailActivity pages = Robolectric.buildActivity(CommWalletDetailActivity.class, detail).setup().get();

        // firstRow returns null until a page has bound its first row, so the wait also covers
        // loading.
        waitFor(() -> "Heart x1 from Fay".equals(firstRow(pages)));
        assertEquals("Heart x1 from Fay", firstRow(pages));
        ((ViewPager2) pages.findViewById(R.id.walletdetail_viewpager)).setCurrentItem(1, false);
        waitFor(() -> "task reward: Check in today".equals(firstRow(pages)));
        assertEquals("task reward: Check in today", firstRow(pages));
    }

    /**
     * Returns the title of row 0 from the first resumed fragment whose list has that row bound, or
     * null when none does; fragments that are not resumed, such as pages the pager keeps off
     * screen, are skipped.
     */
    private static String firstRow(CommWalletDetailActivity pages) {
        for (Fragment fragment : pages.getSupportFragmentManager().getFragments()) {
            RecyclerView page = fragment.isResumed() && fragment.getView() != null ? fragment.getView().findViewById(R.id.golddetail_recyclerview) : null;
            RecyclerView.ViewHolder row = page == null ? null : page.findViewHolderForAdapterPosition(0);
            if (row != null) {
                return ((TextView) row.itemView.findViewById(R.id.item_commwalletdetail_title)).getText().toString();
            }
        }
        return null;
    }
}

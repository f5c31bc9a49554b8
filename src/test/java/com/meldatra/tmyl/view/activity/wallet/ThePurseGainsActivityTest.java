/*
 * Walks through a woman's income withdrawal in ThePurseGainsActivity. A man buys pack p4 through
 * an order the backend marks paid, then sends her two g4 gifts, which gives her withdrawable
 * income. Her wallet, reached from the Mine tab, refuses a withdrawal with no amount chosen and
 * then refuses one with no bound account. After an account is bound, it withdraws the second
 * listed amount and lists the record. It finally refuses an amount larger than what is left.
 */
package com.meldatra.tmyl.view.activity.wallet;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static com.meldatra.tmyl.TestUsers.call;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.view.activity.MainActivity;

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
public class ThePurseGainsActivityTest {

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
    public void herWalletWithdrawsAChosenAmountOfIncomeToTheBoundAccountAndListsIt() {
        UserInfoBean me = signIn(backend, "13800006301", "Rosa", Gender.FEMALE);
        UserInfoBean fan = TestUsers.register(backend, "13800006302", "Fan", "MALE");
        // The order is created through the pay/alipay endpoint and then marked paid directly on
        // the backend, so the sender has coins to spend on gifts.
        JsonObject order = call(backend, fan.getToken(), "pay/alipay", "{\"pid\":\"p4\"}").getAsJsonObject("data");
        backend.payOrderForTest(order.get("abTransid").getAsString());
        // Two g4 gifts become the 104.0 yuan of withdrawable income that the first amount
        // assertion expects.
        call(backend, fan.getToken(), "gift/v1/sendGift", "{\"uid\":\"" + me.getId() + "\",\"gid\":\"g4\",\"num\":2}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        waitFor(() -> main.findViewById(R.id.mine_wallet) != null);
        click(main.findViewById(R.id.mine_wallet));
        ThePurseGainsActivity purse = Robolectric.buildActivity(ThePurseGainsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView amounts = purse.findViewById(R.id.purse_amounts);
        // Waiting for position 3 makes sure at least four amount rows are bound, since index 3 is
        // tapped at the end.
        waitFor(() -> amounts.findViewHolderForAdapterPosition(3) != null);
        assertEquals("Withdrawable: 104.0 yuan", text(purse, R.id.purse_amount));
        assertEquals("No Alipay account bound", text(purse, R.id.purse_account));

        click(purse.findViewById(R.id.purse_withdraw));
        assertEquals("Choose an amount to withdraw", ShadowToast.getTextOfLatestToast());
        // Choosing an amount is not enough on its own: with no bound account the withdrawal is
        // still refused.
        click(amounts.findViewHolderForAdapterPosition(1).itemView);
        click(purse.findViewById(R.id.purse_withdraw));
        assertEquals("Bind an Alipay account first", ShadowToast.getTextOfLatestToast());
        ((EditText) purse.findViewById(R.id.purse_bind_account)).setText("rosa@alipay");
        ((EditText) purse.findViewById(R.id.purse_bind_name)).setText("Rosa Li");
        click(purse.findViewById(R.id.purse_bind));
        waitFor(() -> text(purse, R.id.purse_account).equals("Alipay account: rosa@alipay"));
        // The second amount row is chosen again before the withdrawal that is expected to succeed.
        click(amounts.findViewHolderForAdapterPosition(1).itemView);
        click(purse.findViewById(R.id.purse_withdraw));
        RecyclerView records = purse.findViewById(R.id.purse_records);
        // Waits for both the first record row and a balance containing 54, so neither assertion
        // below reads text from before the update.
        waitFor(() -> records.findViewHolderForAdapterPosition(0) != null && text(purse, R.id.purse_amount).contains("54"));

        // Withdrawing the second amount, 50, leaves 104.0 - 50 = 54.0 yuan.
        assertEquals("Withdrawable: 54.0 yuan", text(purse, R.id.purse_amount));
        assertEquals("50元", ((TextView) records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_withdrawrecord_amount)).getText().toString());
        assertEquals("提现中", ((TextView) records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_withdrawrecord_status)).getText().toString());
        // The row at index 3 is more than the 54.0 yuan left, so the server refuses it and reports
        // how much is available.
        click(amounts.findViewHolderForAdapterPosition(3).itemView);
        click(purse.findViewById(R.id.purse_withdraw));
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("not enough"));
        assertEquals("not enough income: 54.0 yuan available", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the text of a TextView found by id as a String; a missing view gives a
     * NullPointerException and a view of another type gives a ClassCastException.
     */
    private static String text(ThePurseGainsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

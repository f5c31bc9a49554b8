package com.meldatra.tmyl.view.activity.dating;

import static com.meldatra.tmyl.TestUsers.call;
import static com.meldatra.tmyl.TestUsers.register;
import static com.meldatra.tmyl.TestUsers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.AppointmentUser;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.presenter.DatingApplyPresenter;
import com.meldatra.tmyl.view.widget.dialog.GiftListDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DatingApplyActivityTest {

    private BackendStandIn backend;
    private UserInfoBean me, host;
    private String datingId;

    @Before
    public void anAppointmentOfAnotherUser() throws Exception {
        backend = BackendStandIn.start();
        host = register(backend, "13800000062", "Host", "FEMALE");
        String token = host.getToken();
        call(backend, token, "yue/v1/publish", "{\"type\":\"DELICACY\",\"content\":\"coffee on Sunday\"}");
        // The first entry of the filter list is taken as the appointment's id.
        datingId = call(backend, token, "yue/v1/filter", "{}").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("id").getAsString();
        me = register(backend, "13800000061", "Me", "MALE");
    }

    /** ButterKnife ignores clicks until its re-enable post has run; a test that ended before it ran leaves it off. */
    @Before
    public void butterKnifeTakesClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A null target works because the flag is a static field.
        enabled.setBoolean(null, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private DatingApplyActivity applyWithTheFirstGift() {
        // The host arrives as an AppointmentUser that Gson builds from JSON holding only the id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DatingApplyActivity.class)
                .putExtra("aid", datingId)
                .putExtra("user", new Gson().fromJson("{\"id\":\"" + host.getId() + "\"}", AppointmentUser.class));
        DatingApplyActivity screen = Robolectric.buildActivity(DatingApplyActivity.class, intent).setup().get();
        // Confirm is clicked only after the presenter has a first gift loaded.
        waitFor(() -> ((DatingApplyPresenter) screen.presenter).getGift(0) != null);
        ((EditText) screen.findViewById(R.id.datingapply_msg)).setText("see you");
        screen.findViewById(R.id.datingapply_confirm).performClick();
        return screen;
    }

    private JsonObject detail() {
        return call(backend, host.getToken(), "yue/v1/detail", "{\"id\":\"" + datingId + "\"}")
                .getAsJsonObject("data");
    }

    private void buyCoins() {
        // Creates an order and has the backend mark it paid by its transaction id. It then reloads
        // my detail and saves it as the app's stored user, so the app sees the coins the payment
        // added.
        JsonObject order = call(backend, me.getToken(), "pay/alipay", "{\"pid\":\"p1\"}");
        backend.payOrderForTest(order.getAsJsonObject("data").get("abTransid").getAsString());
        UserManager.getInstance().saveUser(new Gson().fromJson(
                call(backend, me.getToken(), "userCenter/v1/detail", "{}").get("data"), UserInfoBean.class));
    }

    private int wallet(UserInfoBean user, String field) {
        return call(backend, user.getToken(), "userWallet/v1/index", "{}").getAsJsonObject("data").get(field).getAsInt();
    }

    @Test
    public void applyingSendsTheGiftAndListsMeAsApplicant() {
        buyCoins();
        DatingApplyActivity screen = applyWithTheFirstGift();
        // Applying succeeds when the screen finishes; the detail then counts one applicant, and
        // that applicant is me.
        waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals(1, detail().get("applyCount").getAsInt());
        assertEquals(me.getId(),
                detail().getAsJsonArray("applyList").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void withTooFewCoinsTheFirstRechargeOfferOpensAndNothingIsSent() {
        UserManager.getInstance().saveUser(me);
        DatingApplyActivity screen = applyWithTheFirstGift();

        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Instead of sending, the screen starts the first-recharge activity with the coin offer
        // whose id is "first". The screen stays open and the appointment still has no applicants.
        assertEquals(com.meldatra.tmyl.view.widget.dialog.TheFirstFlushAndPoliteDialog.class.getName(), next.getComponent().getClassName());
        assertEquals("first", ((com.meldatra.tmyl.bean.vo.CoinProductVO) next.getSerializableExtra("coinProductVO")).getId());
        assertFalse(screen.isFinishing());
        assertEquals(0, detail().get("applyCount").getAsInt());
    }

    @Test
    public void afterApplyingTheDetailsGiftGoesToTheAuthorAndASecondApplicationIsRefused() {
        buyCoins();
        DatingApplyActivity applied = applyWithTheFirstGift();
        waitFor(applied::isFinishing);
        DatingDetailActivity detail = Robolectric.buildActivity(DatingDetailActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), DatingDetailActivity.class).putExtra("aid", datingId).putExtra("type", "Dating")).setup().get();
        // The detail page's gift button is clicked only once it is visible; its panel is used once
        // it holds four gifts.
        View gift = detail.findViewById(R.id.datingdetail_gift);
        waitFor(() -> gift.getVisibility() == View.VISIBLE);
        gift.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GiftListDialog);
        Dialog panel = ShadowDialog.getLatestDialog();
        RecyclerView gifts = panel.findViewById(R.id.gift_list_recycler);
        waitFor(() -> gifts.getChildCount() == 4);
        // The second gift is chosen and sent; the wait ends when the host's income reaches 11.
        gifts.getChildAt(1).performClick();
        panel.findViewById(R.id.gift_list_send).performClick();
        waitFor(() -> wallet(host, "incomeAmount") == 11);

        assertEquals(11, wallet(host, "incomeAmount"));
        // My coins: 60 after buying, less 1 for the first gift and 10 for this one, gives 49. The
        // host's income of 11 matches the 1 + 10 taken from me.
        assertEquals(60 - 1 - 10, wallet(me, "coins"));
        assertEquals(1, detail().get("applyCount").getAsInt());
        DatingApplyActivity again = applyWithTheFirstGift();
        // The second application is refused with a toast, the screen stays open and my coins stay
        // at 49.
        waitFor(() -> "already applied".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("already applied", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals(49, wallet(me, "coins"));
    }
}

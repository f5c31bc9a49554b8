/*
 * Exercises PropsMallActivity on a fixed-size screen against a BackendStandIn. Each test opens the
 * second prop's buy dialog and chooses its second price, then either buys the prop or sends it.
 * Buying with no coins is refused with a toast; after a paid order credits coins, the same button
 * completes the purchase and the prop is worn. Sending goes through the send dialog's row for a
 * followed user and a confirm dialog, after which the recipient owns the prop. Dialogs are looked
 * up by fragment tag on every poll, because they appear only after asynchronous loads.
 */
package com.meldatra.tmyl.view.activity.props;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static com.meldatra.tmyl.TestUsers.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.UserInfoBean;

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
public class PropsMallActivityTest {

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
    public void aPropIsBoughtForItsTermWithCoinsAndWornOnlyWhenTheCoinsSuffice() {
        UserInfoBean me = signIn(backend, "13800006201", "Pia", Gender.FEMALE);
        PropsMallActivity screen = Robolectric.buildActivity(PropsMallActivity.class).setup().get();
        // The list view may not exist yet, and row 1 only has a holder once the props have loaded
        // and been laid out, so both are polled together.
        waitFor(() -> screen.findViewById(R.id.rcv_data) != null
                && ((RecyclerView) screen.findViewById(R.id.rcv_data)).findViewHolderForAdapterPosition(1) != null);
        RecyclerView props = screen.findViewById(R.id.rcv_data);
        assertEquals(2, props.getAdapter().getItemCount());

        click(props.findViewHolderForAdapterPosition(1).itemView);
        // buyDialog is looked up again on each poll, because the fragment, its view and the price
        // rows appear in separate steps.
        waitFor(() -> buyDialog(screen) != null && buyDialog(screen).getView() != null
                && ((RecyclerView) buyDialog(screen).getView().findViewById(R.id.rcv_prices)).findViewHolderForAdapterPosition(1) != null);
        DialogFragment buy = buyDialog(screen);
        assertEquals("Star bubble", ((TextView) buy.getView().findViewById(R.id.tv_props_mall_product_name)).getText().toString());
        // Price row 1 is the term whose cost the refusal toast reports as 240 coins.
        click(((RecyclerView) buy.getView().findViewById(R.id.rcv_prices)).findViewHolderForAdapterPosition(1).itemView);
        click(buy.getView().findViewById(R.id.btn_buy_props));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The new user holds 0 coins, so the purchase is refused before any order is paid.
        assertEquals("not enough coins: 240 needed, 0 left", ShadowToast.getTextOfLatestToast());

        JsonObject order = call(backend, me.getToken(), "pay/alipay", "{\"pid\":\"p2\"}").getAsJsonObject("data");
        // Marking the order paid credits coins; since 240 are spent and 60 remain afterwards, the
        // p2 order adds 300.
        backend.payOrderForTest(order.get("abTransid").getAsString());
        click(buy.getView().findViewById(R.id.btn_buy_props));
        // The buy dialog is still open, so the second purchase reuses its button; success is shown
        // by the props_success fragment.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("props_success") != null);
        assertEquals(60, call(backend, me.getToken(), "userCenter/v1/detail", "{}").getAsJsonObject("data").get("amount").getAsInt());
        JsonObject mine = call(backend, me.getToken(), "prop/v1/mine", "{\"propType\":\"DIALOG_FRAME\"}").getAsJsonObject("data");
        assertEquals("f2", mine.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString());
        // The bought frame is also marked in use, which is the "worn" part of the test name.
        assertTrue(mine.getAsJsonArray("list").get(0).getAsJsonObject().get("use").getAsBoolean());
    }

    @Test
    public void aPropIsSentFromTheRowOfSomeoneIFollow() {
        UserInfoBean me = signIn(backend, "13800006202", "Paz", Gender.FEMALE);
        UserInfoBean fay = TestUsers.register(backend, "13800006203", "Fay", "FEMALE");
        // Following Fay puts her in the send dialog's list, and the paid order supplies the coins
        // the gift costs.
        call(backend, me.getToken(), "user/v1/follow", "{\"uid\":\"" + fay.getId() + "\"}");
        backend.payOrderForTest(call(backend, me.getToken(), "pay/alipay", "{\"pid\":\"p2\"}").getAsJsonObject("data").get("abTransid").getAsString());
        PropsMallActivity screen = Robolectric.buildActivity(PropsMallActivity.class).setup().get();
        waitFor(() -> screen.findViewById(R.id.rcv_data) != null
                && ((RecyclerView) screen.findViewById(R.id.rcv_data)).findViewHolderForAdapterPosition(1) != null);
        click(((RecyclerView) screen.findViewById(R.id.rcv_data)).findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> buyDialog(screen) != null && buyDialog(screen).getView() != null
                && ((RecyclerView) buyDialog(screen).getView().findViewById(R.id.rcv_prices)).findViewHolderForAdapterPosition(1) != null);
        click(((RecyclerView) buyDialog(screen).getView().findViewById(R.id.rcv_prices)).findViewHolderForAdapterPosition(1).itemView);
        click(buyDialog(screen).getView().findViewById(R.id.btn_send_props));
        // A one-element array lets the lambda store the view it finds, because captured locals
        // must be effectively final.
        View[] row = new View[1];
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("send_props") != null
                && (row[0] = Session.withText(((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("send_props"))
                .getView(), "Fay")) != null);

        // The send button sits next to the name, so it is found from the parent row of the name
        // view.
        click(((View) row[0].getParent()).findViewById(R.id.btn_send));
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("comm_right_blue") != null);
        View confirm = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("comm_right_blue")).getView();
        // The confirm text must end with a fixed phrase that names Fay as the recipient.
        assertTrue(((TextView) confirm.findViewById(R.id.tv_tip_content)).getText().toString().endsWith("给 Fay"));
        Session.clickText(confirm, "确定");
        waitFor(() -> call(backend, fay.getToken(), "prop/v1/mine", "{\"propType\":\"DIALOG_FRAME\"}")
                .getAsJsonObject("data").getAsJsonArray("list").size() > 0);
        JsonObject hers = call(backend, fay.getToken(), "prop/v1/mine", "{\"propType\":\"DIALOG_FRAME\"}").getAsJsonObject("data");
        assertEquals("f2", hers.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString());
        // The sender pays the same 240 coins, leaving 60 of the 300 that the order added.
        assertEquals(60, call(backend, me.getToken(), "userCenter/v1/detail", "{}").getAsJsonObject("data").get("amount").getAsInt());
    }

    /**
     * Returns null until the dialog has been added, so callers null-check it inside their waits.
     */
    private static DialogFragment buyDialog(PropsMallActivity screen) {
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("buy_props");
    }
}

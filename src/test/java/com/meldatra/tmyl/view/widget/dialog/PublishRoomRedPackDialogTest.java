/*
 * Drives the room red-envelope dialog against a backend started for each test, with the signed-in
 * user already inside a room they opened. Setup tops up the wallet by creating an order and then
 * settling it, connects IM, opens a CHAT_9P room and joins it, and waits on each step before the
 * next one starts. publish() shows the dialog through UiHelper, fills in coins and count, and
 * presses publish. balance() reads the wallet back from the backend, so each test checks the
 * server's coin count as well as whether the dialog is still showing.
 */
package com.meldatra.tmyl.view.widget.dialog;

import static com.meldatra.tmyl.TestUsers.call;
import static com.meldatra.tmyl.TestUsers.signIn;
import static com.meldatra.tmyl.TestUsers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.request.OpenRoomRequest;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UiHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PublishRoomRedPackDialogTest {

    private BackendStandIn backend;
    private UserInfoBean me;

    @Before
    public void inMyRoomWith60Coins() throws Exception {
        backend = BackendStandIn.start();
        me = signIn(backend, "13800000111", "Me", "MALE");
        // The pay call only creates the order. payOrderForTest settles it by its abTransid, and
        // that is what credits the wallet: 60 coins, as the balance figures in both tests show.
        JsonObject order = call(backend, me.getToken(), "pay/alipay", "{\"pid\":\"p1\"}");
        backend.payOrderForTest(order.getAsJsonObject("data").get("abTransid").getAsString());
        RongCloudManager.getInstance().connectIm();
        // Drains the main looper so that whatever connectIm posted has run before the room is
        // opened.
        shadowOf(Looper.getMainLooper()).idle();
        OpenRoomRequest request = new OpenRoomRequest();
        request.setMode(RoomMode.CHAT_9P);
        // openRoom reports through a callback, so the new id is captured in an AtomicReference and
        // waited on, because joinRoom needs that id.
        AtomicReference<String> opened = new AtomicReference<>();
        RoomManager.getInstance().openRoom(null, request, (RoomCallback<RoomInfoResponse>) room -> opened.set(room.getId()));
        waitFor(() -> opened.get() != null);
        AtomicBoolean joined = new AtomicBoolean();
        RoomManager.getInstance().joinRoom(null, opened.get(), result -> joined.set(true));
        waitFor(joined::get);
    }

    /** ButterKnife ignores clicks until its re-enable post has run; a test that ended before it ran leaves it off. */
    @Before
    public void butterKnifeTakesClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void leave() {
        // The room is left first, while the backend is still running.
        RoomManager.getInstance().leaveRoomWithoutNotice(null);
        backend.stop();
    }

    /**
     * Returns as soon as publish is pressed, and each test waits for its own outcome: success
     * closes the dialog, while a refusal leaves it up and shows a toast.
     */
    private Dialog publish(String coins, String count) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UiHelper.getInstance().showRedPackageDialog(host.getSupportFragmentManager());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> "Room red envelope".equals(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString()));
        ((EditText) dialog.findViewById(R.id.et_input_coin)).setText(coins);
        ((EditText) dialog.findViewById(R.id.et_red_pack_num)).setText(count);
        dialog.findViewById(R.id.btn_publish).performClick();
        return dialog;
    }

    private int balance() {
        // Asks the backend, with the user's token, for data.coins from the wallet endpoint.
        return call(backend, me.getToken(), "userWallet/v1/index", "{}").getAsJsonObject("data").get("coins").getAsInt();
    }

    @Test
    public void publishingARedEnvelopeTakesItsCoinsAndClosesTheDialog() {
        // Worked numbers: 60 coins minus the 50 put into 5 packets leaves 10.
        Dialog dialog = publish("50", "5");
        waitFor(() -> !dialog.isShowing());

        assertFalse(dialog.isShowing());
        assertEquals(10, balance());
    }

    @Test
    public void aRedEnvelopeBeyondTheBalanceIsRefusedAndTheDialogStays() {
        // 100 is more than the 60 held, so the toast names both figures and the balance stays at
        // 60.
        Dialog dialog = publish("100", "5");
        waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);

        assertEquals("not enough coins: 100 needed, 60 left", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(60, balance());
    }
}

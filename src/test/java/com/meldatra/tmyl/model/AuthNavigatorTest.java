/*
 * Tests AuthNavigator.sendGift against BackendStandIn with two registered users, the sender saved
 * in UserManager as the signed-in user. send() records the callback's outcome in an
 * AtomicReference, either ok or the error message, and waits for it; coins() reads a wallet field
 * from the backend. One test buys coins and checks both wallets and the cached user after a gift.
 * The other sends with an empty wallet and expects a refusal that charges nothing.
 */
package com.meldatra.tmyl.model;

import static com.meldatra.tmyl.TestUsers.call;
import static com.meldatra.tmyl.TestUsers.register;
import static com.meldatra.tmyl.TestUsers.waitFor;
import static org.junit.Assert.assertEquals;

import backend.BackendStandIn;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.comm.UserManager;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthNavigatorTest {

    private BackendStandIn backend;
    private UserInfoBean me, friend;

    @Before
    public void twoUsers() throws Exception {
        backend = BackendStandIn.start();
        me = register(backend, "13800000051", "Me", "MALE");
        friend = register(backend, "13800000052", "Friend", "FEMALE");
        // sendGift works for the saved user, and that user's cached wallet is asserted later.
        UserManager.getInstance().saveUser(me);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private String send(String giftId, int count) {
        AtomicReference<String> outcome = new AtomicReference<>();
        // A GiftVO holding only an id, parsed by Gson, sent count times to the one friend, with
        // null for the options these tests don't use.
        AuthNavigator.getInstance().sendGift(null, false, new Gson().fromJson("{\"id\":\"" + giftId + "\"}", GiftVO.class),
                count, Collections.singletonList(friend.getId()), null, null, null,
                new RequestCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        outcome.set("ok");
                    }

                    @Override
                    public void onError(String msg) {
                        outcome.set(msg);
                    }
                });
        waitFor(() -> outcome.get() != null);
        return outcome.get();
    }

    private int coins(UserInfoBean user, String field) {
        return call(backend, user.getToken(), "userWallet/v1/index", "{}")
                .getAsJsonObject("data").get(field).getAsInt();
    }

    @Test
    public void aGiftCostsTheSenderItsCoinsAndCreditsTheReceiver() {
        JsonObject order = call(backend, me.getToken(), "pay/alipay", "{\"pid\":\"p1\"}");
        // payOrderForTest marks the order paid by its abTransid, which credits the buyer's coins.
        backend.payOrderForTest(order.getAsJsonObject("data").get("abTransid").getAsString());
        assertEquals("ok", send("g2", 2));
        assertEquals(40, coins(me, "coins"));
        // The cached user shows the same 40 coins as the server, so the local wallet is updated
        // after the gift as well.
        assertEquals(40, UserManager.getInstance().getUser().getWallet().getCoins());
        assertEquals(20, coins(friend, "talentCoins"));
    }

    @Test
    public void aGiftBeyondTheBalanceIsRefusedAndCostsNothing() {
        // With nothing bought the balance is 0; the server's refusal text reaches both the
        // callback and a toast.
        assertEquals("not enough coins: 1 needed, 0 left", send("g1", 1));
        assertEquals("not enough coins: 1 needed, 0 left", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, coins(me, "coins"));
        assertEquals(0, coins(friend, "talentCoins"));
    }
}

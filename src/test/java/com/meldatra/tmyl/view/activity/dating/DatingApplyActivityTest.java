package com.meldatra.tmyl.view.activity.dating;

import static com.meldatra.tmyl.TestUsers.call;
import static com.meldatra.tmyl.TestUsers.register;
import static com.meldatra.tmyl.TestUsers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import backend.BackendStandIn;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.AppointmentUser;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.presenter.DatingApplyPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        call(backend, token, "yue/v1/publish", "{\"type\":\"FOOD\",\"content\":\"coffee on Sunday\"}");
        datingId = call(backend, token, "yue/v1/filter", "{}").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("id").getAsString();
        me = register(backend, "13800000061", "Me", "MALE");
    }

    /** ButterKnife ignores clicks until its re-enable post has run; a test that ended before it ran leaves it off. */
    @Before
    public void butterKnifeTakesClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private DatingApplyActivity applyWithTheFirstGift() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DatingApplyActivity.class)
                .putExtra("aid", datingId)
                .putExtra("user", new Gson().fromJson("{\"id\":\"" + host.getId() + "\"}", AppointmentUser.class));
        DatingApplyActivity screen = Robolectric.buildActivity(DatingApplyActivity.class, intent).setup().get();
        waitFor(() -> ((DatingApplyPresenter) screen.presenter).getGift(0) != null);
        ((EditText) screen.findViewById(R.id.datingapply_msg)).setText("see you");
        screen.findViewById(R.id.datingapply_confirm).performClick();
        return screen;
    }

    private JsonObject detail() {
        return call(backend, host.getToken(), "yue/v1/detail", "{\"id\":\"" + datingId + "\"}")
                .getAsJsonObject("data");
    }

    @Test
    public void applyingSendsTheGiftAndListsMeAsApplicant() {
        JsonObject order = call(backend, me.getToken(), "pay/alipay", "{\"pid\":\"p1\"}");
        backend.payOrderForTest(order.getAsJsonObject("data").get("abTransid").getAsString());
        UserManager.getInstance().saveUser(new Gson().fromJson(
                call(backend, me.getToken(), "userCenter/v1/detail", "{}").get("data"), UserInfoBean.class));
        DatingApplyActivity screen = applyWithTheFirstGift();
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
        assertEquals(com.meldatra.tmyl.view.widget.dialog.TheFirstFlushAndPoliteDialog.class.getName(), next.getComponent().getClassName());
        assertEquals("first", ((com.meldatra.tmyl.bean.vo.CoinProductVO) next.getSerializableExtra("coinProductVO")).getId());
        assertFalse(screen.isFinishing());
        assertEquals(0, detail().get("applyCount").getAsInt());
    }
}

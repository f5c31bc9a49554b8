/*
 * Tests WxLoginPresenter's WeChat app id loading and binding under Robolectric. AccountScreen, a
 * BaseActivity implementing WithdrawContract.View2, records each callback as a string in heard.
 * Setup starts a BackendStandIn, clears the stored WECHAT_APPID preference and signs in; teardown
 * logs out through UserManager before stopping the backend. The test loads the app id twice and
 * then binds with a code, using settle to run the main looper until enough callbacks have arrived,
 * and compares the full sequence.
 */
package com.meldatra.tmyl.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendStandIn;

import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.WithdrawContract;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WxLoginPresenterTest {

    /** The account screen side of the WeChat binding: records what the presenter tells it. */
    public static class AccountScreen extends BaseActivity implements WithdrawContract.View2 {
        /**
         * Callbacks in arrival order, mapped to short words so the whole sequence can be compared
         * as one list.
         */
        final List<String> heard = new ArrayList<>();

        @Override public void showWithdrawStart() { heard.add("asking"); }
        @Override public void showWithdrawSuccess() { heard.add("binding"); }
        @Override public void showWithdrawEmpty() { heard.add("bound"); }
        @Override public void showWithdrawError(String msg) { heard.add("error " + msg); }
        @Override public void showBankError(String appId) { heard.add("app id " + appId); }
        @Override public void showAmountError(String msg) { heard.add("bind failed: " + msg); }
        @Override public void showWxConfigError(String msg) { heard.add("config failed: " + msg); }
        @Override public void showWithdrawIndex(com.meldatra.tmyl.bean.response.WithdrawIndexResponse index) { }
        @Override public void showWithdrawRecords(com.meldatra.tmyl.bean.response.WithdrawRecordResponse records, boolean refresh) { }
    }

    private BackendStandIn backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendStandIn.start();
        // Starts with an empty stored app id, which is why the first load reports "app id " with
        // nothing after it.
        SharedPrefsHelper.getInstance().putString("WECHAT_APPID", "");
        Session.signIn(backend, "13400000001", "Tester", Gender.MALE);
    }

    @After
    public void signOutAndStopBackend() {
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void theServersWeChatAppIdIsKeptForLaterLoadsAndSentWithTheBinding() throws Exception {
        AccountScreen screen = Robolectric.buildActivity(AccountScreen.class).setup().get();
        WxLoginPresenter presenter = new WxLoginPresenter();
        presenter.attachView(screen);

        presenter.loadWxAppId();
        // The first load gives three entries: the start, the empty stored id, then the id fetched
        // from the server.
        settle(() -> screen.heard.size() >= 3);
        // The second load adds a single entry, the id the first load stored, so later loads use
        // the kept value.
        presenter.loadWxAppId();
        presenter.bindWx2("code-from-wechat");
        // Binding adds two entries, a start and the failure message from the server, for six in
        // all.
        settle(() -> screen.heard.size() >= 6);

        assertEquals(List.of("asking", "app id ", "app id wx-standin", "app id wx-standin", "binding",
                "bind failed: WeChat sign-in is not available"), screen.heard);
    }

    /**
     * Runs the main looper up to 200 times with 25 ms sleeps, about five seconds at most, and
     * stops early once done holds.
     */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle runs anything posted after the final check, so callbacks queued then still
        // reach heard before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

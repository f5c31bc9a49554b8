/*
 * Drives LoginPhoneActivity's phone-number login against a new BackendStandIn for each test. For a
 * valid number, the backend records an SMS code, and entering that code leads to
 * V6RegisterOnekeyActivity with the number and code as extras. An invalid number is refused with a
 * toast before any request is sent. A wrong code shows the server's error text and leaves nobody
 * logged in. The test reads the code back through smsCodeFor and waits for it, because the send
 * request completes after the click returns.
 */
package com.meldatra.tmyl.view.activity.user;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.BackendStandIn;

import com.comm.lib.storage.SharedPrefsHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view6.activity.V6RegisterOnekeyActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginPhoneActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aNewNumberLogsInWithTheSmsCodeAndGoesOnToRegistration() {
        // The consent flag and READ_PHONE_STATE are set before the activity is built, so both
        // already hold while setup runs its lifecycle.
        SharedPrefsHelper.getInstance().putBoolean("sp.permission.agree", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginPhoneActivity screen = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.loginphone_account)).setText("13800000001");

        click(screen.findViewById(R.id.loginphone_send_authcode));
        // Polls until the backend has stored a code for this number, which means the send request
        // has completed.
        waitFor(() -> backend.smsCodeFor("13800000001") != null);
        ((EditText) screen.findViewById(R.id.loginphone_authcode)).setText(backend.smsCodeFor("13800000001"));
        click(screen.findViewById(R.id.loginphone_confirm));
        // Peeking leaves the Intent in the queue, so getNextStartedActivity below can still take
        // it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(V6RegisterOnekeyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("mobile"));
        // Only the presence of the code extra is checked, not its value.
        assertNotNull(next.getStringExtra("code"));
    }

    @Test
    public void anInvalidNumberIsRefusedBeforeAnyCodeIsAskedFor() {
        LoginPhoneActivity screen = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.loginphone_account)).setText("2380000000");

        click(screen.findViewById(R.id.loginphone_send_authcode));
        // Runs the pending main-looper tasks so the toast is recorded before it is read; no
        // waitFor is used because no backend call is expected.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.getString(R.string.error_phone_invalid), ShadowToast.getTextOfLatestToast());
        // A null code shows that no send request for the rejected number reached the backend.
        assertNull(backend.smsCodeFor("2380000000"));
    }

    @Test
    public void aWrongCodeShowsTheFailureAndLogsNobodyIn() {
        SharedPrefsHelper.getInstance().putBoolean("sp.permission.agree", true);
        // Logging out first stops a session left by an earlier test from making isLoggedIn true at
        // the end.
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginPhoneActivity screen = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.loginphone_account)).setText("13800000002");
        click(screen.findViewById(R.id.loginphone_send_authcode));
        waitFor(() -> backend.smsCodeFor("13800000002") != null);
        // Picks a code that cannot match: if the real code is 0000 the test enters 1111, otherwise
        // it enters 0000.
        String wrong = backend.smsCodeFor("13800000002").equals("0000") ? "1111" : "0000";
        ((EditText) screen.findViewById(R.id.loginphone_authcode)).setText(wrong);

        click(screen.findViewById(R.id.loginphone_confirm));
        // The toast text is the server's error message, so the test waits for it instead of idling
        // the looper once.
        waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        // Null here means the failed confirm started no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

}

package com.meldatra.tmyl.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.BackendStandIn;

import com.comm.lib.storage.SharedPrefsHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view_v2.activity.V2RegisterOnekeyActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        SharedPrefsHelper.getInstance().putBoolean("sp.permission.agree", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginPhoneActivity screen = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.loginphone_account)).setText("13800000001");

        screen.findViewById(R.id.loginphone_send_authcode).performClick();
        waitFor(() -> backend.smsCodeFor("13800000001") != null);
        ((EditText) screen.findViewById(R.id.loginphone_authcode)).setText(backend.smsCodeFor("13800000001"));
        screen.findViewById(R.id.loginphone_confirm).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(V2RegisterOnekeyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("mobile"));
        assertNotNull(next.getStringExtra("code"));
    }

    /** Lets the requests run on their threads and their answers reach the screen. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

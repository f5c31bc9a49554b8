/*
 * Tests binding a new phone number on V9BindPhoneActivity opened in bind mode. Setup signs in with
 * one number, types the new one, requests a code, and waits until the backend holds an SMS code
 * for it. Each test then enters either the right code or a wrong one, and checks the result both
 * on screen and in UserManager's user. The waitFor used here is this class's own main-looper poll.
 */
package com.meldatra.tmyl.view9.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class V9BindPhoneActivityTest {

    private BackendStandIn backend;
    private V9BindPhoneActivity screen;

    @Before
    public void signInAndOpenTheBindScreen() throws Exception {
        backend = BackendStandIn.start();
        Session.signIn(backend, "13700000001", "Tester", Gender.MALE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V9BindPhoneActivity.class).putExtra("type", "bind");
        screen = Robolectric.buildActivity(V9BindPhoneActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.bindphone_phone)).setText("13700000009");
        screen.findViewById(R.id.bindphone_send_code).performClick();
        waitFor(() -> backend.smsCodeFor("13700000009") != null);
    }

    @After
    public void signOutAndStopBackend() {
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void theNewNumberIsBoundWithItsSmsCodeAndTheMainScreenFollows() {
        ((EditText) screen.findViewById(R.id.bindphone_code)).setText(backend.smsCodeFor("13700000009"));

        screen.findViewById(R.id.bindphone_confirm).performClick();
        // peek leaves the Intent queued, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13700000009", UserManager.getInstance().getUser().getMobile());
    }

    @Test
    public void aWrongCodeShowsTheFailureAndKeepsTheOldNumber() {
        // Picks whichever of two codes differs from the real one, so the entered code is wrong on
        // every run.
        String wrong = backend.smsCodeFor("13700000009").equals("0000") ? "1111" : "0000";
        ((EditText) screen.findViewById(R.id.bindphone_code)).setText(wrong);

        screen.findViewById(R.id.bindphone_confirm).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals("13700000001", UserManager.getInstance().getUser().getMobile());
    }

    /**
     * Polls up to 200 times, idling the main looper around a 25 ms sleep, which comes to about
     * five seconds in all. It returns quietly on timeout, leaving the assertions that follow to
     * report the failure.
     */
    private static void waitFor(BooleanSupplier condition) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

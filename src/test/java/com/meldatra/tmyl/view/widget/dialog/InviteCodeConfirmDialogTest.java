/*
 * Tests the invite code dialog against a test backend: a signed-in user types a code and confirms
 * it, and each test checks whether the dialog closed and which toast showed. The confirm helper
 * shows a new dialog on the shared host activity each time, so one test can confirm twice. Each
 * test has its own backend and host, built before and torn down, with a sign-out, after.
 */
package com.meldatra.tmyl.view.widget.dialog;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteCodeConfirmDialogTest {

    private BackendStandIn backend;
    private FragmentActivity host;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
    }

    @After
    public void stop() {
        backend.stop();
        signOut();
    }

    /**
     * The code is typed with a space on each side; the first test's successful bind shows the
     * padding does not stop a valid code.
     */
    private InviteCodeConfirmDialog confirm(String code) {
        InviteCodeConfirmDialog dialog = new InviteCodeConfirmDialog();
        dialog.show(host.getSupportFragmentManager(), "invite_code");
        waitFor(() -> dialog.getView() != null);
        ((EditText) dialog.getView().findViewById(R.id.invitecode_confirm_code)).setText(" " + code + " ");
        // Clearing toasts first keeps an earlier toast from ending the wait below too early.
        ShadowToast.reset();
        click(dialog.getView().findViewById(R.id.invitecode_confirm_btn));
        // Success closes the dialog and a refusal leaves it open with a toast, so the wait ends on
        // either.
        waitFor(() -> !dialog.isAdded() || ShadowToast.getTextOfLatestToast() != null);
        return dialog;
    }

    @Test
    public void aNewUserBindsTheInvitersCodeOnce() {
        String inviter = signIn(backend, "13800005401", "Inviter", Gender.FEMALE).getId();
        String other = signIn(backend, "13800005402", "Other", Gender.FEMALE).getId();
        // Each signIn replaces the session, so only this third account stays signed in; the first
        // two only supply codes.
        signIn(backend, "13800005403", "Newbie", Gender.MALE);

        // The first code binds and the dialog closes.
        assertFalse(confirm(inviter).isAdded());

        // A second code is refused because one is already bound, and the dialog stays open.
        assertTrue(confirm(other).isAdded());
        assertEquals("an invite code is already bound", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myOwnCodeIsRefusedAndTheDialogStaysOpen() {
        String me = signIn(backend, "13800005404", "Selfish", Gender.MALE).getId();

        // The user's own id used as a code is refused.
        assertTrue(confirm(me).isAdded());
        assertEquals("you cannot use your own invite code", ShadowToast.getTextOfLatestToast());
    }
}

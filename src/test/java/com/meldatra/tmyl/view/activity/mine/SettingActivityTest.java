/*
 * Covers the settings screen: teenage mode switched on and off with a password, logging out,
 * cancelling the account with an SMS code, clearing the cache and sending feedback. Each test
 * starts a BackendStandIn server and signs in a male user, keeping his id for server-side checks;
 * teardown stops the server and signs out. Tests that need the main screen underneath open
 * settings from the Mine tab, the rest build it directly with Robolectric. Dialogs are reached
 * through ShadowDialog or the fragment manager, and waitFor covers steps that complete
 * asynchronously.
 */
package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.next;
import static com.meldatra.tmyl.Session.openFromMineTab;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import com.comm.lib.app.AppManager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.widget.dialog.TeenageModeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private BackendStandIn backend;
    /**
     * Id from sign-in, used to read the user's stored feedback and to confirm the account is gone
     * after cancellation.
     */
    private String id;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
        id = signIn(backend, "13800005501", "Young", Gender.MALE).getId();
    }

    @After
    public void stopBackend() {
        backend.stop();
        signOut();
    }

    /** Types the password into the teenage-mode dialog that the row opens, and confirms. */
    private static void teenageMode(SettingActivity settings, String password) {
        TextView row = settings.findViewById(R.id.setting_teenage);
        // The row is clicked only once it shows text, that is once its current mode has been
        // displayed.
        waitFor(() -> row.getText().length() > 0);
        click(row);
        // The dialog is a fragment; idling the main looper commits its transaction so
        // findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        TeenageModeDialog dialog = (TeenageModeDialog) settings.getSupportFragmentManager().findFragmentByTag("teenage_mode");
        ((EditText) dialog.getView().findViewById(R.id.teenage_mode_password)).setText(password);
        click(dialog.getView().findViewById(R.id.teenage_mode_confirm));
        // Either outcome ends the wait: on success the dialog is removed, and on failure a toast
        // such as the wrong-password one appears.
        waitFor(() -> !dialog.isAdded() || ShadowToast.getLatestToast() != null);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void teenageModeTurnedOnWithAPasswordFromSettingsIsTurnedOffOnlyWithTheSamePassword() {
        SettingActivity settings = (SettingActivity) openFromMineTab("设置");
        TextView row = settings.findViewById(R.id.setting_teenage);

        // The first call switches the mode on and sets 2580 as its password.
        teenageMode(settings, "2580");
        waitFor(() -> "Teenage mode on".contentEquals(row.getText()));
        assertEquals("Teenage mode on", row.getText().toString());

        // A different password while the mode is on is refused with a toast and leaves the mode
        // on.
        teenageMode(settings, "1111");
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals("Teenage mode on", row.getText().toString());
        // Only the password that switched the mode on can switch it off.
        teenageMode(settings, "2580");
        waitFor(() -> "Teenage mode off".contentEquals(row.getText()));
        assertEquals("Teenage mode off", row.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void loggingOutFromSettingsOpensTheLoginScreenAndClosesTheMainScreenUnderIt() {
        SettingActivity settings = (SettingActivity) openFromMineTab("设置");
        // Looked up before logging out so the test can later check that logout finishes it.
        Activity main = AppManager.getInstance().findActivity(MainActivity.class);
        click(settings.findViewById(R.id.setting_logout));
        // Cancelling the confirm dialog changes nothing: the user is still logged in and the main
        // screen is still open.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_cancel));
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertFalse(main.isFinishing());

        click(settings.findViewById(R.id.setting_logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm));

        // Confirming starts the login screen, logs the user out and finishes both the main screen
        // and settings.
        assertEquals(ActivityRouter.getLoginActivityClass().getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancellingTheAccountNeedsTheCodeSentToTheBoundPhoneThenLeavesForTheLoginScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.setting_cancel_account));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.log_out_send_code));
        // Sending is asynchronous; the server records the code by phone number, and the test reads
        // it from there.
        waitFor(() -> backend.smsCodeFor("13800005501") != null);
        String code = backend.smsCodeFor("13800005501");
        ((EditText) dialog.findViewById(R.id.log_out_code)).setText(code.equals("0000") ? "1111" : "0000");
        click(dialog.findViewById(R.id.log_out_confirm));
        waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the user signed in.
        assertTrue(UserManager.getInstance().isLoggedIn());

        ((EditText) dialog.findViewById(R.id.log_out_code)).setText(code);
        click(dialog.findViewById(R.id.log_out_confirm));
        // Starting the login screen marks the end of the cancellation.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);

        assertEquals(ActivityRouter.getLoginActivityClass().getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Asking for the old id without a token now returns the server's no-such-user message, so
        // the account was removed on the server too.
        assertEquals("no such user: " + id, TestUsers.call(backend, null, "user/v1/simpleInfo", "\"" + id + "\"").get("msg").getAsString());
    }

    @Test
    public void clearingTheCacheDeletesItsFilesAndShowsWhatIsLeft() throws Exception {
        // A 2048-byte file under the app cache: 2048 / 1024 gives 2, shown with two decimals as
        // 2.00KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/one.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        TextView size = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.setting_cache);
        // The size is computed and shown asynchronously; a value ending in KB means it has been
        // shown.
        waitFor(() -> size.getText().toString().endsWith("KB"));
        assertEquals("2.00KB", size.getText().toString());

        // Clicking the size row clears the cache; the shown size then drops to 0B and the file is
        // deleted.
        click(size);
        waitFor(() -> "0B".contentEquals(size.getText()));

        assertEquals("0B", size.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void feedbackFromSettingsReachesTheServerAndAnEmptyOneIsNotSent() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.setting_feedback));
        FeedbackActivity feedback = next(settings);
        // Submitting with no text only raises the hint toast.
        click(feedback.findViewById(R.id.feedback_submit));
        assertEquals(feedback.getString(R.string.hint_input_feedback), ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.feedback_content)).setText(" The gift panel is slow ");
        click(feedback.findViewById(R.id.feedback_submit));
        waitFor(feedback::isFinishing);

        assertEquals(feedback.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
        // Reads the server's feedback store for this user directly, expecting exactly one trimmed
        // entry.
        assertEquals(List.of("The gift panel is slow"), backend.accounts.feedbackOf(id));
    }
}

/*
 * Covers the consent gate PermissionActivity, the policy page PrivacyActivity and the sign-up path
 * that follows them. A boolean stored under AGREED decides whether the gate shows
 * PrivacyAgreeDialog or goes straight to SplashActivity. Agreeing stores true and opens Splash;
 * refusing stores nothing and only finishes the gate. The long test uses a BackendStandIn to open
 * both policy links and agree, then registers two new numbers through login, SMS code and profile,
 * each with its own avatar bytes. Screens are chained by building each activity from the Intent
 * the previous one started.
 */
package com.meldatra.tmyl.view.activity.other;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;

import backend.BackendStandIn;

import com.comm.lib.storage.SharedPrefsHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.user.LoginPhoneActivity;
import com.meldatra.tmyl.view6.activity.V6RegisterOnekeyActivity;
import com.meldatra.tmyl.view9.activity.V9LoginActivity;
import com.meldatra.tmyl.view.widget.dialog.PrivacyAgreeDialog;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    /**
     * Preference key that the gate reads and writes; each test sets it before building the gate,
     * so it starts from a known consent state.
     */
    private static final String AGREED = "sp.permission.agree";

    @Test
    public void aFirstLaunchAsksForConsentAndAgreeingStoresItAndOpensSplash() {
        SharedPrefsHelper.getInstance().putBoolean(AGREED, false);
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Idling the main looper runs anything the gate posted, so the dialog and any started
        // activity are in place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyAgreeDialog && consent.isShowing());
        // The gate must not open anything before the user answers; peek checks this without taking
        // the Intent off the queue.
        assertNull(shadowOf(gate).peekNextStartedActivity());

        consent.findViewById(R.id.dialog_permission_agree_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SharedPrefsHelper.getInstance().getBoolean(AGREED, false));
        assertEquals(SplashActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void refusingStoresNothingAndOpensNoSplash() {
        SharedPrefsHelper.getInstance().putBoolean(AGREED, false);
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_permission_agree_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SharedPrefsHelper.getInstance().getBoolean(AGREED, false));
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void aStoredConsentGoesStraightToSplashWithoutTheDialog() {
        SharedPrefsHelper.getInstance().putBoolean(AGREED, true);
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // With consent already stored, no dialog is shown at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SplashActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A new user agrees, reads both policies, logs in a new number and completes the profile with an avatar; a second
     * new number does the same after the first logs out.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aNewUserReadsBothPoliciesAgreesAndRegistersWithAnAvatar() throws Exception {
        // This test starts its own backend and stops it in finally, because the other tests in
        // this class do not use one.
        BackendStandIn backend = BackendStandIn.start();
        try {
            SharedPrefsHelper.getInstance().putBoolean(AGREED, false);
            PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog consent = ShadowDialog.getLatestDialog();
            String privacy = policyAddress(gate, consent, R.id.dialog_permission_privacy);
            // The privacy link is the backend address with the "api/2/" path replaced by
            // "privacy/dev", and the request below shows that page is served.
            assertEquals(backend.url().replace("api/2/", "privacy/dev"), privacy);
            assertEquals(200, ((HttpURLConnection) new URL(privacy).openConnection()).getResponseCode());
            // The second link adds "page/agreement" to the API base address itself.
            assertEquals(backend.url() + "page/agreement", policyAddress(gate, consent, R.id.dialog_permission_privacy2));
            click(consent.findViewById(R.id.dialog_permission_agree_yes));
            assertEquals(SplashActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());

            UserInfoBean first = register(backend, "13900000011", "Rosa", R.id.register_female, new byte[] {1, 2, 3});
            assertEquals(Gender.FEMALE, first.getGender());
            // The age must equal the whole years between the birthday the helper picks and the day
            // the test runs, computed here with Period.
            assertEquals(Period.between(LocalDate.of(1996, 5, 20), LocalDate.now()).getYears(), first.getAge());
            // Uploaded avatars are served by the backend under standin/user/regAvatar/, so the
            // address must start there; the message shows the actual address if it does not.
            assertTrue(first.getAvatar(), first.getAvatar().startsWith(backend.url().replace("api/2/", "standin/user/regAvatar/")));
            // Logging out clears the first user's session, so the second registration starts
            // signed out.
            UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
            UserInfoBean second = register(backend, "13900000012", "Marco", R.id.register_male, new byte[] {4, 5, 6});
            assertEquals(Gender.MALE, second.getGender());
            // each new user's avatar address serves the picture that user picked
            assertArrayEquals(new byte[] {1, 2, 3}, new URL(first.getAvatar()).openStream().readAllBytes());
            assertArrayEquals(new byte[] {4, 5, 6}, new URL(second.getAvatar()).openStream().readAllBytes());
        } finally {
            // Logging out and stopping the backend in finally means a failed assertion leaves no
            // session or server behind for later tests.
            UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
            backend.stop();
        }
    }

    @Test
    public void aPolicyPageHandsPayLinksAndDownloadsToOtherAppsAndKeepsItsOwnLinks() {
        PrivacyActivity policy = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("privacy", Privacy.Register)).setup().get();
        WebView web = policy.findViewById(R.id.commbrowser_webview);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A pay-scheme link is handed to another app: the client returns true and starts an
        // activity whose data is that same link.
        assertTrue(client.shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?appId=1"));
        assertEquals("alipays://platformapi/startapp?appId=1", shadowOf(policy).getNextStartedActivity().getDataString());
        // A link ending in .apk is also handed off, as an ACTION_VIEW intent, instead of loading
        // in the page.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/app.apk"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(policy).getNextStartedActivity().getAction());
        // An ordinary page link returns false, so the WebView loads it itself and nothing is
        // started.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.org/terms"));
        assertNull(shadowOf(policy).getNextStartedActivity());
    }

    /**
     * Clicks one policy link in the consent dialog, builds the PrivacyActivity that click started,
     * and returns the first address its WebView loads; the wait covers a load that happens after
     * setup.
     */
    private static String policyAddress(PermissionActivity gate, Dialog consent, int link) {
        click(consent.findViewById(link));
        PrivacyActivity policy = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(gate).getNextStartedActivity()).setup().get();
        WebView web = policy.findViewById(R.id.commbrowser_webview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The login screen Splash opens, the phone login, then the profile with the picked avatar: lands on the main screen as that user. */
    private static UserInfoBean register(BackendStandIn backend, String mobile, String nickname, int gender, byte[] avatar) throws Exception {
        // The permission is granted before the login screen is built, so the screen finds it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        V9LoginActivity login = Robolectric.buildActivity(V9LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.login_privacy)).setChecked(true);
        click(login.findViewById(R.id.login_phone));
        LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) phone.findViewById(R.id.loginphone_account)).setText(mobile);
        click(phone.findViewById(R.id.loginphone_send_authcode));
        // The SMS code is read from the backend once the send request has reached it, then typed
        // in as a user would.
        waitFor(() -> backend.smsCodeFor(mobile) != null);
        ((EditText) phone.findViewById(R.id.loginphone_authcode)).setText(backend.smsCodeFor(mobile));
        click(phone.findViewById(R.id.loginphone_confirm));
        waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null);
        // The profile screen is built from the Intent that confirming the code started.
        V6RegisterOnekeyActivity profile = Robolectric.buildActivity(V6RegisterOnekeyActivity.class, shadowOf(phone).getNextStartedActivity()).setup().get();
        EditText name = profile.findViewById(R.id.register_nickname);
        click(profile.findViewById(gender));
        // Picking a gender fills the nickname field; the test waits for that and then overwrites
        // it with the chosen name.
        waitFor(() -> name.length() > 0);
        name.setText(nickname);
        click(profile.findViewById(R.id.register_head));
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Files.write(picked.toPath(), avatar);
        // The avatar picker's Intent is answered with a file URI pointing to the given bytes in
        // the cache, so the uploaded avatar holds exactly those bytes.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        click(profile.findViewById(R.id.register_birthday));
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 here is the fifth month, the same one the
        // age check builds with LocalDate.
        birthday.updateDate(1996, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((CheckBox) profile.findViewById(R.id.register_privacy_cb)).setChecked(true);
        click(profile.findViewById(R.id.register_confirm));
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        UserInfoBean user = UserManager.getInstance().getUser();
        assertEquals(nickname, user.getNickname());
        assertEquals(mobile, user.getMobile());
        // The new user must also be connected to the RongIM client under the same id.
        assertEquals(user.getId(), RongIMClient.getInstance().getCurrentUserId());
        return user;
    }
}

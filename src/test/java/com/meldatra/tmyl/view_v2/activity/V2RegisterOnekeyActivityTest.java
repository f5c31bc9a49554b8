/*
 * Robolectric tests of registering a new phone number. openWithCodeFor asks the backend, through
 * LoginModel, for an SMS code, reads that code back and opens V2RegisterOnekeyActivity with the
 * number and code as extras. The first two tests wait for the screen to offer a nickname. They
 * then either register and land on MainActivity with the user signed in, or clear the nickname and
 * get a toast with nothing started. The third test sets the registration config to UI version 4,
 * checks that routing then picks V4RegisterOnekeyActivity, and registers with an avatar answered
 * as a gallery result, comparing the uploaded bytes with the file. The file's own waitFor drains
 * the main looper around short sleeps.
 */
package com.meldatra.tmyl.view_v2.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import backend.BackendStandIn;

import com.comm.lib.storage.SharedPrefsHelper;
import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.comm.AppSettings;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.data.LoginModel;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view4.activity.V4RegisterOnekeyActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class V2RegisterOnekeyActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
        SharedPrefsHelper.getInstance().putBoolean("sp.permission.agree", true);
        // Logs out first so each test starts signed out; the empty-nickname test relies on this
        // when it asserts that no one is logged in.
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    @After
    public void signOutAndStopBackend() {
        // Resets the registration config that the V4 test changes, so that routing in later tests
        // is not left on V4.
        AppSettings.getInstance().setRegConfig(new RegConfigBean());
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void aNewNumberRegistersWithTheOfferedNicknameAndOpensTheMainScreen() {
        V2RegisterOnekeyActivity screen = openWithCodeFor("13900000001");
        EditText nickname = screen.findViewById(R.id.register_nickname);
        // The nickname box is filled in after the screen opens, so the test waits for it before
        // reading it.
        waitFor(() -> nickname.length() > 0);
        String offered = nickname.getText().toString();
        // Choosing male here is what the saved gender is checked against below.
        screen.findViewById(R.id.register_male).performClick();

        screen.findViewById(R.id.register_confirm).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // getNextStartedActivity takes the intent that the wait only peeked at.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(offered, UserManager.getInstance().getUser().getNickname());
        assertEquals(Gender.MALE, UserManager.getInstance().getUser().getGender());
        // The signed-in user must no longer be flagged as needing registration.
        assertFalse(UserManager.getInstance().getUser().isNeedReg());
    }

    @Test
    public void anEmptyNicknameIsRefusedWithoutRegistering() {
        V2RegisterOnekeyActivity screen = openWithCodeFor("13900000002");
        EditText nickname = screen.findViewById(R.id.register_nickname);
        waitFor(() -> nickname.length() > 0);
        // The offered nickname is cleared only after it arrived, so the refusal is for an empty
        // field and not the result of the fill-in coming later.
        nickname.setText("");

        screen.findViewById(R.id.register_confirm).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(screen.getString(R.string.hint_please_input_nickname), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    /** UI version 4 has its own register screen: the avatar picked from the gallery shows and is the new user's. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theV4ScreenRegistersWithThePickedAvatar() throws Exception {
        // A config with globalUIVersion V4 makes ActivityRouter choose the V4 register screen; the
        // next line checks this before that screen is built directly.
        AppSettings.getInstance().setRegConfig(new Gson().fromJson("{\"globalUIVersion\":\"V4\"}", RegConfigBean.class));
        assertEquals(V4RegisterOnekeyActivity.class, ActivityRouter.getLoginV2ActivityClass());
        String mobile = "13900000003";
        // blockingFirst waits until the code request is answered, so that smsCodeFor can then read
        // the code from the backend.
        new LoginModel().getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        V4RegisterOnekeyActivity screen = Robolectric.buildActivity(V4RegisterOnekeyActivity.class, new Intent()
                .putExtra("mobile", mobile).putExtra("code", backend.smsCodeFor(mobile))).setup().get();
        EditText nickname = screen.findViewById(R.id.register_nickname);
        waitFor(() -> nickname.length() > 0);
        shadowOf(screen).getNextStartedActivity(); // the phone-state permission request
        // Tapping the avatar starts a pick, which is the next started activity; receiveResult
        // answers it below.
        Session.click(screen.findViewById(R.id.register_head));
        File picked = new File(screen.getCacheDir(), "picked.png");
        // An 8 by 8 red PNG written to the cache dir serves as the picked image; the NATIVE
        // graphics mode set on the test makes the bitmap and its PNG encoding real.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pick with RESULT_OK and the file's URI as data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertNotNull(((ImageView) screen.findViewById(R.id.register_head)).getDrawable());

        ((CheckBox) screen.findViewById(R.id.login_privacy)).setChecked(true);
        Session.click(screen.findViewById(R.id.register_confirm));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The saved avatar is fetched from its URL and must equal the PNG file byte for byte, so
        // the picked file was uploaded unchanged.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), new URL(UserManager.getInstance().getUser().getAvatar()).openStream().readAllBytes());
    }

    /** The screen as the phone login opens it for a new number: with the number and its SMS code. */
    private V2RegisterOnekeyActivity openWithCodeFor(String mobile) {
        // The code is requested first so the backend has one stored for this number; loginType is
        // passed as mobile along with the number and code.
        new LoginModel().getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V2RegisterOnekeyActivity.class)
                .putExtra("loginType", "mobile").putExtra("mobile", mobile).putExtra("code", backend.smsCodeFor(mobile));
        return Robolectric.buildActivity(V2RegisterOnekeyActivity.class, intent).setup().get();
    }

    /**
     * Checks the condition up to 200 times with a 25 ms sleep each, about five seconds, idling the
     * main looper before and after each sleep so that posted results get delivered. It returns
     * either way, leaving a timeout to the assertions that follow.
     */
    private static void waitFor(BooleanSupplier condition) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

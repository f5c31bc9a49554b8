package com.meldatra.tmyl.view_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.BackendStandIn;

import com.comm.lib.storage.SharedPrefsHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.data.LoginModel;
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
public class V2RegisterOnekeyActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
        SharedPrefsHelper.getInstance().putBoolean("sp.permission.agree", true);
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    @After
    public void signOutAndStopBackend() {
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void aNewNumberRegistersWithTheOfferedNicknameAndOpensTheMainScreen() {
        V2RegisterOnekeyActivity screen = openWithCodeFor("13900000001");
        EditText nickname = screen.findViewById(R.id.register_nickname);
        waitFor(() -> nickname.length() > 0);
        String offered = nickname.getText().toString();
        screen.findViewById(R.id.register_male).performClick();

        screen.findViewById(R.id.register_confirm).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(offered, UserManager.getInstance().getUser().getNickname());
        assertEquals(Gender.MALE, UserManager.getInstance().getUser().getGender());
        assertFalse(UserManager.getInstance().getUser().isNeedReg());
    }

    @Test
    public void anEmptyNicknameIsRefusedWithoutRegistering() {
        V2RegisterOnekeyActivity screen = openWithCodeFor("13900000002");
        EditText nickname = screen.findViewById(R.id.register_nickname);
        waitFor(() -> nickname.length() > 0);
        nickname.setText("");

        screen.findViewById(R.id.register_confirm).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(screen.getString(R.string.hint_please_input_nickname), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    /** The screen as the phone login opens it for a new number: with the number and its SMS code. */
    private V2RegisterOnekeyActivity openWithCodeFor(String mobile) {
        new LoginModel().getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V2RegisterOnekeyActivity.class)
                .putExtra("loginType", "mobile").putExtra("mobile", mobile).putExtra("code", backend.smsCodeFor(mobile));
        return Robolectric.buildActivity(V2RegisterOnekeyActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) {
        shadowOf(Looper.getMainLooper()).idle();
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

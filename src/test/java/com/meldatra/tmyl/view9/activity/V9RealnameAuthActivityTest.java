/*
 * Robolectric tests of the real-name flow, each against a fresh BackendStandIn and signed in as a
 * woman. The main test opens the certification centre from the mine tab and checks its three rows.
 * It then enters a name and ID card, captures a face on HeadAuth2Activity, and expects the
 * real-name screen to finish with a success toast and the local user marked face-verified. Two
 * shorter tests send a minor's card and a card with a wrong check digit through submit, and expect
 * a toast and no next screen. The toast record is reset in start, so the latest toast the tests
 * read is one shown in this test.
 */
package com.meldatra.tmyl.view9.activity;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.next;
import static com.meldatra.tmyl.Session.open;
import static com.meldatra.tmyl.Session.openFromMineTab;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1ActivityTest;
import com.meldatra.tmyl.view.activity.mine.HeadAuth2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class V9RealnameAuthActivityTest {

    /**
     * Created in start for each test and stopped in stop; the sign-in in start registers the user
     * with it.
     */
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start();
        // signIn takes the backend, a mobile number, a nickname and a gender; the phone row later
        // expects this number masked.
        signIn(backend, "13800005001", "Real", Gender.FEMALE);
        ShadowToast.reset();
    }

    @After
    public void stop() {
        backend.stop();
        signOut();
    }

    /**
     * Opens the auth screen directly, fills the name and card number, ticks the agreement and taps
     * confirm. It then waits until the screen either starts another activity or shows a toast, so
     * the caller can check which of the two happened. Peeking leaves the started intent in place
     * for the caller's getNextStartedActivity.
     */
    private static V9RealnameAuthActivity submit(String name, String cardNo) {
        V9RealnameAuthActivity screen = open(V9RealnameAuthActivity.class);
        ((EditText) screen.findViewById(R.id.idcardauth_name)).setText(name);
        ((EditText) screen.findViewById(R.id.idcardauth_number)).setText(cardNo);
        ((CheckBox) screen.findViewById(R.id.idcardauth_agreement)).setChecked(true);
        click(screen.findViewById(R.id.idcardauth_confirm));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return screen;
    }

    /**
     * The qualifiers fix a 411 by 891 dp screen, so the checks on row height and position run
     * against a known window size.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anAdultsNameAndIdCardThenHerFaceMakeHerRealNameVerified() throws Exception {
        V9CertificationCenterActivity centre = (V9CertificationCenterActivity) openFromMineTab("认证中心");
        // each row shows its title and its state, the rows one under the other from the top
        assertRow(centre, R.id.ctl_real_name, R.id.tv_real_name, "Real-name verification", R.id.sb_real_name_state, "未认证");
        // The phone row keeps the first three and last four digits of the signed-in number:
        // 13800005001 shows as 138****5001.
        assertRow(centre, R.id.ctl_phone, R.id.tv_bind_phone, "Phone binding", R.id.sb_bind_phone_state, "138****5001");
        assertRow(centre, R.id.ctl_head_auth, R.id.tv_head_auth, "Avatar verification", R.id.sb_head_auth_state, "未认证");
        // The avatar row must end above half the window's height.
        assertTrue(centre.findViewById(R.id.ctl_head_auth).getBottom() < centre.getWindow().getDecorView().getHeight() / 2);
        click(centre.findViewById(R.id.ctl_real_name));
        V9RealnameAuthActivity screen = next(centre);
        ((EditText) screen.findViewById(R.id.idcardauth_name)).setText(" Li Hua ");
        ((EditText) screen.findViewById(R.id.idcardauth_number)).setText("110105199003070017");
        ((CheckBox) screen.findViewById(R.id.idcardauth_agreement)).setChecked(true);
        // The name has spaces around it and the card ends in a valid check digit; the flow is
        // expected to go on to face capture rather than stop at a toast.
        click(screen.findViewById(R.id.idcardauth_confirm));
        // This wait ignores toasts, so only a started activity lets the test move on.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        HeadAuth2Activity face = next(screen);
        click(face.findViewById(R.id.head_auth2_capture));
        // HeadAuth1ActivityTest.pickPhoto answers the face screen's capture with the file
        // face.jpg.
        HeadAuth1ActivityTest.pickPhoto(face, "face.jpg");
        // It is the real-name screen, not the face screen, that must finish once the face is
        // accepted.
        waitFor(screen::isFinishing);

        assertEquals(screen.getString(R.string.auth_success), ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.getInstance().getUser().isFaceVerify());
    }

    /**
     * Looks up a row by id and checks the title and state texts. Both views must be direct
     * children of the row, and the row must have a nonzero height, which fails if it is gone or
     * was never laid out.
     */
    private static void assertRow(Activity screen, int row, int title, String titleText, int state, String stateText) {
        assertEquals(titleText, ((TextView) screen.findViewById(title)).getText().toString());
        assertEquals(stateText, ((TextView) screen.findViewById(state)).getText().toString());
        assertSame(screen.findViewById(row), screen.findViewById(title).getParent());
        assertSame(screen.findViewById(row), screen.findViewById(state).getParent());
        assertTrue(screen.findViewById(row).getHeight() > 0);
    }

    @Test
    public void aMinorsIdCardIsRefusedWithTheServersReason() {
        // The card's date digits, 2015-03-07, make the holder a minor; the toast must carry the
        // server's reason as given.
        V9RealnameAuthActivity screen = submit("Li Xiao", "110105201503070021");
        assertEquals("minors cannot be verified", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anIdCardWithAWrongCheckDigitIsNotSent() {
        // This is the adult card from the first test with the last digit 8 instead of 7, so only
        // the check digit is wrong. The hint comes from the app's resources, and no next screen is
        // started.
        V9RealnameAuthActivity screen = submit("Li Hua", "110105199003070018");
        assertEquals(screen.getString(R.string.hint_please_input_right_idcard), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}

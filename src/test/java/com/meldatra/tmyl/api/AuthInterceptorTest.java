package com.meldatra.tmyl.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.bean.emums.Gender;
import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.data.CancelAccountModel;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.activity.other.SplashActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest {

    private BackendStandIn backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendStandIn.start();
        // The number must match the one cancelAccount asks a code for.
        Session.signIn(backend, "13600000001", "Tester", Gender.MALE);
    }

    @After
    public void signOutAndStopBackend() {
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void afterTheAccountIsCancelledTheNextRequestAsksToLogInAgainAndConfirmingLogsOut() {
        Activity front = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The test expects status 0 here; the app still holds the cancelled account as its session
        // user.
        assertEquals(0, cancelAccount().getStatus());

        // This request, made after the cancellation, is the one whose answer should raise the
        // prompt.
        UserManager.getInstance().loadUserInfo(front, null);
        // The answer arrives on another thread, so the wait pumps the main looper until the dialog
        // shows or the rounds run out.
        waitFor(() -> expiredPrompt(front) != null);
        View confirm = find(expiredPrompt(front).getWindow().getDecorView(), front.getString(R.string.confirm));
        assertNotNull(confirm);
        confirm.performClick();
        // Runs what the confirm click posts before the logout and navigation are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(ActivityRouter.getLoginActivityClass().getName(),
                shadowOf(front).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenDuringStartUpShowsNoPrompt() {
        Activity front = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first cancellation is made while the splash screen is the front screen, so any
        // prompt its handling raises would have that screen to show on.
        cancelAccount();

        // A second cancellation of the already-cancelled account is expected to answer status 4.
        assertEquals(4, cancelAccount().getStatus());
        // Lets any prompt that the answers post show before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, expiredPrompt(front));
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    /** Cancels the signed-in account with the code sent to its phone. */
    private BaseResponse<Boolean> cancelAccount() {
        CancelAccountModel model = new CancelAccountModel();
        // The code has to be requested first so that smsCodeFor has a code for the number;
        // blockingFirst waits on the calling thread for the first response.
        model.getCancelSmsCode().blockingFirst();
        return model.cancelAccount(new CancelAccountRequest(backend.smsCodeFor("13600000001"))).blockingFirst();
    }

    /** The showing dialog that carries the login-expired text, or null. */
    private static Dialog expiredPrompt(Activity front) {
        // Returns the first showing match; dismissed dialogs stay in the shown list, hence the
        // isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(),
                    front.getString(R.string.user_login_expire_or_otherlogin)) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Unlike Session.withText, this search does not skip invisible views, so hidden text also
     * counts as a match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Idling once before the first check lets an answer already posted satisfy it without a
        // sleep; after that up to 200 rounds of 25 ms follow, and the wait never fails on its own.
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

/*
 * Covers the daily check-in dialog for a signed-in user. open() shows a fresh UserSignInDialog and
 * waits until its view exists and the button, looked up by button(), has a label. The test checks
 * the first-day layout, then checks in. It waits for the success listener and for the dialog to be
 * removed, and reads the success message from the dialog that Session finds. Finally it reopens
 * the dialog to see how it looks after checking in.
 */
package com.meldatra.tmyl.view.widget.dialog;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.bean.emums.Gender;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSignInDialogTest {

    private BackendStandIn backend;
    private FragmentActivity host;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start();
        signIn(backend, "13800005201", "Checker", Gender.MALE);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
    }

    @After
    public void stop() {
        backend.stop();
        signOut();
    }

    private UserSignInDialog open() {
        UserSignInDialog dialog = new UserSignInDialog();
        dialog.show(host.getSupportFragmentManager(), "sign_in");
        // An empty label means the dialog's content has not arrived yet, so both conditions must
        // hold before callers read the button.
        waitFor(() -> dialog.getView() != null && button(dialog).getText().length() > 0);
        return dialog;
    }

    private static TextView button(UserSignInDialog dialog) {
        return dialog.getView().findViewById(R.id.btn_sign_in);
    }

    @Test
    public void checkingInClosesTheDialogAndTheNextWindowOffersOnlyTomorrow() {
        UserSignInDialog dialog = open();
        assertEquals("签到", button(dialog).getText().toString());
        assertEquals(Color.WHITE, ((ColorDrawable) dialog.getView().getBackground()).getColor());
        // only today's day 1 offers its coins; each day's label stands on its cell's colour, not the dialog's white
        RecyclerView days = dialog.getView().findViewById(R.id.rcv_sign_list);
        // Seven day cells are expected, and the loop requires the receive tip on cell 0 and on no
        // other.
        waitFor(() -> days.getChildCount() == 7);
        for (int i = 0; i < 7; i++) {
            assertEquals(i == 0, days.getChildAt(i).findViewById(R.id.tv_receive_tip).getVisibility() == View.VISIBLE);
        }
        View label = days.getChildAt(0).findViewById(R.id.tv_day_num);
        // getCurrent returns the drawable the background is showing now, which is cast to
        // GradientDrawable to read its colour.
        assertNotEquals(Color.WHITE, ((GradientDrawable) ((View) label.getParent()).getBackground().getCurrent()).getColor().getDefaultColor());
        AtomicBoolean signed = new AtomicBoolean();
        // The listener is registered before the click, so the success callback cannot be missed.
        dialog.setSignSuccessListener(() -> signed.set(true));

        click(button(dialog));
        waitFor(signed::get);
        waitFor(() -> !dialog.isAdded());

        assertTrue(signed.get());
        assertFalse(dialog.isAdded());
        assertEquals("Checked in, day 1: +5 coins", ((TextView) Session.dialogWith(R.id.sign_successfully_content)
                .findViewById(R.id.sign_successfully_content)).getText().toString());
        // A second dialog shows the state after check-in: a different button label, and a title
        // that contains 1.
        UserSignInDialog again = open();
        assertEquals("明日继续", button(again).getText().toString());
        assertTrue(((TextView) again.getView().findViewById(R.id.tv_title)).getText().toString().contains("1"));
    }
}

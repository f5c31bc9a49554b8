/*
 * Opens ReportActivity with another user's id as the uid extra, for a signed-in reporter.
 * Submitting with no reason shows a hint and keeps the screen open. Picking the first reason and
 * submitting again sends the report, shows a confirmation toast and finishes the screen.
 */
package com.meldatra.tmyl.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.TestUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 15: reporting a user from their profile; a report needs a reason. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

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
    public void aReportWithoutAReasonStaysAndOneWithAReasonIsSent() {
        String lily = TestUsers.register(backend, "13900000091", "Lily", "FEMALE").getId();
        TestUsers.signIn(backend, "13900000092", "Leo", "MALE");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("uid", lily);
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();

        screen.findViewById(R.id.report_submit).performClick();
        assertEquals(screen.getString(R.string.hint_choose_report_reason), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        RecyclerView reasons = screen.findViewById(R.id.report_reasons);
        // The list is not attached to a real window, so the test measures it and lays it out by
        // hand in a 1000 by 2000 box; this gives it a first reason row that exists as a child view
        // to click.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 2000);
        reasons.getChildAt(0).performClick();
        // Lets the work posted by the selection run before submit is pressed again.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.report_submit).performClick();
        // The screen finishes only after the report request returns, so the test polls for it.
        TestUsers.waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());
    }
}

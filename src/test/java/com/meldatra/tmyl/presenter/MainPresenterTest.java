/*
 * Checks that an operator notice posted to the BackendStandIn appears as a dialog when
 * MainActivity opens, and not again on the next launch for the same signed-in user. The test
 * launches the activity twice and closes the shown dialogs between launches. For the second launch
 * it waits a fixed half second instead of on a condition, since it expects nothing to appear.
 */
package com.meldatra.tmyl.presenter;

import static backend.TestSession.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import backend.BackendStandIn;
import backend.TestSession;

import com.meldatra.tmyl.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 44: the operators' popup notices on the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainPresenterTest {

    private BackendStandIn backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendStandIn.start();
        TestSession.as(backend, "13800004401", "Bob");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aNoticeShowsOnTheMainScreenOnceForTheUser() {
        backend.postNoticeForTest("Weekend event", "Double coins on Saturday");

        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> TestSession.dialogShows("Double coins on Saturday"));
        // The title shows along with the body found by the wait.
        assertTrue(TestSession.dialogShows("Weekend event"));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }

        Robolectric.buildActivity(MainActivity.class).setup();
        // waitFor is given a deadline as its condition, used here as a pause of about 500 ms so a
        // notice would have time to show.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertFalse(TestSession.dialogShows("Double coins on Saturday"));
    }
}

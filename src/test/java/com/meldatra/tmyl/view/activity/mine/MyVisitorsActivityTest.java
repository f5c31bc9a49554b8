/*
 * Checks the gate in front of the visitors screen for a user who is not VIP, with a BackendStandIn
 * server started and stopped around the test. The visitors screen is built directly, finishes
 * during setup and starts the intercept screen. The test builds that screen from the recorded
 * intent and presses its unlock button, which must start V3BuyVipActivity.
 */
package com.meldatra.tmyl.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.TestUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 17: my visitors are VIP-only; others get the intercept screen, whose unlock leads to the VIP purchase. */
@RunWith(RobolectricTestRunner.class)
public class MyVisitorsActivityTest {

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
    public void aUserWithoutVipIsSentToTheInterceptAndUnlockOpensTheVipPurchase() {
        // A user just signed in through TestUsers holds no VIP, which is the case under test.
        TestUsers.signIn(backend, "13900000101", "Leo", "MALE").getToken();
        MyVisitorsActivity visitors = Robolectric.buildActivity(MyVisitorsActivity.class).setup().get();

        // The screen closes itself during setup, so the check comes straight after building it.
        assertTrue(visitors.isFinishing());
        Intent next = shadowOf(visitors).getNextStartedActivity();
        assertEquals(MyVisitorsInterceptActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the intercept is built from it to reach
        // its button.
        MyVisitorsInterceptActivity intercept = Robolectric.buildActivity(MyVisitorsInterceptActivity.class, next).setup().get();
        intercept.findViewById(R.id.myvisitiors_i_open).performClick();
        assertEquals(V3BuyVipActivity.class.getName(), shadowOf(intercept).getNextStartedActivity().getComponent().getClassName());
    }
}

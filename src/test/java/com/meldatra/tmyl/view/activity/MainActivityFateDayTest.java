/*
 * Drives MainActivity's fate-of-the-day dialog end to end. The dialog lists the registered female
 * users with both rows ticked, and a tap on a row's name toggles it. Saying hello sends a chat
 * message over the RongCloud IM connection only to the ticked users and shows a success toast. The
 * test relaunches the activity for the same user and expects no dialog. It then signs in a
 * different user and expects the dialog again, where unticking everyone makes saying hello show a
 * prompt instead.
 */
package com.meldatra.tmyl.view.activity;

import static backend.TestSession.dialogShows;
import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.clickText;
import static com.meldatra.tmyl.Session.lastMessage;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.RongCloudManager;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainActivityFateDayTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        RongIMClient.getInstance().logout();
        backend.stop();
        signOut();
    }

    @Test
    public void theMainScreenOffersTheFateOfTheDayOnceADayAndSayingHelloGreetsTheTickedOnes() {
        String lily = TestUsers.register(backend, "13800003601", "Lily", "FEMALE").getId();
        String lina = TestUsers.register(backend, "13800003602", "Lina", "FEMALE").getId();
        TestUsers.register(backend, "13800003603", "Max", "MALE");
        String me = signIn(backend, "13800003604", "Leo", Gender.MALE).getId();
        // Connects IM for the signed-in user; the hello below is sent as a message through it, and
        // lastMessage reads it back.
        RongCloudManager.getInstance().connectIm();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Both female users appear in the dialog; the male user registered above is not waited
        // for.
        waitFor(() -> dialogShows("Lina") && dialogShows("Lily"));
        Dialog fate = ShadowDialog.getLatestDialog();
        RecyclerView rows = fate.findViewById(R.id.today_fate_anchors);
        // Row 0 starts ticked; clicking "Lina" below unticks it, which shows that row 0 is Lina's.
        assertTrue(ticked(rows, 0));

        clickText(rows, "Lina");
        waitFor(() -> !ticked(rows, 0));
        assertFalse(ticked(rows, 0));
        assertTrue(ticked(rows, 1));
        click(fate.findViewById(R.id.today_fate_say_hello));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(fate.getContext().getString(R.string.say_hello_success), ShadowToast.getTextOfLatestToast());
        // Lily, still ticked, received the greeting, prefixed with the sender's id; Lina,
        // unticked, received nothing.
        assertEquals(me + ": Hi, I'm Leo", lastMessage(lily));
        assertNull(lastMessage(lina));

        // Clears Robolectric's dialog record so the check below sees only dialogs from the second
        // launch.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // A condition that never holds, so this waits out waitFor's full limit before checking
        // that nothing showed.
        waitFor(() -> false);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        signOut();
        // A different user gets the dialog again, so showing it once is counted per user.
        signIn(backend, "13800003605", "Tom", Gender.MALE);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> dialogShows("Lina") && dialogShows("Lily"));
        fate = ShadowDialog.getLatestDialog();
        clickText(fate.findViewById(R.id.today_fate_anchors), "Lina");
        // Both rows start ticked, so tapping both names leaves nobody chosen.
        clickText(fate.findViewById(R.id.today_fate_anchors), "Lily");
        click(fate.findViewById(R.id.today_fate_say_hello));
        waitFor(() -> "choose someone to say hello to".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("choose someone to say hello to", ShadowToast.getTextOfLatestToast());
    }

    private static boolean ticked(RecyclerView rows, int row) {
        // getChildAt counts laid-out child views, not adapter positions, so row matches the list
        // position only while the list is laid out from its first row.
        return ((CheckBox) rows.getChildAt(row).findViewById(R.id.item_todayfate_selected)).isChecked();
    }
}

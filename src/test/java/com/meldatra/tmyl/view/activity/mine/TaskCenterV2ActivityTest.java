/*
 * Exercises the task centre. A check-in completes the daily task, whose reward can be received
 * only once, while tapping a newbie task that is not done earns nothing. Each test starts a
 * BackendStandIn server and signs in. The second test also connects the IM client so that the
 * server's notice of the done task reaches the main screen as a dialog activity. The button helper
 * finds the action button inside a given visible row of either list.
 */
package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.next;
import static com.meldatra.tmyl.Session.openFromMineTab;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.activity.MainActivity;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TaskCenterV2ActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        signOut();
    }

    /**
     * getChildAt takes a visible child index, so the list must already have laid out that many
     * rows.
     */
    private static View button(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.item_taskcenterv2_btn);
    }

    @Test
    public void theRewardOfADoneTaskIsReceivedOnceAndOnlyForDoneTasks() {
        signIn(backend, "13800005301", "Tasker", Gender.MALE);
        SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
        // Checking in through the API completes the daily task before the screen loads.
        api.checkIn().blockingFirst();
        TaskCenterV2Activity screen = Robolectric.buildActivity(TaskCenterV2Activity.class).setup().get();
        RecyclerView daily = screen.findViewById(R.id.taskcenter_day);
        RecyclerView newbie = screen.findViewById(R.id.taskcenter_newbie);
        // One daily row and two newbie rows are expected once both lists have loaded.
        waitFor(() -> daily.getChildCount() == 1 && newbie.getChildCount() == 2);

        // Clicked before the daily reward so that any coins it paid would show in the total below.
        click(button(newbie, 1));
        click(button(daily, 0));
        // The daily button is disabled once its reward is received, which prevents a second
        // receipt.
        waitFor(() -> !button(daily, 0).isEnabled());

        assertFalse(button(daily, 0).isEnabled());
        // The expected total is 5 + 10 in both tests; the 10 matches the check-in reward named in
        // the server's notice.
        assertEquals(5 + 10, api.getUserInfo().blockingFirst().getData().getCoins());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theServerTellsOfADoneTasksRewardAndAnAvatarNotUploadedEarnsNothing() {
        String me = signIn(backend, "13800005302", "Teller", Gender.MALE).getId();
        RongCloudManager.getInstance().connectIm();
        // The test waits until the IM client reports this user as connected before checking in, so
        // the server's notice can reach the app.
        waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        MainActivity main = Session.open(MainActivity.class);
        SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
        api.checkIn().blockingFirst();
        // The notice makes the main screen start an activity; the wait ends when that start is
        // recorded.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        // next returns the activity the main screen started, here the task reward dialog.
        TaskRedpkgActivityDialog told = next(main);
        assertEquals("Check in today: done, receive 10 coins in the task centre",
                ((TextView) told.findViewById(R.id.taskredpkg_content)).getText().toString());
        click(told.findViewById(R.id.taskredpkg_confirm));
        assertTrue(told.isFinishing());
        TaskCenterV2Activity screen = (TaskCenterV2Activity) openFromMineTab("任务中心");
        RecyclerView daily = screen.findViewById(R.id.taskcenter_day);
        RecyclerView newbie = screen.findViewById(R.id.taskcenter_newbie);
        waitFor(() -> daily.getChildCount() == 1 && newbie.getChildCount() == 2);
        // Newbie row 0, the avatar task with no avatar uploaded, is tapped and must add nothing to
        // the total.
        click(button(newbie, 0));
        click(button(daily, 0));
        waitFor(() -> !button(daily, 0).isEnabled());
        assertEquals(5 + 10, api.getUserInfo().blockingFirst().getData().getCoins());
    }
}

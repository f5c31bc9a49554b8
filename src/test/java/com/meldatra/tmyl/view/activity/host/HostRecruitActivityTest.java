/*
 * Tests the host recruiting screen for a new user, Rita, who cannot go live yet. The screen is
 * reached through BlinddateFragment's button and followed with next. The test then checks the
 * requirement and treatment texts, the order of the two apply refusals, and the link from the
 * avatar requirement to HeadAuth1Activity.
 */
package com.meldatra.tmyl.view.activity.host;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.next;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view.fragment.dating.BlinddateFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HostRecruitActivityTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stop() {
        backend.stop();
        signOut();
    }

    /** BlinddateFragment, whose button opens host recruiting for a user who cannot go live, is on no tab: it is hosted here. */
    @Test
    public void aRecruitSeesTheRequirementsWhatSheHasOfThemAndCannotOpenLiveRoomsBeforeTheyAreMet() {
        signIn(backend, "13800004901", "Rita", Gender.FEMALE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is set on the bare host activity before the fragment is added, so the
        // fragment's views inflate with it.
        host.setTheme(R.style.AppTheme);
        BlinddateFragment dating = new BlinddateFragment();
        // commitNow attaches the fragment synchronously, so its view exists for the click on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dating).commitNow();
        click(dating.getView().findViewById(R.id.blinddate_bt));
        HostRecruitActivity recruit = next(host);
        TextView avatar = recruit.findViewById(R.id.host_recruit_avatar_auth);
        // The recruit screen fills in its requirements after loading, so the avatar text is
        // awaited before any check.
        waitFor(() -> avatar.getText().length() > 0);

        assertEquals("Real-person avatar: to be verified", avatar.getText().toString());
        // A fresh account has 0 of the 10 required call minutes.
        assertEquals("Calls: Talk 10 minutes in calls (0/10 min)", ((TextView) recruit.findViewById(R.id.host_recruit_duration)).getText().toString());
        assertEquals("Gifts: A share of every gift in your room\nBoon: 5% to 10% of your income as advanced hosts",
                ((TextView) recruit.findViewById(R.id.host_recruit_treatment)).getText().toString());
        // Without the agreement checked, applying stops at the agreement toast. Once it is
        // checked, applying reaches the requirements check and is refused there.
        click(recruit.findViewById(R.id.host_recruit_apply));
        assertEquals("Read and agree to the host agreement first", ShadowToast.getTextOfLatestToast());
        click(recruit.findViewById(R.id.host_recruit_agree));
        click(recruit.findViewById(R.id.host_recruit_apply));
        assertEquals("The requirements are not met yet", ShadowToast.getTextOfLatestToast());
        // The unmet avatar requirement is itself clickable and must start HeadAuth1Activity.
        click(avatar);
        assertEquals(HeadAuth1Activity.class.getName(), shadowOf(recruit).getNextStartedActivity().getComponent().getClassName());
    }
}

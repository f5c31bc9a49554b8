/*
 * Drives the one-key match screen, opened from the home page, against BackendStandIn under
 * Robolectric. A first start without camera and audio permissions only shows a toast. A second
 * start after granting them registers the user as matching on the backend and shows a 30-second
 * countdown. Cancelling then ends the match and restores the start button.
 */
package com.meldatra.tmyl.view.activity.dating;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.OneKeyMatch;
import com.meldatra.tmyl.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MatchGameActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
        // OneKeyMatch.matching is static and outlives any activity, so it is cleared before the
        // test and again after it. This keeps one test's match from leaking into the next.
        OneKeyMatch.reset();
    }

    @After
    public void stopBackend() {
        OneKeyMatch.reset();
        backend.stop();
        signOut();
    }

    @Test
    public void theHomeMatchButtonOpensAMatchThatCountsDownAndCanBeStopped() {
        String me = signIn(backend, "13800003401", "Leo", Gender.MALE).getId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_match_member));
        // The intent MainActivity tried to start is taken from its shadow and built into a real
        // activity, because Robolectric does not launch started activities by itself.
        MatchGameActivity game = Robolectric.buildActivity(MatchGameActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView countdown = game.findViewById(R.id.matchgame_countdown);

        // No permissions are granted yet, so this click must stop at the permission toast and
        // leave the countdown hidden.
        click(game.findViewById(R.id.matchgame_start));
        assertEquals(game.getString(R.string.open_permission_camera_audia), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, countdown.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        click(game.findViewById(R.id.matchgame_start));
        // Matching starts asynchronously. The countdown gains text once it does, and that first
        // text must be the format filled with 30.
        waitFor(() -> countdown.getText().length() > 0);
        assertTrue(backend.isMatching(me));
        assertEquals(game.getString(R.string.match_countdown, 30), countdown.getText().toString());
        assertEquals(View.GONE, game.findViewById(R.id.matchgame_start).getVisibility());

        click(game.findViewById(R.id.matchgame_cancel));
        // Cancelling is confirmed by the static flag dropping before the backend state and the
        // layout are checked.
        waitFor(() -> !OneKeyMatch.matching);
        assertFalse(backend.isMatching(me));
        assertEquals(View.VISIBLE, game.findViewById(R.id.matchgame_start).getVisibility());
        assertEquals(View.GONE, countdown.getVisibility());
    }
}

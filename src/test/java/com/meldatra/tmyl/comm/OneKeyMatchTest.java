/*
 * Tests OneKeyMatch's random-match flow against BackendStandIn. Starting a match asks the server
 * only when camera and microphone are granted; the static matching flag follows the server state,
 * cancelMatch clears it, and a refusal shows the server's message. When a second searcher is
 * matched with the signed-in user, the incoming call is answered without any user action.
 * OneKeyMatch.reset runs both before and after each test because its state is static, and teardown
 * hangs up any open call and takes the call screen through pause, stop and destroy.
 */
package com.meldatra.tmyl.comm;

import static backend.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import backend.BackendStandIn;
import backend.TestSession;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.view.activity.call.rongcloud.SSingleCallActivity;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OneKeyMatchTest {

    private BackendStandIn backend;
    private UserInfoBean me;
    private Activity screen;
    /**
     * Set only by the matched-call test; teardown uses it only when a call session exists.
     */
    private ActivityController<SSingleCallActivity> callScreen;

    @Before
    public void signIn() throws Exception {
        backend = BackendStandIn.start();
        me = TestSession.as(backend, "13800003901", "Bob");
        OneKeyMatch.reset();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopBackend() {
        RongCallSession call = RongCallClient.getInstance().getCallSession();
        if (call != null) { // the call screen hears the end and lets go of the call service
            RongCallClient.getInstance().hangUpCall(call.getCallId());
            callScreen.pause().stop().destroy();
        }
        OneKeyMatch.reset();
        backend.stop();
    }

    @Test
    public void matchingStartsOnTheServerWithItsCountdownAndCancelEndsIt() {
        // Permissions are granted on the shadow application; without them startMatch refuses, as
        // the permission test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // A plain View serves as the badge; it must stay clickable while a match is running.
        View badge = new View(screen);

        OneKeyMatch.startMatch(badge);
        // matching becomes true only once the server has accepted the request.
        waitFor(() -> OneKeyMatch.matching);

        assertTrue(OneKeyMatch.matching);
        // The server side agrees that Bob is searching.
        assertTrue(backend.isMatching(me.getId()));
        assertTrue(badge.isClickable());

        OneKeyMatch.cancelMatch();
        waitFor(() -> !OneKeyMatch.matching);

        assertFalse(OneKeyMatch.matching);
        assertFalse(backend.isMatching(me.getId()));
    }

    @Test
    public void whenAnotherSearcherIsMatchedWithMeTheirCallIsAnsweredByItself() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        UserInfoBean amy = TestSession.register(backend, "13800003902", "Amy");
        // Bob's IM is connected, so the match message and Amy's call can reach him.
        TestSession.connect(backend, me);
        OneKeyMatch.startMatch(null);
        waitFor(() -> OneKeyMatch.matching);

        // Amy's match request pairs her with Bob, who is already searching, and Bob's matching
        // flag then drops.
        TestSession.post(backend, amy.getToken(), "home/v1/oneKeyMatch", "{}");
        waitFor(() -> !OneKeyMatch.matching);
        // Amy's phone calls me, as the match message tells it to
        TestSession.post(backend, amy.getToken(), "call/v1/call", "{\"targetId\":\"" + me.getId() + "\",\"callType\":\"VIDEO_CALL\"}");
        // Dials Bob as Amy, as the match message directs her client to do.
        RongCallClient.getInstance().startCallAs(amy.getId(), me.getId(), RongCallCommon.CallMediaType.VIDEO);
        // The call screen is built from the intent the incoming call started, so the code that
        // answers the call runs.
        callScreen = Robolectric.buildActivity(SSingleCallActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // A non-zero active time means the call was answered and connected.
        waitFor(() -> RongCallClient.getInstance().getCallSession().getActiveTime() != 0);

        assertTrue(RongCallClient.getInstance().getCallSession().getActiveTime() != 0);
        assertFalse(backend.isMatching(me.getId()));
        // The stored match message is cleared once the call has used it.
        assertNull(UserManager.getInstance().getOneKeyMatchMessage());
    }

    @Test
    public void withoutCameraAndMicrophoneNoMatchIsAskedFor() {
        // No permissions are granted in this test.
        OneKeyMatch.startMatch(null);

        assertEquals(screen.getString(R.string.open_permission_camera_audia), ShadowToast.getTextOfLatestToast());
        assertFalse(backend.isMatching(me.getId()));
        assertFalse(OneKeyMatch.matching);
    }

    @Test
    public void aRefusedMatchShowsTheServersReasonAndLeavesMatchingOff() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Bob is already matching on the server, so his own startMatch is refused.
        TestSession.post(backend, me.getToken(), "home/v1/oneKeyMatch", "{}");

        OneKeyMatch.startMatch(null);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("already matching", ShadowToast.getTextOfLatestToast());
        // A refusal leaves the flag off.
        assertFalse(OneKeyMatch.matching);
    }
}

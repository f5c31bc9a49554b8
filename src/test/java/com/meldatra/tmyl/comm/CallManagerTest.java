/*
 * Drives CallManager against BackendStandIn and RongCallClient under Robolectric, and checks the
 * backend's call log, the toasts and the activities that get started. Setup registers Amy, signs
 * in as Bob with bought coins, connects IM and waits until the IM user is Bob, then builds a plain
 * Activity to start calls from. The tests play both ends of a call: startCall opens the call
 * screen, the test dials and accepts as Amy, and later minute checks run CallCheckTask directly
 * instead of waiting for the timer. Teardown ends any open session and resets CallManager's timer
 * and in-call flag, so the next test begins with no call marked.
 */
package com.meldatra.tmyl.comm;

import static backend.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendStandIn;
import backend.TestSession;

import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.RongIMClient;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallManagerTest {

    private BackendStandIn backend;
    private UserInfoBean me;
    private UserInfoBean amy;
    /**
     * The activity passed to startCall as the screen the call is placed from.
     */
    private Activity screen;

    @Before
    public void signIn() throws Exception {
        backend = BackendStandIn.start();
        amy = TestSession.register(backend, "13800003802", "Amy");
        me = TestSession.as(backend, "13800003801", "Bob");
        TestSession.buyCoins(backend, me); // 60 coins, for the minutes of a call
        RongCloudManager.getInstance().connectIm();
        // Connecting is asynchronous, and the tests need the IM client to report Bob's id before
        // anything is dialled.
        waitFor(() -> me.getId().equals(RongIMClient.getInstance().getCurrentUserId()));
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void endCall() {
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        // A test can end with its call still open; ending it here stops the session from leaking
        // into the next test.
        if (session != null) {
            RongCallClient.getInstance().end(session.getCallId(), RongCallCommon.CallDisconnectedReason.HANGUP);
        }
        CallManager.getInstance().stopCheckTimer();
        CallManager.getInstance().setInCall(false);
        backend.stop();
    }

    @Test
    public void aVoiceCallOpensTheCallScreenIsCheckedWhenConnectedAndItsEndIsReported() {
        CallManager.getInstance().startCall(screen, amy.getId(), CallType.VOICE_CALL, CallSource.CHAT);
        // peek leaves the intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent callScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(amy.getId(), callScreen.getStringExtra("targetId"));
        // A VOICE_CALL reaches the call screen as the media type AUDIO.
        assertEquals("AUDIO", callScreen.getStringExtra("mediaType"));

        // the call screen dials, Amy answers, then I hang up
        RongCallClient.getInstance().startCall(amy.getId(), RongCallCommon.CallMediaType.AUDIO);
        // The call id is read right after dialling, because it names the call in the check and
        // hang-up log entries.
        String callId = RongCallClient.getInstance().getCallSession().getCallId();
        RongCallClient.getInstance().acceptCallAs(amy.getId(), callId);
        // Two entries: the call request made by startCall, and the check made when Amy's accept
        // connects the call.
        waitFor(() -> backend.callLog().size() == 2);
        CallManager.getInstance().hangUpCall2();
        waitFor(() -> backend.callLog().size() == 3);

        String route = me.getId() + "->" + amy.getId();
        // Each entry uses caller->callee: a call entry with the call type, a check entry with the
        // call id, and a hang-up entry with the call id and reason 3.
        assertEquals(Arrays.asList("call " + route + " VOICE_CALL", "check " + callId + " " + route,
                "hangUp " + callId + " " + route + " reason 3"), backend.callLog());
        // The session is gone once the hang-up has gone through.
        assertNull(RongCallClient.getInstance().getCallSession());
    }

    private int wallet(UserInfoBean user, String field) throws Exception {
        // Reads one integer field of the user's wallet from the userWallet index endpoint.
        return TestSession.post(backend, user.getToken(), "userWallet/v1/index", "{}").get(field).getAsInt();
    }

    @Test
    public void eachCheckedMinuteCostsMeTheVideoPriceAndThreeMinutesMyCoinsDontCoverEndTheCall() throws Exception {
        TestSession.post(backend, amy.getToken(), "userCenter/v1/updateVideoPrice", "{\"price\":40}"); // her price
        CallManager.getInstance().startCall(screen, amy.getId(), CallType.VIDEO_CALL, CallSource.CHAT);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RongCallClient.getInstance().startCall(amy.getId(), RongCallCommon.CallMediaType.VIDEO);
        String callId = RongCallClient.getInstance().getCallSession().getCallId();
        RongCallClient.getInstance().acceptCallAs(amy.getId(), callId);
        waitFor(() -> backend.callLog().size() == 2); // the first minute is checked as the call connects
        // Worked numbers: Bob's 60 coins minus one minute at Amy's price of 40 leaves 20, and Amy
        // is credited 40 talentCoins.
        assertEquals(20, wallet(me, "coins"));
        assertEquals(40, wallet(amy, "talentCoins"));
        backend.accounts.useOldPriceVersionForTest(amy.getId()); // her charge settings show the week's income
        // The week's video income equals the single minute credited so far.
        assertEquals(40, TestSession.post(backend, amy.getToken(), "userCenter/v2/chatPrice", "{}").get("weekVideoIncome").getAsInt());

        // With 20 coins and a price of 40, each of minutes 2, 3 and 4 fails its check, and the
        // third failure ends the call.
        for (int minute = 2; minute <= 4; minute++) { // the timer's next minutes: 20 coins don't cover one
            // CallCheckTask is an inner class, so it is created through the CallManager instance
            // and runs synchronously here.
            CallManager.getInstance().new CallCheckTask().run();
        }
        waitFor(() -> backend.callLog().size() == 3);

        // The toast the user sees when the call is cut for unpaid minutes.
        assertEquals("网络连接失败，通话即将挂断。", ShadowToast.getTextOfLatestToast());
        assertEquals("hangUp " + callId + " " + me.getId() + "->" + amy.getId() + " reason 3", backend.callLog().get(2));
        assertEquals(3, backend.callLog().size());
        // Still 20: the failed checks charge nothing.
        assertEquals(20, wallet(me, "coins"));
        assertNull(RongCallClient.getInstance().getCallSession());
    }

    private static long failedChecks() {
        // Counts log entries under the tmyl tag that contain checkCall error; each failed minute
        // check adds one.
        return ShadowLog.getLogsForTag("tmyl").stream().filter(log -> log.msg.contains("checkCall error")).count();
    }

    @Test
    public void minutesMyCoinsDidntCoverInAnEndedCallDontCountTowardsHangingUpTheNextCall() throws Exception {
        TestSession.post(backend, amy.getToken(), "userCenter/v1/updateVideoPrice", "{\"price\":40}"); // her price
        CallManager.getInstance().startCall(screen, amy.getId(), CallType.VIDEO_CALL, CallSource.CHAT);
        // get rather than peek takes the intent off the queue, so the second call's screen can be
        // waited for on its own.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        RongCallClient.getInstance().startCall(amy.getId(), RongCallCommon.CallMediaType.VIDEO);
        RongCallClient.getInstance().acceptCallAs(amy.getId(), RongCallClient.getInstance().getCallSession().getCallId());
        waitFor(() -> backend.callLog().size() == 2); // the first minute is paid: 20 coins left
        for (int minute = 2; minute <= 3; minute++) { // two minutes the 20 coins don't cover, then I hang up
            CallManager.getInstance().new CallCheckTask().run();
        }
        // Two failures, one short of the three that hang up.
        waitFor(() -> failedChecks() == 2);
        CallManager.getInstance().hangUpCall2();
        // Bob hangs up himself, so this call ends with two failures counted against it.
        waitFor(() -> backend.callLog().size() == 3);

        // the next call: its first minute isn't covered either, which is its first failed check
        CallManager.getInstance().startCall(screen, amy.getId(), CallType.VIDEO_CALL, CallSource.CHAT);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        RongCallClient.getInstance().startCall(amy.getId(), RongCallCommon.CallMediaType.VIDEO);
        String callId = RongCallClient.getInstance().getCallSession().getCallId();
        RongCallClient.getInstance().acceptCallAs(amy.getId(), callId);
        // The third failure overall but the first of this call, so the call stays open: the count
        // does not carry over from the ended call.
        waitFor(() -> failedChecks() == 3);

        assertNotNull(RongCallClient.getInstance().getCallSession());
        assertEquals(callId, RongCallClient.getInstance().getCallSession().getCallId());
        // The new call is the fourth entry (index 3), and there is no hang-up entry after it.
        assertEquals("call " + me.getId() + "->" + amy.getId() + " VIDEO_CALL", backend.callLog().get(3));
        assertEquals(4, backend.callLog().size());
        CallManager.getInstance().hangUpCall2(); // its hang-up reaches this test's stand-in, not the next test's
        waitFor(() -> backend.callLog().size() == 5);
    }

    @Test
    public void noSecondCallIsStartedWhileOneIsRunning() {
        CallManager.getInstance().setInCall(true); // as the open call screen marks it

        CallManager.getInstance().startCall(screen, amy.getId(), CallType.VIDEO_CALL, CallSource.CHAT);

        assertEquals("正在通话中", ShadowToast.getTextOfLatestToast());
        // The backend saw no request at all; the refusal happens on the device.
        assertEquals(Collections.emptyList(), backend.callLog());
    }

    @Test
    public void aCallToSomeoneWhoBlockedMeIsRefusedWithTheServersReason() throws Exception {
        // Amy blocks Bob on the backend, so his call request is refused with the server's message.
        TestSession.post(backend, amy.getToken(), "user/v1/block", "{\"uid\":\"" + me.getId() + "\"}");

        CallManager.getInstance().startCall(screen, amy.getId(), CallType.VIDEO_CALL, CallSource.CHAT);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("this user has blocked you", ShadowToast.getTextOfLatestToast());
        // No call screen is started for a refused call.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}

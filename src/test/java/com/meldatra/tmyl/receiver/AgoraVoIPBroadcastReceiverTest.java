/*
 * Tests how incoming SW-channel call invites pushed by a BackendStandIn reach the signed-in user
 * as notifications, and what tapping one opens. In each test the callee registers and connects
 * through TestSession, a caller posts a ringing message with callChannel SW, and the test waits on
 * Robolectric's shadow NotificationManager for the notification. Sending the notification's
 * content intent and idling the main looper must start AgoraCallActivity with the caller's id as
 * targetId. The second test stacks two invites from different callers and taps the older one, so
 * each notification has to carry its own intent.
 */
package com.meldatra.tmyl.receiver;

import static backend.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import backend.BackendStandIn;
import backend.TestSession;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.view.activity.call.agora.AgoraCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 38, the SW (Agora) channel: the server's push of a call invite, its notification and the call it opens. */
@RunWith(RobolectricTestRunner.class)
public class AgoraVoIPBroadcastReceiverTest {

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
    public void anSwCallToMePostsItsInviteAndTappingItOpensTheCall() throws Exception {
        // Only bob connects; amy acts solely through her token in the posted requests.
        UserInfoBean amy = TestSession.register(backend, "13800003822", "Amy");
        UserInfoBean bob = TestSession.register(backend, "13800003821", "Bob");
        TestSession.connect(backend, bob);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // Amy's phone rings me on the SW channel
        TestSession.post(backend, amy.getToken(), "call/v1/call", "{\"targetId\":\"" + bob.getId() + "\",\"callType\":\"VOICE_CALL\"}");
        // The ringing message is what produces the notification waited for next; the call request
        // before it is not repeated in the second test.
        TestSession.post(backend, amy.getToken(), "call/v1/ringing", "{\"callId\":\"sw-1\",\"fromId\":\"" + amy.getId() + "\",\"toId\":\""
                + bob.getId() + "\",\"callType\":\"VOICE_CALL\",\"callChannel\":\"SW\",\"callSource\":\"CHAT\"}");
        waitFor(() -> shadowOf(notifications).size() == 1);

        Notification invite = shadowOf(notifications).getAllNotifications().get(0);
        // The content text is compared with the app's own string resource, not with a literal.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rc_voip_notificatio_audio_call_inviting_general),
                shadowOf(invite).getContentText().toString());
        // Sending the PendingIntent only queues the launch; the looper idle below runs it so
        // getNextStartedActivity can see the started activity.
        invite.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgoraCallActivity.class.getName(), call.getComponent().getClassName());
        // targetId holds the caller's id, so the call opens toward the person who rang.
        assertEquals(amy.getId(), call.getStringExtra("targetId"));
    }

    @Test
    public void ofTwoInvitesTappingTheOlderOneOpensItsOwnCall() throws Exception {
        UserInfoBean amy = TestSession.register(backend, "13800003832", "Amy");
        UserInfoBean cara = TestSession.register(backend, "13800003833", "Cara");
        UserInfoBean bob = TestSession.register(backend, "13800003831", "Bob");
        TestSession.connect(backend, bob);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        TestSession.post(backend, amy.getToken(), "call/v1/ringing", "{\"callId\":\"sw-2\",\"fromId\":\"" + amy.getId() + "\",\"toId\":\""
                + bob.getId() + "\",\"callType\":\"VOICE_CALL\",\"callChannel\":\"SW\",\"callSource\":\"CHAT\"}");
        waitFor(() -> shadowOf(notifications).size() == 1);
        // Kept before the second invite so the tap below is on the first notification object.
        Notification older = shadowOf(notifications).getAllNotifications().get(0);
        TestSession.post(backend, cara.getToken(), "call/v1/ringing", "{\"callId\":\"sw-3\",\"fromId\":\"" + cara.getId() + "\",\"toId\":\""
                + bob.getId() + "\",\"callType\":\"VOICE_CALL\",\"callChannel\":\"SW\",\"callSource\":\"CHAT\"}");
        // Two notifications: the second invite is shown alongside the first rather than replacing
        // it.
        waitFor(() -> shadowOf(notifications).size() == 2);

        older.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the older invite opens Amy's call, not Cara's, so the newer invite has not
        // overwritten the older one's intent.
        assertEquals(amy.getId(), call.getStringExtra("targetId"));
    }
}

package com.meldatra.tmyl.view.activity.call.rongcloud;

import static backend.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;
import backend.TestSession;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.message.content.CallLostMessage;
import com.meldatra.tmyl.message.content.GiftMessage;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.adapter.SendGiftListAdapter;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;

import io.rong.callkit.CallBlurFrameLayout;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Job 38: voice and video calls between two users; the other side's client acts through the call service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SSingleCallActivityTest {

    private BackendStandIn backend;
    private UserInfoBean bob;
    private UserInfoBean amy;
    private static ActivityController<SSingleCallActivity> shown;

    @Before
    public void signIn() throws Exception {
        backend = BackendStandIn.start();
        amy = TestSession.register(backend, "13800003812", "Amy");
        bob = TestSession.register(backend, "13800003811", "Bob");
        // The coins bought here fund the per-minute charge and the gifts; the charge test expects
        // 30 left after one minute.
        TestSession.buyCoins(backend, bob);
        // Connecting Bob makes him the local IM and call user, so every chat read below is from
        // his side until a test connects Amy.
        TestSession.connect(backend, bob);
    }

    @After
    public void stopBackend() {
        if (shown != null) {
            shown.pause().stop().destroy(); // the finished screen goes, as the system destroys it: the call is over
            shown = null;
        }
        Session.signOut();
        backend.stop();
    }

    /** The call screen the app opened, as the system would start it. */
    private static SSingleCallActivity callScreen() {
        // The app's start of the call screen is only recorded by Robolectric; this waits for the
        // recorded intent, takes it off the queue and builds the activity from it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shown = Robolectric.buildActivity(SSingleCallActivity.class, call).setup();
        SSingleCallActivity screen = shown.get();
        // Every call here is with Amy, whether she is called or calling, so her name on the screen
        // marks it as ready.
        waitFor(() -> "Amy".contentEquals(((TextView) screen.findViewById(R.id.rc_voip_user_name)).getText()));
        return screen;
    }

    private static String text(SSingleCallActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The view of a dialog that shows it, once one does. */
    private static View shownIn(int id) {
        // The list carries the found view out of the lambda; the first showing dialog that
        // contains the id wins.
        List<View> found = new ArrayList<>();
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found.add(dialog.findViewById(id));
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /** The call summary last written into my chat with Amy. */
    private CallSTerminateMessage summary() {
        // The cast throws ClassCastException if the newest message in the chat is not a call
        // summary.
        return (CallSTerminateMessage) latest(amy);
    }

    /** What was last written into my chat with the other user. */
    private static MessageContent latest(UserInfoBean other) {
        List<Message> found = new ArrayList<>();
        // Asks for only the newest message; the callback fills the list, and the wait below covers
        // a result that arrives after this call returns. onError adds nothing, so a failed query
        // leaves the wait unmet.
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, other.getId(), 1,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        found.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        waitFor(() -> !found.isEmpty());
        return found.get(0).getContent();
    }

    /** Amy's voice call button on her profile, and the voice choice: the call screen it opens. */
    private static SSingleCallActivity callAmy(UserInfoBean amy) {
        // Opens Amy's profile by her id in the "uid" extra.
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), V9PersonHomeActivity.class).putExtra("uid", amy.getId());
        V9PersonHomeActivity home = Robolectric.buildActivity(V9PersonHomeActivity.class, profile).setup().get();
        // The voice button is clicked only once it is visible.
        waitFor(() -> home.findViewById(R.id.chat_voice).getVisibility() == View.VISIBLE);
        Session.click(home.findViewById(R.id.chat_voice));
        // The voice button opens a choice dialog, and the voice entry in that dialog starts the
        // call.
        Session.click(shownIn(R.id.call_choose_voice));
        return callScreen();
    }

    /** Amy's phone answers the ringing call: its id, once the screen shows the connected call's keys. */
    private String answer(SSingleCallActivity screen) throws Exception {
        // The call id comes from Bob's current session. The backend is told of the accept first,
        // then Amy accepts through the call client. The wait is on the hands-free button existing
        // in the screen, not on it being visible.
        String callId = RongCallClient.getInstance().getCallSession().getCallId();
        TestSession.post(backend, amy.getToken(), "call/v1/accept", "{\"callId\":\"" + callId + "\"}");
        RongCallClient.getInstance().acceptCallAs(amy.getId(), callId);
        waitFor(() -> screen.findViewById(R.id.rc_voip_handfree_btn) != null);
        return callId;
    }

    @Test
    public void aVoiceCallFromAProfileRingsWithThePriceConnectsWhenAnsweredAndEndsOnBothSides() throws Exception {
        SSingleCallActivity screen = callAmy(amy);

        // Bob is the caller, so the screen shows the voice price and hides the answer button.
        assertEquals("30 coins/min", text(screen, R.id.rc_voip_voiceprice));
        assertEquals(View.GONE, screen.findViewById(R.id.rc_voip_call_answer_btn).getVisibility());

        String callId = answer(screen); // Amy's phone answers
        Session.click(screen.findViewById(R.id.rc_voip_call_hang_up));
        // Hang-up asks for confirmation in a dialog; its right-hand button ends the call, after
        // which the screen is finishing.
        Session.click(shownIn(R.id.comm_btn_lr_right));

        assertTrue(screen.isFinishing());
        assertEquals(RongCallCommon.CallDisconnectedReason.HANGUP, summary().getReason());
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null); // the chat opens with her name from the server
        // The chat that opens after the call is addressed to Amy through the targetId query
        // parameter of the started intent's data.
        assertEquals(amy.getId(), shadowOf(screen).getNextStartedActivity().getData().getQueryParameter("targetId"));
        // The backend logs four entries for this call; the fourth is the hang-up with the call id,
        // the caller-to-callee ids and a reason code.
        waitFor(() -> backend.callLog().size() == 4);
        assertEquals("hangUp " + callId + " " + bob.getId() + "->" + amy.getId() + " reason 3", backend.callLog().get(3));
        // Connecting as Amy shows from her side that no call session is left.
        TestSession.connect(backend, amy);
        assertNull(RongCallClient.getInstance().getCallSession());
    }

    /** The gift panel's first page of gifts under the view, or null. */
    private static RecyclerView gifts(View view) {
        // Children are searched before the view itself, so the first RecyclerView with the gift
        // adapter in child order is returned; a view that is not a group goes straight to the
        // check on itself.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = gifts(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof SendGiftListAdapter ? (RecyclerView) view : null;
    }

    @Test
    public void inAConnectedCallMuteTurnsTheMicrophoneOffAGiftReachesHerAndMinimizeComesBackToTheCall() throws Exception {
        SSingleCallActivity screen = callAmy(amy);
        String callId = answer(screen);
        // Runs the posted UI work so the connected call's buttons are laid out before they are
        // checked on screen.
        shadowOf(Looper.getMainLooper()).idle();
        Session.assertOnScreen(screen.findViewById(R.id.rc_voip_call_minimize), screen.findViewById(R.id.rc_voip_call_mute_btn),
                screen.findViewById(R.id.rc_voip_handfree_btn), screen.findViewById(R.id.rc_voip_gift));

        Session.click(screen.findViewById(R.id.rc_voip_call_mute_btn));
        // Mute is checked through the system audio service, not only the button state.
        assertTrue(((AudioManager) screen.getSystemService(Context.AUDIO_SERVICE)).isMicrophoneMute());
        Session.click(screen.findViewById(R.id.rc_voip_gift));
        // The root view of the dialog that holds the send button, so the gift list is searched
        // across the whole panel.
        View panel = shownIn(R.id.btn_send).getRootView();
        waitFor(() -> gifts(panel) != null && gifts(panel).getChildCount() > 1);
        Session.click(gifts(panel).getChildAt(1));
        // Waits until the adapter marks the second gift as chosen before send is tapped.
        waitFor(() -> ((SendGiftListAdapter) gifts(panel).getAdapter()).getItem(1).isChecked());
        Session.click(panel.findViewById(R.id.btn_send));
        waitFor(() -> !panel.isAttachedToWindow()); // the panel closes once the gift is sent
        // The gift lands as the newest message in Bob's chat with Amy.
        assertTrue(latest(amy) instanceof GiftMessage);

        // Overlay drawing is allowed so minimizing can add the float box to the window manager,
        // which the lookup below reads.
        ShadowSettings.setCanDrawOverlays(true);
        Session.click(screen.findViewById(R.id.rc_voip_call_minimize));
        assertTrue(screen.isFinishing());
        // The finishing screen is destroyed by hand as the system would; the field is then
        // replaced by the screen callScreen builds.
        shown.pause().stop().destroy();
        WindowManager windows = (WindowManager) screen.getSystemService(Context.WINDOW_SERVICE);
        // The shadow window manager lists views added directly to it; the TextView carrying the
        // in-call label is the float box, and clicking it starts the call screen again.
        Session.click(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().stream() // the float box over the app
                .filter(box -> box instanceof TextView && "通话中".contentEquals(((TextView) box).getText())).findFirst().get());
        SSingleCallActivity back = callScreen();
        // The reopened screen keeps mute on, and the session still has the same call id.
        assertTrue(back.findViewById(R.id.rc_voip_call_mute_btn).isSelected());
        assertEquals(callId, RongCallClient.getInstance().getCallSession().getCallId());
        TestSession.connect(backend, amy);
        // Seen from Amy's side after she connects, the newest message in her chat with Bob is the
        // same gift.
        assertTrue(latest(bob) instanceof GiftMessage);
    }

    @Test
    public void afterACallMinuteIsChargedTheCallsGiftPanelShowsTheCoinsLeftAtTheServer() throws Exception {
        SSingleCallActivity screen = callAmy(amy);
        answer(screen);
        waitFor(() -> backend.callLog().stream().anyMatch(entry -> entry.startsWith("check "))); // the first minute, 30 of 60

        Session.click(screen.findViewById(R.id.rc_voip_gift));
        View panel = shownIn(R.id.btn_send).getRootView();
        waitFor(() -> gifts(panel) != null && gifts(panel).getChildCount() > 1);

        // The panel's coin count must match the server: 30 on the panel and 30 from the wallet
        // endpoint.
        assertEquals("30", ((TextView) panel.findViewById(R.id.btn_user_coin)).getText().toString());
        assertEquals(30, TestSession.post(backend, bob.getToken(), "userWallet/v1/index", "{}").get("coins").getAsInt());
        Session.click(screen.findViewById(R.id.rc_voip_call_hang_up)); // the call ends, as the others do
        Session.click(shownIn(R.id.comm_btn_lr_right));
    }

    @Test
    public void whenAmyHangsUpWhileTheCallIsMinimizedTheChatsCallKeyRingsANewCall() throws Exception {
        SSingleCallActivity screen = callAmy(amy);
        String callId = answer(screen);
        ShadowSettings.setCanDrawOverlays(true);
        Session.click(screen.findViewById(R.id.rc_voip_call_minimize));
        // The screen is destroyed here and the field cleared, so teardown does not destroy it
        // again.
        shown.pause().stop().destroy();
        shown = null;
        // Amy hangs up as herself; the wait ends once Bob's client has dropped the session.
        RongCallClient.getInstance().hangUpCallAs(amy.getId(), callId);
        waitFor(() -> RongCallClient.getInstance().getCallSession() == null);

        MainActivity main = Session.open(MainActivity.class);
        Session.click(main.findViewById(R.id.main_tab_msg));
        // The chat list is the first child of the message tab's container.
        ListView chats = (ListView) ((ViewGroup) main.findViewById(R.id.messagerc_content)).getChildAt(0);
        waitFor(() -> chats.getAdapter().getCount() > 0);
        // Opens the first conversation, with its row view taken from the adapter.
        chats.performItemClick(chats.getAdapter().getView(0, null, chats), 0, 0);
        ConversationActivity chat = Session.next(main);
        // Clears the activities recorded so far, so callScreen picks up the intent the call key
        // starts and not an earlier one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Session.click(chat.findViewById(R.id.ext_main_more_call));

        // That toast text must not show. A call screen opening with a call id different from the
        // ended one shows that a new call rang.
        assertNotEquals("正在通话中", ShadowToast.getTextOfLatestToast());
        callScreen();
        assertNotEquals(callId, RongCallClient.getInstance().getCallSession().getCallId());
    }

    @Test
    public void aCallToSomeoneInAnotherCallEndsAtOnceAsBusyAndLeavesHerAMissedCall() throws Exception {
        UserInfoBean cleo = TestSession.register(backend, "13800003813", "Cleo");
        // Cleo's call to Amy starts first, so Amy is already in a call when Bob calls her.
        RongCallClient.getInstance().startCallAs(cleo.getId(), amy.getId(), RongCallCommon.CallMediaType.AUDIO);

        SSingleCallActivity screen = callAmy(amy);
        // Moves the main looper's clock forward two seconds so the busy ending and its toast run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(screen.isFinishing());
        // the first commit tells a normal user (Bob) "no answer" rather than that she is busy
        assertEquals(screen.getString(R.string.rc_voip_mo_no_response), ShadowToast.getTextOfLatestToast());
        // Amy's chat on Bob's side gets a call-lost message.
        assertTrue(latest(amy) instanceof CallLostMessage);
        // The backend logs two entries; the second ends with the caller-to-callee ids and a reason
        // code.
        waitFor(() -> backend.callLog().size() == 2);
        assertTrue(backend.callLog().get(1).endsWith(" " + bob.getId() + "->" + amy.getId() + " reason 14"));
        TestSession.connect(backend, amy);
        // From Amy's side, her chat with Bob gets a call-lost message as well.
        assertTrue(latest(bob) instanceof CallLostMessage);
    }

    @Test
    public void aVideoCallToMeRingsWithTheCallerIsAnsweredHereShowsBothVideosAndEndsWhenTheCallerHangsUp() throws Exception {
        // The backend records Amy's video call to Bob, then the call client rings Bob as if from
        // Amy. The incoming screen shows 60 coins a minute, against 30 for voice.
        TestSession.post(backend, amy.getToken(), "call/v1/call", "{\"targetId\":\"" + bob.getId() + "\",\"callType\":\"VIDEO_CALL\"}");
        RongCallClient.getInstance().startCallAs(amy.getId(), bob.getId(), RongCallCommon.CallMediaType.VIDEO);
        SSingleCallActivity screen = callScreen();
        assertEquals("60 coins/min", text(screen, R.id.rc_voip_voiceprice));

        Session.click(screen.findViewById(R.id.rc_voip_call_answer_btn));
        // Answering puts one view into the large preview container; after that, both preview
        // containers hold a blur frame.
        waitFor(() -> screen.mLPreviewContainer.getChildCount() == 1);

        assertTrue(screen.mLPreviewContainer.getChildAt(0) instanceof CallBlurFrameLayout);
        assertTrue(screen.mSPreviewContainer.getChildAt(0) instanceof CallBlurFrameLayout);
        RongCallClient.getInstance().hangUpCallAs(amy.getId(), RongCallClient.getInstance().getCallSession().getCallId());
        // Two seconds on the main looper let the remote hang-up finish the screen and show its
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.rc_voip_call_terminalted), ShadowToast.getTextOfLatestToast());
        assertEquals(RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP, summary().getReason());
        // For a call Bob received, the summary records the reason as a remote hang-up and the
        // direction as MT.
        assertEquals("MT", summary().getDirection());
    }
}

/*
 * Checks two pages of the message tab for a signed-in user, Fay. The friends page must keep only
 * chats with users who follow her back, and the calls page must list her calls, newest first, and
 * call a user back when its call key is tapped. The test builds that state on the backend first: a
 * mutual follow with Bob, a connected voice call to Amy and an unanswered video call from Bob, and
 * then an incoming message from each of them over the IM client. Only after that does it open
 * MainActivity and move between the pages.
 */
package com.meldatra.tmyl.view.fragment.message;

import static backend.TestSession.post;
import static backend.TestSession.waitFor;
import static com.meldatra.tmyl.Session.click;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import backend.BackendStandIn;
import backend.TestSession;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.view.activity.MainActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MessageFragmentTest {

    private BackendStandIn backend;

    /**
     * The backend is started inside the test, so this assumes every test has set the field before
     * it fails.
     */
    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theFriendsPageKeepsOnlyFriendsChatsAndTheCallsPageListsMyCallsAndCallsBack() throws Exception {
        backend = BackendStandIn.start();
        UserInfoBean amy = TestSession.register(backend, "13800005102", "Amy");
        UserInfoBean bob = TestSession.register(backend, "13800005103", "Bob");
        // Fay is the user the app runs as; Amy and Bob are only registered.
        UserInfoBean me = TestSession.as(backend, "13800005101", "Fay");
        post(backend, me.getToken(), "user/v1/follow", "{\"uid\":\"" + bob.getId() + "\"}");
        // Follows in both directions make Bob Fay's friend; Amy has no follow in either direction,
        // so her chat stays off the friends page.
        post(backend, bob.getToken(), "user/v1/follow", "{\"uid\":\"" + me.getId() + "\"}");
        // Buys coins so that the call to Amy can run its connected minute, which shows as "1 min"
        // on the calls page.
        TestSession.buyCoins(backend, me); // for the connected minute
        // Shared body fields for the call check and the hang up of call c1 from Fay to Amy.
        String toAmy = "\"fromId\":\"" + me.getId() + "\",\"toId\":\"" + amy.getId() + "\",\"callType\":\"VOICE_CALL\"";
        post(backend, me.getToken(), "call/v1/call", "{\"targetId\":\"" + amy.getId() + "\",\"callType\":\"VOICE_CALL\"}");
        post(backend, me.getToken(), "call/v1/checkCall", "{\"callId\":\"c1\"," + toAmy + "}");
        post(backend, me.getToken(), "call/v1/hangUp", "{\"callId\":\"c1\"," + toAmy + "}");
        // Bob's video call to Fay is never checked or hung up, so it is listed as "not connected".
        post(backend, bob.getToken(), "call/v1/call", "{\"targetId\":\"" + me.getId() + "\",\"callType\":\"VIDEO_CALL\"}");
        RongCloudManager.getInstance().connectIm();
        // Messages are sent only once the IM client is connected as Fay, so that both arrive in
        // her conversations.
        waitFor(() -> me.getId().equals(RongIMClient.getInstance().getCurrentUserId()));
        for (UserInfoBean from : Arrays.asList(amy, bob)) {
            Message message = Message.obtain(from.getId(), Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi from " + from.getNickname()));
            message.setSenderUserId(from.getId());
            RongIMClient.getInstance().sendMessage(message, null, null, null);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_msg));
        MessageFragment tab = (MessageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MessageFragment).findFirst().get();
        TabLayout tabs = tab.getView().findViewById(R.id.message_tabs);
        // Tab 1 is the friends page; selecting it creates the tab's child pages, and the test
        // waits for all three to exist.
        tabs.getTabAt(1).select();
        waitFor(() -> tab.getChildFragmentManager().getFragments().size() == 3);
        ListView friends = (ListView) tab.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof SessionListFragment).findFirst().get().getView();
        waitFor(() -> friends.getCount() == 1);

        assertEquals(1, friends.getCount());
        // Each item is a string whose second line starts with the last message, followed by two
        // spaces; "hi from Bob" is cut out that way.
        assertEquals("hi from Bob", ((String) friends.getItemAtPosition(0)).split("\n")[1].split("  ")[0]);
        tabs.getTabAt(2).select();
        RecyclerView calls = tab.getView().findViewById(R.id.voice_recyclerview);
        // Tab 2 is the calls page; it shows the two calls logged for Fay, Bob's newer one first.
        waitFor(() -> calls.getChildCount() == 2);
        assertEquals("Bob", ((TextView) calls.getChildAt(0).findViewById(R.id.item_voice_nickname)).getText().toString());
        assertEquals("not connected", ((TextView) calls.getChildAt(0).findViewById(R.id.item_voice_timedur)).getText().toString());
        assertEquals("1 min", ((TextView) calls.getChildAt(1).findViewById(R.id.item_voice_timedur)).getText().toString());
        // Taps the call key on Amy's row, the second one, to call her back.
        click(calls.getChildAt(1).findViewById(R.id.item_voice_call));
        // Waits for a fifth call log entry, index 4, which must be a voice call from Fay to Amy.
        waitFor(() -> backend.callLog().size() == 5);
        assertEquals("call " + me.getId() + "->" + amy.getId() + " VOICE_CALL", backend.callLog().get(4));
    }
}

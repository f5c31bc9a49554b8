/*
 * Tests how RongCloudManager reacts to incoming IM. Messages are sent as Amy in her private chat
 * with Bob through RongIMClient, and the test checks the resulting conversation, toasts,
 * notifications and dialogs. Custom contents such as GiftMessage, SetTopMessage and
 * PopupNoticeMessage are built from JSON bytes. Setup connects IM, builds a resumed activity and
 * waits until the IM user is Bob; fromAmy idles the main looper after each send, so handlers have
 * run before anything is asserted.
 */
package com.meldatra.tmyl.comm;

import static backend.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import backend.BackendStandIn;
import backend.TestSession;

import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.message.content.GiftMessage;
import com.meldatra.tmyl.message.content.PopupNoticeMessage;
import com.meldatra.tmyl.message.content.SetTopMessage;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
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
import org.robolectric.shadows.ShadowToast;

/** What reaches me through the IM hub: each custom message is encoded by its sender and decoded from bytes here. */
@RunWith(RobolectricTestRunner.class)
public class RongCloudManagerTest {

    private BackendStandIn backend;
    private UserInfoBean me;
    private UserInfoBean amy;
    /**
     * Kept as a controller so that a test can move the activity to the background.
     */
    private ActivityController<Activity> screen;

    @Before
    public void signIn() throws Exception {
        backend = BackendStandIn.start();
        amy = TestSession.register(backend, "13800004402", "Amy");
        me = TestSession.as(backend, "13800004401", "Bob");
        RongCloudManager.getInstance().connectIm();
        screen = Robolectric.buildActivity(Activity.class).setup();
        waitFor(() -> me.getId().equals(RongIMClient.getInstance().getCurrentUserId()));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Amy's message in her chat with me, as her client hands it to the hub. */
    private void fromAmy(MessageContent content) {
        Message message = Message.obtain(amy.getId(), Conversation.ConversationType.PRIVATE, content);
        message.setSenderUserId(amy.getId());
        RongIMClient.getInstance().sendMessage(message, null, null, null);
        // Idling runs the main-thread work the send posted, so its effects exist by the time
        // fromAmy returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static byte[] json(String text) {
        // The UTF-8 bytes that the custom message constructors decode.
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private int unreadWithAmy() {
        Conversation chat = chatWithAmy();
        // A null conversation, as before Amy has written, counts as 0 unread.
        return chat == null ? 0 : chat.getUnreadMessageCount();
    }

    private Conversation chatWithAmy() {
        List<Conversation> found = new ArrayList<>();
        // Only onSuccess records a result, so the method returns once the lookup has succeeded.
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, amy.getId(),
                new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        found.add(conversation);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        waitFor(() -> !found.isEmpty());
        // Returns the first result reported; unreadWithAmy treats a null one as no unread
        // messages.
        return found.get(0);
    }

    @Test
    public void aGiftFromAmyArrivesDecodedCountsAsUnreadAndTellsMe() {
        // The count is taken first, so the test only needs it to grow by one.
        int unread = unreadWithAmy();
        fromAmy(new GiftMessage(json("{\"receiverId\":\"" + me.getId() + "\",\"giftId\":\"g1\",\"giftName\":\"Rose\",\"coins\":1,\"giftCount\":3}")));

        Conversation chat = chatWithAmy();
        // The chat's latest message is decoded back into a GiftMessage whose fields match the JSON
        // that was sent.
        GiftMessage gift = (GiftMessage) chat.getLatestMessage();
        assertEquals("Rose", gift.getGiftName());
        assertEquals(3, gift.getGiftCount());
        assertEquals(me.getId(), gift.getReceiverId());
        assertEquals(unread + 1, chat.getUnreadMessageCount());
        // The toast includes the gift's name.
        assertEquals("收到礼物[Rose]", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMessageWhileTheAppIsInTheBackgroundPostsANotificationThatOpensTheChat() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        fromAmy(TextMessage.obtain("seen in the app"));
        // While the activity is in the foreground, a message posts no notification.
        assertEquals(0, shadowOf(notifications).size());

        screen.pause().stop(); // the user goes to the home screen
        fromAmy(TextMessage.obtain("are you free tonight?"));

        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("are you free tonight?", shadowOf(posted).getContentText().toString());
        // Sending the notification's PendingIntent and then idling the looper starts the activity
        // it wraps.
        posted.contentIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        // The chat opens through a URI whose targetId query parameter is Amy's id.
        assertEquals(amy.getId(), chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void theServersSetTopMessagePinsTheChatAndAnUnsetOneUnpinsIt() {
        // A gift first, so a conversation with Amy exists when the SetTopMessage arrives.
        fromAmy(new GiftMessage(json("{\"receiverId\":\"" + me.getId() + "\",\"giftName\":\"Rose\"}")));

        fromAmy(new SetTopMessage(json("{\"setTop\":true}")));
        assertTrue(chatWithAmy().isTop());

        // An empty object, with no setTop field, unpins the chat.
        fromAmy(new SetTopMessage(json("{}")));
        assertFalse(chatWithAmy().isTop());
    }

    @Test
    public void aPopupNoticeForMeShowsItsTextAndOneForAnotherUserShowsNothing() {
        // The notice targets Amy rather than Bob, so no dialog may show for it.
        fromAmy(new PopupNoticeMessage(json("{\"targetId\":\"" + amy.getId() + "\",\"content\":\"not for Bob\",\"waitSecond\":3}")));
        assertFalse(TestSession.dialogShows("not for Bob"));

        fromAmy(new PopupNoticeMessage(json("{\"targetId\":\"" + me.getId() + "\",\"content\":\"Weekend event\",\"waitSecond\":3}")));

        assertTrue(TestSession.dialogShows("Weekend event"));
    }
}

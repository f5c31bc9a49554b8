/*
 * Drives one-to-one chats between two registered users, Amy and Bob, through the real message tab
 * and ConversationActivity, and checks both the rows each side sees and the coins and points that
 * the backend and ChatRuleManager report. Each test registers the two users, connects one of them,
 * injects incoming messages with from, then opens the chat with openChat, which signs in, taps the
 * message tab's only conversation and waits for the chat's price rule. Every chat opened is kept
 * in openChats so that @After can close them before the backend stops. Helpers read the chat back
 * as text: find locates the message ListView, texts flattens a row's TextViews, and rows returns
 * one string for each row. Prices follow from the numbers asserted: one coin purchase gives 60,
 * and each paid message moves 60 from its sender's coins to the receiver's points.
 */
package com.meldatra.tmyl.view.fragment;

import static backend.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;
import backend.TestSession;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.bean.emums.MsgEnableRule;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.ChatRuleManager;
import com.meldatra.tmyl.message.content.LocMessage;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.message.QuickMsgManagerActivity;
import com.meldatra.tmyl.view.activity.other.MapViewActivity;
import com.meldatra.tmyl.view.widget.dialog.GiftListDialog;
import com.tencent.tencentmap.mapsdk.map.MapView;

import io.rong.imkit.RongExtension;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 42 and 43: one-to-one chat between two users, reached from the message tab; paid messages, pictures, voice, gifts, quick messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SConversationFragmentTest {

    /**
     * The backend is started fresh for each test in register and stopped in stopBackend.
     */
    private BackendStandIn backend;
    private UserInfoBean bob;
    private UserInfoBean amy;
    /**
     * Controllers of every chat that openChat has built, oldest first, so each one can be paused,
     * stopped and destroyed after the test.
     */
    private final List<ActivityController<ConversationActivity>> openChats = new ArrayList<>();

    @Before
    public void register() throws Exception {
        backend = BackendStandIn.start();
        // Amy is registered before Bob; the tests only reach users through these fields, so the
        // order matters only to the backend.
        amy = TestSession.register(backend, "13800004202", "Amy");
        bob = TestSession.register(backend, "13800004201", "Bob");
    }

    @After
    public void stopBackend() {
        for (ActivityController<ConversationActivity> chat : openChats) {
            // Chats are closed before the backend stops, so none of them is still running when the
            // backend goes away.
            chat.pause().stop().destroy(); // as leaving them does: no chat of this test stays open for the next
        }
        backend.stop();
    }

    /** What the other user's client hands the hub for me (the connected user). */
    private static void from(UserInfoBean sender, MessageContent content) {
        // The message targets the sender's own id as a private conversation, which is how the
        // connected user sees a chat with that sender.
        Message message = Message.obtain(sender.getId(), Conversation.ConversationType.PRIVATE, content);
        message.setSenderUserId(sender.getId());
        // Sent through the RongIMClient instance with no callbacks; the test later waits on the
        // chat list rather than on this send.
        RongIMClient.getInstance().sendMessage(message, null, null, null);
    }

    /** Signs the app in as {@code me}, opens the message tab and taps the only chat there. */
    private ConversationActivity openChat(UserInfoBean me) throws Exception {
        TestSession.connect(backend, me);
        // Clearing the rule first makes the wait at the end of this method pass only once the
        // newly opened chat has fetched its own rule, not on a rule left over from an earlier
        // chat.
        ChatRuleManager.getInstance().msgEnableRule = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.click(main.findViewById(R.id.main_tab_msg));
        // The message tab's conversation list is taken to be the first child of messagerc_content.
        ListView chats = (ListView) ((ViewGroup) main.findViewById(R.id.messagerc_content)).getChildAt(0);
        // Conversations load from the IM client after the tab opens, so the tap waits for at least
        // one row.
        waitFor(() -> chats.getAdapter().getCount() > 0);
        // The row view is built from the adapter, because the ListView may not have laid out its
        // children yet; position and id 0 pick the first, and in these tests only, conversation.
        chats.performItemClick(chats.getAdapter().getView(0, null, chats), 0, 0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        // The chat activity is built from the very intent that the tap started, so it opens on the
        // same conversation, and its controller is recorded for teardown.
        openChats.add(Robolectric.buildActivity(ConversationActivity.class, chat).setup());
        ConversationActivity screen = openChats.get(openChats.size() - 1).get();
        // Once the rule is set, ChatRuleManager's coin and point counts are current for this user,
        // so the callers can assert on them.
        waitFor(() -> ChatRuleManager.getInstance().getMsgEnableRule() != null);
        return screen;
    }

    private static void send(Activity chat, String text) {
        RongExtension extension = chat.findViewById(R.id.rc_extension);
        extension.getInputEditText().setText(text);
        // The extension's last child is tapped as the send key after the text is typed into its
        // input.
        extension.getChildAt(extension.getChildCount() - 1).performClick();
        // Each send waits so that the balance and rule checked next reflect this message.
        settle();
    }

    /** A moment for the chat's balance to come back from the server after a send, as a user pauses between messages. */
    private static void settle() {
        // Uses the wall clock, so every call waits at least 500 ms of real time.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** The texts of the chat's rows, oldest first. */
    private static List<String> rows(Activity chat) {
        // Runs pending main-thread work first, so rows that were just sent or received are in the
        // adapter when it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView list = find(chat.getWindow().getDecorView());
        List<String> rows = new ArrayList<>();
        // Each row is rebuilt from the adapter rather than read from the screen, so rows scrolled
        // out of view still count.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list), new StringBuilder()).toString());
        }
        return rows;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Non-empty texts are joined with single spaces in depth-first view order; a location
            // row with texts "West Lake" and "Hangzhou" becomes "West Lake Hangzhou".
            out.append(out.length() > 0 ? " " : "").append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static ListView find(View view) {
        // Depth-first search that returns the first ListView met, or null if the tree has none; in
        // a chat screen that first ListView is the message list.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private int wallet(UserInfoBean user, String field) throws Exception {
        // Posts an empty body to the wallet endpoint with the user's token and reads one integer
        // field, such as "coins" or "talentCoins", from the reply.
        return TestSession.post(backend, user.getToken(), "userWallet/v1/index", "{}").get(field).getAsInt();
    }

    @Test
    public void textPictureAndVoiceGoBothWaysAndEachCostsItsSenderTheMessagePrice() throws Exception {
        // Three purchases give Bob 180 coins, as the assertion after the chat opens shows, which
        // is enough for exactly three messages at 60 each.
        for (int i = 0; i < 3; i++) {
            TestSession.buyCoins(backend, bob);
        }
        // Bob is connected first so that Amy's greeting is waiting in his conversation list when
        // openChat looks for it.
        TestSession.connect(backend, bob);
        from(amy, TextMessage.obtain("hi Bob"));
        ConversationActivity chat = openChat(bob);
        assertEquals(180, ChatRuleManager.getInstance().coin);

        send(chat, "hello Amy");
        Session.click(chat.findViewById(R.id.ext_main_more_pic));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.jpg");
        // Four ASCII bytes are enough here; the file only has to exist at the path handed back as
        // the picker's result.
        Files.write(picture.toPath(), "jpeg".getBytes(StandardCharsets.US_ASCII));
        // The picture picker's answer is faked by returning RESULT_OK with the file's path in the
        // list extra that the chat reads.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("keyOfEasyPhotosResultPaths", new ArrayList<>(Arrays.asList(picture.getPath()))));
        settle();
        RongExtension extension = chat.findViewById(R.id.rc_extension);
        long now = SystemClock.uptimeMillis();
        // A press held on the extension's first child from now to now plus 2000 ms records the
        // voice message; its row ends in 2" from those 2000 ms.
        extension.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        extension.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();

        List<String> sent = Arrays.asList("hi Bob", "hello Amy", "[图片]", "[语音] 2\"");
        assertEquals(sent, rows(chat));
        // The three sends spent all 180 coins, 60 each, and the rule switched to COIN_POINT once
        // the coins ran out.
        assertEquals(0, ChatRuleManager.getInstance().coin);
        assertEquals(MsgEnableRule.COIN_POINT, ChatRuleManager.getInstance().getMsgEnableRule());
        assertEquals(0, wallet(bob, "coins"));

        // Amy's side: Bob's three messages, and her answer paid with the points they earned her
        ConversationActivity amysChat = openChat(amy);
        // Amy sees the same four rows, and her points are the 180 that Bob's three messages paid
        // her.
        assertEquals(sent, rows(amysChat));
        assertEquals(180, ChatRuleManager.getInstance().point);
        send(amysChat, "hello from Amy");
        // Amy's reply costs her 60 of her points: 180 - 60 = 120.
        assertEquals(120, ChatRuleManager.getInstance().point);

        // Bob's chat is opened again so that it loads from the IM client, where Amy's reply is the
        // fifth row, index 4.
        assertEquals("hello from Amy", rows(openChat(bob)).get(4));
    }

    @Test
    public void aMessageTheServerFindsUnpaidIsRefusedAndThenThePriceDialogShows() throws Exception {
        // A single purchase gives 60 coins, and the rule when the chat opens is NORMAL.
        TestSession.buyCoins(backend, bob);
        TestSession.connect(backend, bob);
        from(amy, TextMessage.obtain("hi Bob"));
        ConversationActivity chat = openChat(bob);
        assertEquals(MsgEnableRule.NORMAL, ChatRuleManager.getInstance().getMsgEnableRule());
        // meanwhile Bob's coins go on a gift from another screen
        TestSession.post(backend, bob.getToken(), "gift/v1/sendGift", "{\"gid\":\"g3\",\"uid\":\"" + amy.getId() + "\"}");

        send(chat, "are you there?");

        // The refused send makes the client fetch its rule again: 60 - 52 = 8 coins are left after
        // the gift, below one message's price, so the rule is COIN_POINT and Amy's talentCoins
        // show the 52 the gift paid her.
        assertEquals(MsgEnableRule.COIN_POINT, ChatRuleManager.getInstance().getMsgEnableRule());
        assertEquals(8, ChatRuleManager.getInstance().coin);
        assertEquals(52, wallet(amy, "talentCoins"));
        assertEquals("! are you there?", rows(chat).get(2)); // the kit's mark of a send that failed
        send(chat, "hello?");
        // With the rule now COIN_POINT and too few coins, the next send brings up the
        // coin_not_enough dialog instead of sending.
        assertTrue(TestSession.dialogShows(chat.getString(R.string.coin_not_enough)));
        // Amy's side never received the refused message.
        assertFalse(rows(openChat(amy)).contains("are you there?"));
    }

    @Test
    public void aGiftFromTheChatsPanelIsPaidAndShowsOnBothSides() throws Exception {
        // Two purchases give 120 coins, which the gift panel shows as its balance.
        TestSession.buyCoins(backend, bob);
        TestSession.buyCoins(backend, bob);
        TestSession.connect(backend, bob);
        from(amy, TextMessage.obtain("hi Bob"));
        ConversationActivity chat = openChat(bob);
        // The chat's extension panel has to show its gift, picture, call and quick message keys
        // together.
        Session.assertOnScreen(chat.findViewById(R.id.ext_main_more_gift), chat.findViewById(R.id.ext_main_more_pic),
                chat.findViewById(R.id.ext_main_more_call), chat.findViewById(R.id.ext_main_more_quick));

        Dialog panel = giftPanel(chat);
        assertEquals("120", ((TextView) panel.findViewById(R.id.gift_list_balance)).getText().toString());
        RecyclerView gifts = panel.findViewById(R.id.gift_list_recycler);
        // Picks the second gift, Heart at 10 coins, from the four listed.
        gifts.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Rose 1 Heart 10 Cake 52 Castle 520", texts(gifts, new StringBuilder()).toString());
        assertTrue(gifts.getChildAt(1).isSelected() && !gifts.getChildAt(0).isSelected());
        // Selecting a gift has to change the drawable that its background currently draws, not
        // only the selected flag.
        assertNotSame(gifts.getChildAt(0).getBackground().getCurrent(), gifts.getChildAt(1).getBackground().getCurrent());
        Session.click(panel.findViewById(R.id.gift_list_send));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(chat.getString(R.string.givegift_succ), ShadowToast.getTextOfLatestToast());
        // The gift costs 10, so Bob's wallet goes from 120 to 110, and the client's count catches
        // up to the same value.
        assertEquals(110, wallet(bob, "coins"));
        waitFor(() -> ChatRuleManager.getInstance().coin == 110);
        // the panel opened again shows and checks the balance left
        assertEquals("110", ((TextView) giftPanel(chat).findViewById(R.id.gift_list_balance)).getText().toString());
        String gift = rows(chat).get(1);
        assertTrue(gift, gift.startsWith("Heart"));
        // Amy's second row is Bob's gift row with the sent hint text swapped for the received hint
        // text.
        assertEquals(gift.replace(chat.getString(R.string.hint_giftmsg_send), chat.getString(R.string.hint_giftmsg_receive)),
                rows(openChat(amy)).get(1));
    }

    /** Taps the chat's gift button: the gift panel, once its four gifts show. */
    private static Dialog giftPanel(Activity chat) {
        Session.click(chat.findViewById(R.id.ext_main_more_gift));
        // The panel loads its gifts asynchronously, so this waits for a GiftListDialog that is
        // showing and then for its four gift rows.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GiftListDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog panel = ShadowDialog.getLatestDialog();
        waitFor(() -> ((RecyclerView) panel.findViewById(R.id.gift_list_recycler)).getChildCount() == 4);
        return panel;
    }

    /** After "hi Bob" from Amy, Bob's chat with her, where he picks his one saved phrase from the Quick key's page. */
    private ConversationActivity pickQuickMessage() throws Exception {
        // Connecting Bob before Amy's greeting puts the conversation in his list, as in the tests
        // that open a chat.
        TestSession.connect(backend, bob);
        from(amy, TextMessage.obtain("hi Bob"));
        ConversationActivity chat = openChat(bob);

        Session.click(chat.findViewById(R.id.ext_main_more_quick));
        Intent pick = shadowOf(chat).getNextStartedActivity();
        // The quick message page is built from the intent the chat started, so it carries whatever
        // the chat passed to it.
        QuickMsgManagerActivity quickMessages = Robolectric.buildActivity(QuickMsgManagerActivity.class, pick).setup().get();
        RecyclerView list = quickMessages.findViewById(R.id.quick_msg_list);
        // The page lists the saved phrases from the backend; each caller saves exactly one before
        // calling here.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The page's result code and intent are fed back to the chat, which then sends the picked
        // phrase.
        shadowOf(chat).receiveResult(pick, shadowOf(quickMessages).getResultCode(), shadowOf(quickMessages).getResultIntent());
        settle();
        return chat;
    }

    @Test
    public void aQuickMessagePickedFromTheChatIsSentAsTyped() throws Exception {
        TestSession.buyCoins(backend, bob);
        // One purchase of 60 coins is spent in full on the picked phrase, so the wallet ends at 0.
        TestSession.post(backend, bob.getToken(), "user/v1/saveGreetMessage", "{\"message\":\"Nice to meet you\",\"type\":\"TEXT\"}");
        ConversationActivity chat = pickQuickMessage();

        assertEquals(Arrays.asList("hi Bob", "Nice to meet you"), rows(chat));
        assertEquals(0, wallet(bob, "coins"));
    }

    @Test
    public void aVoiceQuickMessagePickedWithNoCoinsShowsThePriceDialogAndSendsNothing() throws Exception {
        // No coins are bought here, so the voice phrase cannot be paid for.
        TestSession.post(backend, bob.getToken(), "user/v1/saveGreetMessage", "{\"message\":\"hello.aac\",\"type\":\"VOICE\",\"duration\":3}");
        ConversationActivity chat = pickQuickMessage();

        assertTrue(TestSession.dialogShows(chat.getString(R.string.coin_not_enough)));
        // Only Amy's greeting remains; the picked voice message was not added as a row.
        assertEquals(Arrays.asList("hi Bob"), rows(chat));
    }

    @Test
    public void aLocationFromAmyShowsInTheChatAndOpensTheMapAtItsPlace() throws Exception {
        TestSession.connect(backend, bob);
        // The location content is built from JSON bytes with its name, description and
        // coordinates.
        from(amy, new LocMessage(("{\"info\":\"West Lake\",\"des\":\"Hangzhou\",\"lat\":30.25,\"lng\":120.15}")
                .getBytes(StandardCharsets.UTF_8)));
        ConversationActivity chat = openChat(bob);
        ListView list = find(chat.getWindow().getDecorView());

        assertEquals(Arrays.asList("West Lake Hangzhou"), rows(chat));
        // Taps the location's row, which is the first and only one, to open the map.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent map = shadowOf(chat).getNextStartedActivity();
        assertEquals(MapViewActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(30.25, map.getDoubleExtra("lat", 0), 0);
        MapView shown = Robolectric.buildActivity(MapViewActivity.class, map).setup().get().findViewById(R.id.mapview_mv);
        // The map view must be resumed and laid out with a height, and must be centred and marked
        // at the location's coordinates.
        assertTrue(shown.isResumed() && shown.getHeight() > 0);
        assertEquals(120.15, shown.getMap().getMapCenter().getLongitude(), 0);
        assertEquals(30.25, shown.getMap().getMarkers().get(0).getPosition().getLatitude(), 0);
    }
}

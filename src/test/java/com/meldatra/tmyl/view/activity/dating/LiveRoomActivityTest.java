/*
 * Drives the live room screen end to end under Robolectric on a 411x891dp screen, against a
 * backend started for each test. Setup registers an owner, who opens an eight-seat voice party,
 * and a guest, who joins it over HTTP. It then signs me in, connects IM and grants the microphone.
 * Tests enter through a row in the main screen's room tab, act by clicks, and read both the screen
 * (chat list, seat adapter, dialogs, toasts, popups) and the server's state through HTTP helpers.
 * The other users act by POSTs with their tokens, and waitFor polls because their effects arrive
 * asynchronously. Teardown leaves the room silently, stops the backend and signs out.
 */
package com.meldatra.tmyl.view.activity.dating;

import static backend.TestSession.post;
import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.waitFor;
import static com.meldatra.tmyl.Session.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;
import backend.TestSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.ProfileCardPlayType;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.other.ProfileCardEntity;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.message.FloatConversationActivity;
import com.meldatra.tmyl.view.adapter.SendGiftListAdapter;
import com.meldatra.tmyl.view.fragment.dating.AudioKtvFragment;
import com.meldatra.tmyl.view.widget.dialog.RoomMenuDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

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

/**
 * A voice party of Oona's with Gina in it, entered by me (the app's user) from its row in the main screen's room tab;
 * Oona and Gina act over HTTP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveRoomActivityTest {

    private BackendStandIn backend;
    private UserInfoBean owner, guest, me;
    /**
     * Holds an unclosed JSON fragment: for a room id r1 it is {"roomId":"r1" and callers append
     * "}" or ",field...}" to make a request body.
     */
    private String room;
    private ActivityController<LiveRoomActivity> screen;

    @Before
    public void aVoicePartyOfOonasWithGinaIn() throws Exception {
        backend = BackendStandIn.start();
        owner = TestUsers.register(backend, "13800006001", "Oona", "FEMALE");
        // The id comes from the openRoom response, and the fragment is built with no closing brace
        // so extra fields can follow it.
        room = "{\"roomId\":\"" + post(backend, owner.getToken(), "room/v1/openRoom",
                "{\"mode\":\"CHAT_VOICE_8P\",\"title\":\"Sunday party\"}").get("id").getAsString() + "\"";
        guest = TestUsers.register(backend, "13800006002", "Gina", "FEMALE");
        post(backend, guest.getToken(), "room/v1/joinRoom", room + "}");
        me = Session.signIn(backend, "13800006003", "Mike", Gender.MALE);
        RongCloudManager.getInstance().connectIm();
        // RECORD_AUDIO is granted before any screen starts; the tests that take a seat or toggle
        // the mic run with it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void leave() {
        RoomManager.getInstance().leaveRoomWithoutNotice(null);
        backend.stop();
        Session.signOut();
    }

    private LiveRoomActivity enter() {
        LiveRoomActivity room = enter("Sunday party");
        // Waiting for more than one chat message, and not just for the join, means the screen's
        // first messages are listed before a test reads the chat.
        waitFor(() -> RoomManager.getInstance().isInRoom() && chat().size() > 1);
        return room;
    }

    /** Taps the room's row (by its title) in the main screen's room tab and opens the room screen it starts. */
    private LiveRoomActivity enter(String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The room screen is built from the intent the row tap started, so it receives exactly the
        // extras the list put there.
        screen = Robolectric.buildActivity(LiveRoomActivity.class, Session.tapRoomRow(main, title)).setup();
        // Either a join or any dialog ends the wait, so callers that expect a refusal dialog or a
        // prompt do not hang here.
        waitFor(() -> RoomManager.getInstance().isInRoom() || ShadowDialog.getLatestDialog() != null);
        return screen.get();
    }

    /** The gift panel's first page of gifts. */
    private static RecyclerView giftsIn(View view) {
        List<RecyclerView> pages = giftPages(view, new ArrayList<>());
        // Returns null while no gift page exists, which lets callers poll on it.
        return pages.isEmpty() ? null : pages.get(0);
    }

    /** The gift panel's pages of gifts, the backpack's last. */
    private static List<RecyclerView> giftPages(View view, List<RecyclerView> pages) {
        // A depth-first walk in view-tree order: any RecyclerView backed by SendGiftListAdapter
        // counts as a page, so the backpack is last only as long as it sits last in the tree.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof SendGiftListAdapter) {
            pages.add((RecyclerView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            giftPages(((ViewGroup) view).getChildAt(i), pages);
        }
        return pages;
    }

    private View view(int id) {
        return screen.get().findViewById(id);
    }

    private String text(int id) {
        // Searches the whole window's decor view rather than a content container.
        return textIn(screen.get().getWindow().getDecorView(), id);
    }

    private static String textIn(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** How many are in the room as the server has it. */
    private int members() {
        return members(room + "}");
    }

    private int members(String room) {
        // Turns {"roomId":"r1"} into {"roomId":"r1","tab":"IN_ROOM"} by replacing the brace, so
        // the argument must be a closed body with a single "}".
        return TestUsers.call(backend, owner.getToken(), "room/v1/memberList", room.replace("}", ",\"tab\":\"IN_ROOM\"}"))
                .getAsJsonObject("data").getAsJsonArray("list").size();
    }

    /** The state of the seat as the server has it. */
    private int micState(int seat) throws Exception {
        // Reads micList[seat].state from getRoomInfo with my token; the tests compare it to plain
        // ints, and a seat beyond the list throws.
        return post(backend, me.getToken(), "room/v1/getRoomInfo", room + "}").getAsJsonArray("micList").get(seat).getAsJsonObject().get("state").getAsInt();
    }

    private int coins(UserInfoBean user) throws Exception {
        return post(backend, user.getToken(), "userWallet/v1/index", "{}").get("coins").getAsInt();
    }

    private void buyCoins(UserInfoBean user) throws Exception {
        // Creates an order and marks it paid through the backend's test hook; the coin checks
        // below imply one purchase credits 60, since 60 - 10 for one gift leaves 50.
        backend.payOrderForTest(post(backend, user.getToken(), "pay/alipay", "{\"pid\":\"p1\"}").get("abTransid").getAsString());
    }

    /** The public screen's messages as the room screen lists them. */
    private List<Message> chat() {
        RecyclerView list = screen.get().findViewById(R.id.room_msg_list);
        // Returns an empty list until the list and its adapter exist, so waits on chat() can start
        // before the screen is laid out.
        return list == null || list.getAdapter() == null ? new ArrayList<>()
                : ((BaseQuickAdapter<Message, ?>) list.getAdapter()).getData();
    }

    private List<String> texts() {
        // Keeps only text messages; gift, notice and other message types are dropped.
        return chat().stream().filter(m -> m.getContent() instanceof TextMessage).map(m -> ((TextMessage) m.getContent()).getContent()).collect(Collectors.toList());
    }

    private Message lastChat() {
        // Throws on an empty chat, so callers wait for messages first.
        return chat().get(chat().size() - 1);
    }

    /** Types the text in the room's input and sends it. */
    private void say(String text) {
        click(screen.get().findViewById(R.id.room_input_tv));
        // The input opens as the latest popup; its first child is the text field and its second is
        // the send key.
        ViewGroup input = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) input.getChildAt(0)).setText(text);
        click(input.getChildAt(1));
    }

    private String seat(int index) {
        RecyclerView seats = screen.get().findViewById(R.id.seat_list);
        // Reads the adapter's data rather than the views, so seats off screen work too; an empty
        // seat gives a null id.
        return ((BaseQuickAdapter<MicVO, ?>) seats.getAdapter()).getData().get(index).getUserId();
    }

    /** The floating bubble of the minimised room over the app (or null). */
    private static View bubble() {
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Finds the bubble among the window manager's views by its text, and returns null once the
        // bubble has been removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().stream()
                .filter(v -> v instanceof TextView && "房间".contentEquals(((TextView) v).getText())).findFirst().orElse(null);
    }

    /** Back twice with the overlay allowed: the room goes to the floating bubble and its screen closes. */
    private void minimise() {
        // Overlays must be allowed for the room to go to a bubble rather than be left.
        ShadowSettings.setCanDrawOverlays(true);
        screen.get().onBackPressed();
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        // Finishing alone does not run the lifecycle under Robolectric, so the controller is taken
        // through pause, stop and destroy while the room stays joined.
        screen.pause().stop().destroy();
    }

    /** Opens the room screen that was started and waits for its seats. */
    private void reopen(Intent started) {
        screen = Robolectric.buildActivity(LiveRoomActivity.class, started).setup();
        // The seat list appearing marks the reopened screen as laid out for the room.
        waitFor(() -> screen.get().findViewById(R.id.seat_list) != null);
    }

    @Test
    public void theRoomRowOpensTheRoomWithItsOwnerSeatsAndMemberCount() {
        enter();

        assertEquals("Oona", text(R.id.room_owner_name));
        // Three people: the owner, the guest and me; seat 0 is the owner's and seat 1 is still
        // empty.
        assertEquals("3", text(R.id.room_people));
        assertEquals(owner.getId(), seat(0));
        assertEquals(null, seat(1));
        Session.assertOnScreen(view(R.id.room_owner_name), view(R.id.room_people), view(R.id.room_redpkg), view(R.id.seat_list),
                view(R.id.room_people_list), view(R.id.room_input_tv), view(R.id.room_gift), view(R.id.room_menu));
    }

    @Test
    public void theRoomTabsPartyFriendsListTheRoomsOfThoseIFollowAndOneIsEnteredFromAllOfThem() throws Exception {
        // Following the owner is what puts her room into the friends' party list that this test
        // opens.
        post(backend, me.getToken(), "user/v1/follow", "{\"uid\":\"" + owner.getId() + "\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_square));
        waitFor(() -> Session.withText(main.getWindow().getDecorView(), "All friends party") != null);
        Session.clickText(main.getWindow().getDecorView(), "All friends party");
        AllPartyFriendsActivity friends = Session.next(main);
        RecyclerView list = friends.findViewById(R.id.all_party_friends_list);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Oona", textIn(list.getChildAt(0), R.id.tv_user_name));
        assertEquals("Sunday party", textIn(list.getChildAt(0), R.id.tv_user_city_age));

        click(list.getChildAt(0));
        // The room screen is built from the intent that the list row started.
        screen = Robolectric.buildActivity(LiveRoomActivity.class, shadowOf(friends).getNextStartedActivity()).setup();
        waitFor(() -> RoomManager.getInstance().isInRoom());
        // substring(11, length - 1) strips the 11 characters of {"roomId":" and the closing quote,
        // leaving the bare room id.
        assertEquals(room.substring(11, room.length() - 1), RoomManager.getInstance().getRoomId());
    }

    @Test
    public void aLockedRoomFromAllFriendsPartyAsksForAPrivateDateAndNeitherAnswerLeavesTheLoadingShowing() throws Exception {
        UserInfoBean pia = TestUsers.register(backend, "13800006004", "Pia", "FEMALE");
        // The fourth user is approved as an anchor before she opens the LOCK_3P room.
        backend.approveAnchorForTest(pia.getId());
        post(backend, pia.getToken(), "room/v1/openRoom", "{\"mode\":\"LOCK_3P\",\"title\":\"Locked date\"}");
        post(backend, me.getToken(), "user/v1/follow", "{\"uid\":\"" + pia.getId() + "\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_square));
        waitFor(() -> Session.withText(main.getWindow().getDecorView(), "All friends party") != null);
        Session.clickText(main.getWindow().getDecorView(), "All friends party");
        RecyclerView list = Session.<AllPartyFriendsActivity>next(main).findViewById(R.id.all_party_friends_list);
        waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        // Cancelling the confirmation must not leave a loading dialog showing.
        click(dialogWith(R.id.common_dialog_cancel).findViewById(R.id.common_dialog_cancel));
        assertFalse(loadingShows());

        click(list.getChildAt(0));
        // Confirming sends an application from outside the room; the server refuses it, and the
        // loading must still be gone.
        click(dialogWith(R.id.common_dialog_confirm).findViewById(R.id.common_dialog_confirm));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("enter the room first", ShadowToast.getTextOfLatestToast()); // the stand-in takes applications from inside only
        assertFalse(loadingShows());
    }

    private static boolean loadingShows() {
        // Any ProgressDialog still showing counts, so a loading left open after an answer fails
        // the check.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    @Test
    public void theBubbleOfTheMinimisedRoomAndThenItsRowTakeMeBackToTheRoomAsItIsNow() throws Exception {
        // This user only registers now; she joins while the room is minimised and raises the count
        // to four.
        UserInfoBean pia = TestUsers.register(backend, "13800006004", "Pia", "FEMALE");
        enter();
        post(backend, guest.getToken(), "room/v1/sendRoomMsg", room + ",\"content\":\"hi all\"}");
        // The first message is waited for before minimising so that it belongs to the chat from
        // before.
        waitFor(() -> lastChat().getContent() instanceof TextMessage);
        minimise();
        assertTrue(RoomManager.getInstance().isInRoom());
        post(backend, guest.getToken(), "room/v1/sendRoomMsg", room + ",\"content\":\"still here\"}");
        post(backend, guest.getToken(), "room/v1/mic/apply", room + "}");
        post(backend, pia.getToken(), "room/v1/joinRoom", room + "}");
        // No room screen exists now, so the wait is on the manager's room info, which must keep
        // receiving seat changes.
        waitFor(() -> guest.getId().equals(RoomManager.getInstance().getRoomInfo().getMicList().get(1).getUserId()));
        click(bubble());
        // The bubble starts the room screen from the application context, so the started intent is
        // taken from the application.
        reopen(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Oona", text(R.id.room_owner_name));
        assertEquals(guest.getId(), seat(1));
        // Four: the owner, the guest, the user who joined while minimised, and me; the bubble is
        // gone once the screen is back.
        assertEquals("4", text(R.id.room_people));
        assertEquals(null, bubble());
        waitFor(() -> texts().size() == 2);
        assertEquals(List.of("hi all", "still here"), texts()); // the chat from before and during the minimise

        minimise();
        // The second round re-enters through the room row instead of the bubble, after the fourth
        // user has left.
        post(backend, pia.getToken(), "room/v1/leaveRoom", room + "}");
        reopen(Session.tapRoomRow(Robolectric.buildActivity(MainActivity.class).setup().get(), "Sunday party"));
        assertEquals("3", text(R.id.room_people));
        // The count falls back to 3 while the guest keeps seat 1.
        assertEquals(guest.getId(), seat(1));
    }

    @Test
    public void tappingAnEmptySeatSeatsMeThereAndALockedOneIsRefused() throws Exception {
        enter();
        // The owner locks seat 2 over HTTP; the adapter state reaching 1 shows the lock arrived on
        // my screen.
        post(backend, owner.getToken(), "room/v1/mic/control", room + ",\"cmd\":\"LOCK\",\"targetPosition\":2}");
        RecyclerView seats = screen.get().findViewById(R.id.seat_list);
        waitFor(() -> ((BaseQuickAdapter<MicVO, ?>) seats.getAdapter()).getData().get(2).getState() == 1); // locked
        click(seats.getChildAt(2).findViewById(R.id.item_micseat_layout));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("seat 2 is not free", ShadowToast.getTextOfLatestToast());

        // Seat 3 is free, so the tap seats me there and not on the first free seat, seat 1.
        click(seats.getChildAt(3).findViewById(R.id.item_micseat_layout));
        waitFor(() -> me.getId().equals(seat(3)));
        assertEquals(me.getId(), seat(3));
        assertEquals(null, seat(1));
    }

    @Test
    public void onMySeatTheMicKeyClosesMyMicAndATapMoreReopensIt() throws Exception {
        enter();
        click(view(R.id.room_mic_up));
        waitFor(() -> RoomManager.getInstance().isOnMic());
        ImageView key = (ImageView) view(R.id.room_mic);
        click(key);
        // State 4 is the holding state, so waiting for any other value catches the close.
        waitFor(() -> RoomManager.getInstance().getCurrentMic().getState() != 4);
        assertEquals(3, micState(1)); // CLOSE
        // The key's icon is checked by the drawable resource it was created from.
        assertEquals(R.drawable.ic_mic_aduioroom_mute, shadowOf(key.getDrawable()).getCreatedFromResId());

        click(key);
        waitFor(() -> RoomManager.getInstance().getCurrentMic().getState() == 4);
        assertEquals(4, micState(1)); // HOLD
        assertEquals(R.drawable.ic_mic_aduioroom, shadowOf(key.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anothersTextSeatAndGiftReachMyScreenAndMyTextMyOwnListUntilImMuted() throws Exception {
        enter();
        buyCoins(guest);
        post(backend, guest.getToken(), "room/v1/sendRoomMsg", room + ",\"content\":\"hi all\"}");
        post(backend, guest.getToken(), "room/v1/mic/apply", room + "}");
        // Two of gift g2 sent to the owner; the seat then shows 20, so each counts 10.
        post(backend, guest.getToken(), "gift/v1/sendGift", room + ",\"uid\":\"" + owner.getId() + "\",\"gid\":\"g2\",\"num\":2}");
        // The gift message is the last one to arrive, so once it is listed the text and the seat
        // change have also been handled.
        waitFor(() -> lastChat().getObjectName().equals("app:RoomGiftMsg"));
        View ownersSeat = ((RecyclerView) screen.get().findViewById(R.id.seat_list)).getChildAt(0);
        waitFor(() -> "20".equals(textIn(ownersSeat, R.id.integral)));

        // The text is second to last: the gift message follows it, and the seat change added no
        // chat line between them.
        assertEquals("hi all", ((TextMessage) chat().get(chat().size() - 2).getContent()).getContent());
        assertEquals(guest.getId(), seat(1));
        assertEquals("20", textIn(ownersSeat, R.id.integral)); // the owner's love points: 2 x 10
        assertEquals("3", text(R.id.room_people));

        // My own text is listed with me as its sender.
        say("hello Gina");
        waitFor(() -> lastChat().getContent() instanceof TextMessage);
        assertEquals("hello Gina", ((TextMessage) lastChat().getContent()).getContent());
        assertEquals(me.getId(), lastChat().getSenderUserId());

        // After the owner mutes me for 5 minutes, the send is refused with a toast and the chat
        // keeps its previous size.
        post(backend, owner.getToken(), "room/v1/banRoomSpeak", room + ",\"target\":\"" + me.getId() + "\",\"banMinutes\":5}");
        int shown = chat().size();
        say("still here");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("you are muted in this room", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, chat().size());
    }

    @Test
    public void myGiftToTheOwnerMovesCoinsAndShowsOnTheScreenAndTooFewCoinsIsTold() throws Exception {
        enter();
        click(screen.get().findViewById(R.id.room_gift));
        Dialog panel = dialogWith(R.id.btn_send);
        // Waits for a page holding at least two gifts, because the second one is chosen.
        waitFor(() -> giftsIn(panel.getWindow().getDecorView()) != null && giftsIn(panel.getWindow().getDecorView()).getChildCount() > 1);
        RecyclerView gifts = giftsIn(panel.getWindow().getDecorView());
        click(gifts.getChildAt(1));
        waitFor(() -> ((SendGiftListAdapter) gifts.getAdapter()).getItem(1).isChecked());
        click(panel.findViewById(R.id.btn_send));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // With no coins yet, the 10-coin gift is refused and the panel stays open, so the same
        // choice can be sent again.
        assertEquals("not enough coins: 10 needed, 0 left", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.isShowing());

        buyCoins(me);
        // The same selection is sent again after buying: 60 - 10 leaves 50, and the owner gains 10
        // talent coins.
        click(panel.findViewById(R.id.btn_send));
        waitFor(() -> !panel.isShowing());
        waitFor(() -> lastChat().getObjectName().equals("app:RoomGiftMsg"));
        assertEquals(50, coins(me));
        assertEquals(10, post(backend, owner.getToken(), "userWallet/v1/index", "{}").get("talentCoins").getAsInt());
        assertEquals(me.getId(), lastChat().getSenderUserId());
    }

    @Test
    public void thePeopleCountListsTheRoomsVisitorsOfTodayAndOfThisWeekTheGiverRankedFirst() throws Exception {
        UserInfoBean pam = TestUsers.register(backend, "13800006004", "Pam", "FEMALE");
        post(backend, pam.getToken(), "room/v1/joinRoom", room + "}");
        buyCoins(guest);
        post(backend, guest.getToken(), "gift/v1/sendGift", room + ",\"uid\":\"" + owner.getId() + "\",\"gid\":\"g2\",\"num\":2}");
        enter();
        click(view(R.id.room_people));
        View visitors = dialogWith(R.id.rg_visitor).getWindow().getDecorView();
        // Three rows are listed; the owner does not appear in today's visitors.
        waitFor(() -> names(visitors, new ArrayList<>()).size() == 3);
        assertEquals(List.of("Gina", "Mike", "Pam"), names(visitors, new ArrayList<>())); // Gina gave 20, the others came in
        assertNotNull(Session.withText(visitors, "20"));

        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) visitors.findViewById(R.id.rcv_data)).getAdapter();
        List<?> today = rows.getData();
        click(visitors.findViewById(R.id.rb_week_visitor));
        // A reference check: the week tab replaced the adapter's list with a new one.
        waitFor(() -> rows.getData() != today); // this week's list came
        assertEquals(List.of("Gina", "Mike", "Pam"), names(visitors, new ArrayList<>()));
        click(visitors.findViewById(R.id.btn_select_filter));
        // The range choices open in a popup; its second entry re-ranks by what each person
        // received.
        RecyclerView ranges = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcv_data);
        waitFor(() -> ranges.getChildCount() == 3);
        click(ranges.getChildAt(1)); // 魅力: who got the most
        waitFor(() -> names(visitors, new ArrayList<>()).size() == 4);
        // Under that ranking the owner leads, and the list grows to four with her in it.
        assertEquals(List.of("Oona", "Mike", "Pam", "Gina"), names(visitors, new ArrayList<>()));
    }

    /** The names of the visitors' rows as they show, the ranked ones first. */
    private static List<String> names(View view, List<String> out) {
        // Only name views that are shown count, so hidden rows are skipped; the order is view-tree
        // order.
        if (view.getId() == R.id.item_room_userlist_name && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            names(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void aGiftFromMyBackpackIsTakenFromItAndCostsNoCoins() throws Exception {
        buyCoins(me);
        // One draw puts one gift in my backpack; since 50 of the 60 bought remain after the send
        // below, the draw took 10.
        post(backend, me.getToken(), "luckyDraw/v1/getRandomLuckyDrawGift", "{\"type\":\"PINK_EGG\",\"frequency\":\"ONCE\"}");
        enter();
        click(screen.get().findViewById(R.id.room_gift));
        Dialog panel = dialogWith(R.id.btn_send);
        waitFor(() -> Session.withText(panel.getWindow().getDecorView(), "背包") != null);
        Session.clickText(panel.getWindow().getDecorView(), "背包");
        List<RecyclerView> pages = giftPages(panel.getWindow().getDecorView(), new ArrayList<>());
        // The backpack is the last gift page found after its tab is clicked.
        SendGiftListAdapter backpack = (SendGiftListAdapter) pages.get(pages.size() - 1).getAdapter();
        click(pages.get(pages.size() - 1).getChildAt(0));
        waitFor(() -> backpack.getItem(0).isChecked());
        click(panel.findViewById(R.id.btn_send));
        waitFor(() -> !panel.isShowing());

        // Coins stay at 50, the backpack is empty, and the owner is credited with the gift's coin
        // value.
        assertEquals(50, coins(me));
        assertEquals(0, post(backend, me.getToken(), "gift/v1/list", "{}").getAsJsonArray("backpackGifts").size());
        assertEquals(backpack.getItem(0).getCoins(), post(backend, owner.getToken(), "userWallet/v1/index", "{}").get("talentCoins").getAsInt());
    }

    @Test
    public void anothersRedEnvelopeShowsOnMyScreenIsGrabbedAndItsRecordsListTheGrab() throws Exception {
        enter();
        buyCoins(guest);
        // Another open fragment: 20 coins in 2 parts, sent at once; the audience field and closing
        // brace are appended on each send.
        String envelope = room + ",\"coins\":20,\"count\":2,\"redEnvelopeTime\":\"IMMEDIATELY\",\"redEnvelopeUser\":";
        post(backend, guest.getToken(), "redEnvelope/v1/voiceParty/send", envelope + "\"FEMALE_ONLY\"}");
        Dialog forWomen = dialogWith(R.id.tv_amount);
        click(forWomen.findViewById(R.id.btn_open_red_package));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("for women only", ShadowToast.getTextOfLatestToast());

        post(backend, guest.getToken(), "redEnvelope/v1/voiceParty/send", envelope + "\"ALL\"}");
        // Waits for a different dialog instance, the one for the envelope open to all.
        waitFor(() -> dialogWith(R.id.tv_amount) != forWomen);
        Dialog grab = dialogWith(R.id.tv_amount);
        assertEquals("Gina's red envelope", textIn(grab.getWindow().getDecorView(), R.id.tv_who_red_package));
        click(grab.findViewById(R.id.btn_open_red_package));
        waitFor(() -> grab.findViewById(R.id.tv_red_coin) != null);
        assertEquals(10, coins(me));
        assertEquals(20, coins(guest));

        click(grab.findViewById(R.id.btn_all_lucky));
        // The records screen is built from the intent the room screen started.
        GrabbedRedPackageRecordActivity records = Robolectric.buildActivity(GrabbedRedPackageRecordActivity.class,
                shadowOf(screen.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> textIn(records.getWindow().getDecorView(), R.id.tv_grab_red_package_num).contains("1/2"));
        assertEquals("已领取1/2个红包，总共10/20钻石", textIn(records.getWindow().getDecorView(), R.id.tv_grab_red_package_num));
    }

    @Test
    public void theOwnersManagerNoticeAndClearedScreenTakeEffectOnMyScreen() throws Exception {
        enter();
        post(backend, owner.getToken(), "room/v1/managerSetting", room + ",\"targetUserId\":\"" + me.getId() + "\",\"roomManager\":1}");
        post(backend, owner.getToken(), "room/v1/editRoomNotice", room + ",\"content\":\"be kind\"}");
        post(backend, guest.getToken(), "room/v1/sendRoomMsg", room + ",\"content\":\"hi all\"}");
        waitFor(() -> lastChat().getContent() instanceof TextMessage);
        // Only the messages the guest sent are waited for; the manager flag is checked after they
        // arrive.
        assertTrue(RoomManager.getInstance().isManager());
        click(screen.get().findViewById(R.id.room_notice));
        Dialog notice = dialogWith(R.id.tv_notice);
        waitFor(() -> "be kind".equals(textIn(notice.getWindow().getDecorView(), R.id.tv_notice)));
        assertEquals("be kind", textIn(notice.getWindow().getDecorView(), R.id.tv_notice));

        post(backend, owner.getToken(), "room/v1/clearScreen", room + "}");
        // Clearing the screen leaves a single message, the room notice.
        waitFor(() -> chat().size() == 1);
        assertEquals("app:roomNoticeMsg", chat().get(0).getObjectName());
    }

    @Test
    public void theOwnerSwitchingToKtvMovesMyScreenAndClosingTheRoomClosesIt() throws Exception {
        enter();
        post(backend, owner.getToken(), "room/v1/changeMode", room + ",\"targetMode\":\"KTV\"}");
        waitFor(() -> !RoomManager.getInstance().isInRoom());
        // Idles one second of main-looper time so delayed work runs before the new intent is
        // delivered.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The restart intent goes to the same screen as a new intent, and the content fragment
        // switches to KTV.
        screen.newIntent(shadowOf(screen.get()).getNextStartedActivity());
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentById(R.id.audioroom_content) instanceof AudioKtvFragment);
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(R.id.audioroom_content) instanceof AudioKtvFragment);

        post(backend, owner.getToken(), "room/v1/closeRoom", room + "}");
        // Closing the room by the owner finishes my screen and takes me out of the room.
        waitFor(() -> screen.get().isFinishing());
        assertTrue(screen.get().isFinishing());
        assertFalse(RoomManager.getInstance().isInRoom());
    }

    @Test
    public void aKickClosesMyScreenAndTheBlacklistKeepsMeOutUntilImTakenOff() throws Exception {
        enter();
        post(backend, owner.getToken(), "room/v1/kickRoom", room + ",\"targetUserId\":\"" + me.getId() + "\"}");
        waitFor(() -> screen.get().isFinishing());
        assertEquals("Ban by owner", ShadowToast.getTextOfLatestToast());
        assertFalse(RoomManager.getInstance().isInRoom());

        // enter(title) is used because enter() would wait for a join that the blacklist refuses.
        enter("Sunday party");
        waitFor(() -> TestSession.dialogShows("you were removed from this room"));
        assertTrue(TestSession.dialogShows("you were removed from this room"));
        assertFalse(RoomManager.getInstance().isInRoom());
        // Once the owner removes me from the blacklist, a normal entry succeeds.
        post(backend, owner.getToken(), "room/v1/blacklist/remove", room + ",\"targetUserId\":\"" + me.getId() + "\"}");
        enter();
        assertTrue(RoomManager.getInstance().isInRoom());
    }

    @Test
    public void backOpensTheRoomMenuThenLeavesTheRoom() throws Exception {
        enter();
        screen.get().onBackPressed();
        // The first back only shows the menu and keeps me in the room.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.room_menu_layout).getVisibility());
        assertTrue(RoomManager.getInstance().isInRoom());

        screen.get().onBackPressed();
        // The second back asks before leaving; its left button confirms, and the server then
        // counts two.
        click(dialogWith(R.id.comm_btn_lr_left).findViewById(R.id.comm_btn_lr_left));
        waitFor(() -> screen.get().isFinishing());
        assertFalse(RoomManager.getInstance().isInRoom());
        waitFor(() -> members() == 2);
        assertEquals(2, members());
    }

    @Test
    public void inMyRoomAMembersCardOpensFromThePeopleStripAndItsActionsReachHer() throws Exception {
        post(backend, me.getToken(), "room/v1/openRoom", "{\"mode\":\"CHAT_VOICE_8P\",\"title\":\"Mike's party\"}");
        // In my own room a dialog may show before the join, so the join is waited for separately.
        enter("Mike's party");
        waitFor(() -> RoomManager.getInstance().isInRoom()); // a dialog shown on my own room's screen may come before the join
        // mine is my room's open fragment, built from the manager's room id.
        String mine = "{\"roomId\":\"" + RoomManager.getInstance().getRoomId() + "\"";
        post(backend, guest.getToken(), "room/v1/joinRoom", mine + "}");
        RecyclerView people = screen.get().findViewById(R.id.room_people_list);
        // Two in the strip: me and the guest.
        waitFor(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 2);
        Dialog card = openCard(people);
        assertEquals("Gina", textIn(card.getWindow().getDecorView(), R.id.tv_user_name));

        click(card.findViewById(R.id.btn_private_chat));
        waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        FloatConversationActivity chat = Session.next(screen.get());
        assertNotNull(Session.withText(chat.getWindow().getDecorView(), "Gina"));
        // The private chat shows the guest's name, not her raw id.
        assertNull(Session.withText(chat.getWindow().getDecorView(), guest.getId()));

        click(card.findViewById(R.id.btn_at_user));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ViewGroup input = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The @ action fills the input with her name and a trailing space.
        assertEquals("@Gina ", ((TextView) input.getChildAt(0)).getText().toString());

        // The card is opened again; its seat key puts the guest on seat 1.
        click(openCard(people).findViewById(R.id.btn_serving_wheat));
        waitFor(() -> guest.getId().equals(seat(1)));
        assertEquals(guest.getId(), seat(1));

        Dialog again = openCard(people);
        click(again.findViewById(R.id.btn_manager));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Blacklisting from the manager popup removes her, leaving only me, and her rejoin is
        // refused with the kick message.
        click(menu.findViewById(R.id.btn_set_blacklist));
        String joinAgain = mine + "}";
        waitFor(() -> members(joinAgain) == 1);
        assertEquals("you were removed from this room",
                TestUsers.call(backend, guest.getToken(), "room/v1/joinRoom", joinAgain).get("msg").getAsString());
    }

    @Test
    public void inMyRoomTheSettingsShowEachSwitchBesideItsLabelTheSwitchReachesTheRoomAndTheAreaAboveCloses() throws Exception {
        String mine = "{\"roomId\":\"" + post(backend, me.getToken(), "room/v1/openRoom",
                "{\"mode\":\"CHAT_VOICE_8P\",\"title\":\"Mike's party\"}").get("id").getAsString() + "\"}";
        enter("Mike's party");
        waitFor(() -> RoomManager.getInstance().isInRoom());
        click(view(R.id.room_menu));
        waitFor(() -> Session.withText(view(R.id.room_menu_list), "房间设置") != null);
        Session.clickText(view(R.id.room_menu_list), "房间设置");
        Dialog settings = dialogWith(R.id.switch_private_mode);
        // Each label must end at or left of its toggle: label x + width <= toggle x on screen.
        for (String label : List.of("Switch private mode", "Switch msg mute")) {
            View text = Session.withText(settings.getWindow().getDecorView(), label);
            View toggle = ((ViewGroup) text.getParent()).getChildAt(1);
            Session.assertOnScreen(text, toggle);
            int[] at = new int[2], toggleAt = new int[2];
            text.getLocationOnScreen(at);
            toggle.getLocationOnScreen(toggleAt);
            assertTrue(label, at[0] + text.getWidth() <= toggleAt[0]);
        }
        click(settings.findViewById(R.id.switch_private_mode));
        // The private-mode switch reaches the server's room info.
        waitFor(() -> TestUsers.call(backend, me.getToken(), "room/v1/getRoomInfo", mine).toString().contains("\"privateMode\":true"));
        assertTrue(TestUsers.call(backend, me.getToken(), "room/v1/getRoomInfo", mine).toString().contains("\"privateMode\":true"));

        // Tapping the root area outside the panel closes the settings dialog.
        click(settings.findViewById(R.id.fl_root));
        waitFor(() -> !settings.isShowing());
        assertFalse(settings.isShowing());
    }

    @Test
    public void theWishCheckOfMyRoomsMenuAnsweredAfterTheScreenTurnedIsDroppedWithoutACrash() throws Exception {
        post(backend, me.getToken(), "room/v1/openRoom", "{\"mode\":\"CHAT_VOICE_8P\",\"title\":\"Mike's party\"}");
        enter("Mike's party");
        waitFor(() -> RoomManager.getInstance().isInRoom());
        // The menu dialog is shown directly on the screen's fragment manager.
        new RoomMenuDialog().show(screen.get().getSupportFragmentManager(), "menu"); // no screen shows this menu yet
        List<Throwable> crashes = new ArrayList<>();
        // Rx errors are collected rather than thrown, so an answer arriving after the screen
        // turned can be checked.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Session.clickText(dialogWith(R.id.roommenu_list).getWindow().getDecorView(), "心愿礼物");
            screen.recreate(); // the phone turns while the check's loading shows
            waitFor(() -> !crashes.isEmpty());
            assertEquals(List.of(), crashes);
        } finally {
            // Reset in finally so the handler does not carry into other tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void inMyRoomFreeMicOffInTheSettingsShowsTheQueueKeyAndItOpensTheApplications() throws Exception {
        String mine = "{\"roomId\":\"" + post(backend, me.getToken(), "room/v1/openRoom",
                "{\"mode\":\"CHAT_VOICE_8P\",\"title\":\"Mike's party\"}").get("id").getAsString() + "\"}";
        enter("Mike's party");
        waitFor(() -> RoomManager.getInstance().isInRoom());
        post(backend, guest.getToken(), "room/v1/joinRoom", mine);
        // With free mic on, the application queue key is hidden.
        assertFalse(view(R.id.room_apply_list).isShown());
        click(view(R.id.room_menu));
        waitFor(() -> Session.withText(view(R.id.room_menu_list), "房间设置") != null);
        Session.clickText(view(R.id.room_menu_list), "房间设置");
        Dialog settings = dialogWith(R.id.switch_mic_freedom);
        // Turning free mic off and closing the panel brings the queue key up.
        click(settings.findViewById(R.id.switch_mic_freedom));
        click(settings.findViewById(R.id.fl_root));
        waitFor(() -> view(R.id.room_apply_list).isShown());
        Session.assertOnScreen(view(R.id.room_apply_list));

        post(backend, guest.getToken(), "room/v1/mic/apply", mine);
        // The guest's application raises the count to 1, and the key opens a list that shows her.
        waitFor(() -> "1".equals(text(R.id.room_apply_list_count)));
        Session.assertOnScreen(view(R.id.room_apply_list_count));
        click(view(R.id.room_apply_list));
        assertNotNull(Session.withText(dialogWith(R.id.btn_receive_apply).getWindow().getDecorView(), "Gina"));
    }

    @Test
    public void asAManagerInAnothersPartyTheSettingsShowNoRenameAndNoManagerList() throws Exception {
        enter();
        post(backend, owner.getToken(), "room/v1/managerSetting", room + ",\"targetUserId\":\"" + me.getId() + "\",\"roomManager\":1}");
        waitFor(() -> RoomManager.getInstance().isManager());
        click(view(R.id.room_menu));
        waitFor(() -> Session.withText(view(R.id.room_menu_list), "房间设置") != null);
        Session.clickText(view(R.id.room_menu_list), "房间设置");
        Dialog settings = dialogWith(R.id.switch_msg_mute);
        Session.assertOnScreen(settings.findViewById(R.id.switch_msg_mute));
        // A manager in someone else's room sees the mute switch but not the rename field, its save
        // key or the manager list.
        for (int id : new int[]{R.id.et_room_name, R.id.btn_save, R.id.btn_room_manager}) {
            assertFalse(settings.findViewById(id).isShown());
        }
    }

    @Test
    public void theNineSeatRoomsApplyBarShowsFreeMicOnEntryAndItsTapSeatsMe() throws Exception {
        post(backend, owner.getToken(), "room/v1/openRoom", "{\"mode\":\"CHAT_9P\",\"title\":\"Nine seats\"}");
        enter("Nine seats");
        waitFor(() -> chat().size() > 1);
        View bar = view(R.id.room_mic_apply);
        // The nine-seat room's bar must read "Micup free" on entry, visible on screen.
        assertNotNull("the bar reads Micup free", Session.withText(bar, "Micup free"));
        Session.assertOnScreen(Session.withText(bar, "Micup free"));
        click(bar);
        RecyclerView seats = screen.get().findViewById(R.id.room_mic_list);
        // A tap on the bar seats me; the wait scans every seat for my id.
        waitFor(() -> ((BaseQuickAdapter<MicVO, ?>) seats.getAdapter()).getData().stream().anyMatch(m -> me.getId().equals(m.getUserId())));
        assertTrue(RoomManager.getInstance().isOnMic());
    }

    @Test
    public void theNineSeatRoomGetsTheRoomsMessagesAndASecondBackLeavesIt() throws Exception {
        post(backend, owner.getToken(), "room/v1/openRoom", "{\"mode\":\"CHAT_9P\",\"title\":\"Nine seats\"}");
        enter("Nine seats");
        waitFor(() -> chat().size() > 1);
        post(backend, guest.getToken(), "room/v1/sendRoomMsg", room + ",\"content\":\"hi all\"}");
        post(backend, guest.getToken(), "room/v1/mic/apply", room + "}");
        RecyclerView seats = screen.get().findViewById(R.id.room_mic_list);
        // The guest's apply takes seat 1 in the nine-seat list as well.
        waitFor(() -> guest.getId().equals(((BaseQuickAdapter<MicVO, ?>) seats.getAdapter()).getData().get(1).getUserId()));
        assertEquals("hi all", ((TextMessage) lastChat().getContent()).getContent());
        assertEquals(guest.getId(), ((BaseQuickAdapter<MicVO, ?>) seats.getAdapter()).getData().get(1).getUserId());
        // Seat numbers shown are index + 1: child 3 shows "4".
        ViewGroup empty = seats.getChildAt(3).findViewById(R.id.item_micseat_layout); // the fourth seat, empty: a seat and its number
        assertNotNull(((ImageView) empty.getChildAt(0)).getDrawable());
        assertEquals("4", ((TextView) empty.getChildAt(1)).getText().toString());
        Session.assertOnScreen(empty.getChildAt(0), empty.getChildAt(1));
        assertEquals("Oona", text(R.id.room_owner_name));
        Session.assertOnScreen(view(R.id.room_owner_name), seats, view(R.id.room_notice), view(R.id.room_input_tv), view(R.id.room_gift));

        // The first back only shows the press-again toast and keeps the screen open.
        screen.get().onBackPressed();
        assertEquals(screen.get().getString(R.string.exit_room_pressback_again), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.get().isFinishing());
        // The second back finishes the screen and leaves, and the server count returns to two.
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        assertFalse(RoomManager.getInstance().isInRoom()); // and the server lets me go
        waitFor(() -> members() == 2);
        assertEquals(2, members());
    }

    @Test
    public void theOwnersFamilyShowsOnTheRoomAndHerCardAndLeadsToTheFamilysPage() throws Exception {
        String family = backend.openFamilyForTest(owner.getId());
        enter();
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.room_owner_family_info).getVisibility());
        assertEquals("Oona's family", text(R.id.family_name));
        click(screen.get().findViewById(R.id.room_owner_family_info));
        assertEquals(family, shadowOf(screen.get()).getNextStartedActivity().getStringExtra("familyId"));

        click(screen.get().findViewById(R.id.room_owner_avatar));
        RecyclerView entries = dialogWith(R.id.rcv_user_play).findViewById(R.id.rcv_user_play);
        waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() > 0);
        List<ProfileCardEntity> shown = ((BaseQuickAdapter<ProfileCardEntity, ?>) entries.getAdapter()).getData();
        // The family entry is found by its play type, then scrolled to so that its holder exists.
        int entry = shown.indexOf(shown.stream().filter(e -> e.getPlayType() == ProfileCardPlayType.HIS_FAMILY).findFirst().get());
        entries.scrollToPosition(entry);
        waitFor(() -> entries.findViewHolderForAdapterPosition(entry) != null);
        assertEquals("Oona's family", textIn(entries.findViewHolderForAdapterPosition(entry).itemView, R.id.tv_desc));
        click(entries.findViewHolderForAdapterPosition(entry).itemView);
        assertEquals(family, shadowOf(screen.get()).getNextStartedActivity().getStringExtra("familyId"));
    }

    @Test
    public void myNineSeatRoomListsMyTeamAndLeavingItShowsWhatTheLiveCameTo() throws Exception {
        String mine = "{\"roomId\":\"" + post(backend, me.getToken(), "room/v1/openRoom",
                "{\"mode\":\"CHAT_9P\",\"title\":\"Mike's nine\"}").get("id").getAsString() + "\"";
        post(backend, guest.getToken(), "room/v1/joinOrLeftTeam", "{\"owner\":\"" + me.getId() + "\",\"join\":true}");
        enter("Mike's nine");
        waitFor(() -> RoomManager.getInstance().isInRoom());
        click(screen.get().findViewById(R.id.room_owner_jointeam));
        Dialog team = dialogWith(R.id.single_team_members);
        waitFor(() -> textIn(team.getWindow().getDecorView(), R.id.single_team_members).length() > 0);
        assertEquals("Gina", textIn(team.getWindow().getDecorView(), R.id.single_team_members));
        team.dismiss();

        post(backend, guest.getToken(), "room/v1/joinRoom", mine + "}");
        buyCoins(guest);
        post(backend, guest.getToken(), "gift/v1/sendGift", mine + ",\"uid\":\"" + me.getId() + "\",\"gid\":\"g2\",\"num\":2}");
        screen.get().onBackPressed();
        // As owner, back brings up an exit dialog; its right button ends the live.
        click(dialogWith(R.id.exit_room_right).findViewById(R.id.exit_room_right));
        waitFor(() -> screen.get().isFinishing());
        View end = Session.next(screen.get()).getWindow().getDecorView();
        waitFor(() -> textIn(end, R.id.liveend_income).length() > 0);
        // The end screen reports one viewer, the guest, and the 20-coin gift as income, and
        // recommends the owner's room.
        assertEquals("Viewers: 1", textIn(end, R.id.liveend_viewers));
        assertEquals("Income: 20 coins", textIn(end, R.id.liveend_income));
        assertEquals("Oona", textIn(((RecyclerView) end.findViewById(R.id.liveend_recommend)).getChildAt(0), R.id.item_roomdatelist_name));
        assertFalse(RoomManager.getInstance().isInRoom());
        waitFor(() -> members(mine + "}") == 0);
        assertEquals(0, members(mine + "}"));
    }

    /** Scrolls the room's people strip to Gina and taps her: her profile card. */
    private Dialog openCard(RecyclerView people) {
        List<MemberVO> members = ((BaseQuickAdapter<MemberVO, ?>) people.getAdapter()).getData();
        // Throws if the guest is not in the strip; scrolling first makes her row's holder exist
        // before it is tapped.
        int gina = members.indexOf(members.stream().filter(m -> guest.getId().equals(m.getId())).findFirst().get());
        people.scrollToPosition(gina);
        waitFor(() -> {
            return people.findViewHolderForAdapterPosition(gina) != null;
        });
        click(people.findViewHolderForAdapterPosition(gina).itemView);
        Dialog card = dialogWith(R.id.tv_user_name);
        // The card is returned only once its name is filled in, so callers can read it at once.
        waitFor(() -> textIn(card.getWindow().getDecorView(), R.id.tv_user_name).length() > 0);
        return card;
    }
}

package com.meldatra.tmyl.view.activity.dating;

import static backend.TestSession.post;
import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.waitFor;
import static com.meldatra.tmyl.Session.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;
import backend.TestSession;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Oona's rooms, with me (the app's user) invited into them from her side over HTTP: the date room's invite and rating,
 * a room invite, party tasks, her wishes and guards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RoomSocialTest {

    private BackendStandIn backend;
    /**
     * owner is the anchor-approved user who opens rooms; me is the signed-in app user whose
     * screens the tests drive.
     */
    private UserInfoBean owner, me;
    /**
     * Started once per test; invite popups and the intents they start belong to this activity,
     * which is why accept() reads its next started activity.
     */
    private MainActivity main;

    @Before
    public void oonaAndMe() throws Exception {
        backend = BackendStandIn.start();
        // The owner is registered and approved as an anchor before the app signs in as me, so her
        // rooms exist on the backend before any screen is built.
        owner = TestUsers.register(backend, "13800007001", "Oona", "FEMALE");
        backend.approveAnchorForTest(owner.getId());
        me = Session.signIn(backend, "13800007003", "Mike", Gender.MALE);
        // The IM connection is opened before MainActivity is built, so invite messages sent later
        // can reach me.
        RongCloudManager.getInstance().connectIm();
        // The microphone and camera permissions are granted before any activity exists, so room
        // screens find them already held and no permission prompt appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @After
    public void leave() {
        // Leaving the room comes first, while the backend is still running; the backend is then
        // stopped and the session cleared.
        RoomManager.getInstance().leaveRoomWithoutNotice(null);
        backend.stop();
        Session.signOut();
    }

    /**
     * Returns a JSON prefix with no closing brace, e.g. id r1 gives {"roomId":"r1" and callers
     * append } or ,"field":value} to finish the request body.
     */
    private String open(String mode, String title) throws Exception {
        // The owner opens the room, and the id comes from the id field of the openRoom response.
        return "{\"roomId\":\"" + post(backend, owner.getToken(), "room/v1/openRoom",
                "{\"mode\":\"" + mode + "\",\"title\":\"" + title + "\"}").get("id").getAsString() + "\"";
    }

    /** Accepts the invite popup that shows with the accept button and opens the room screen it starts. */
    private LiveRoomActivity accept(int acceptId) {
        // The click must come before reading the next started activity, because accepting is what
        // starts the room screen from main.
        click(dialogWith(acceptId).findViewById(acceptId));
        // Builds the room activity from the intent the popup started; getNextStartedActivity
        // consumes that intent, so each accept call takes the next one.
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // Returns only once RoomManager reports the join, so callers can read the room id or seats
        // straight away.
        waitFor(() -> RoomManager.getInstance().isInRoom());
        return room;
    }

    /**
     * Takes an unclosed prefix from open(), closes it with } and returns the id of the user in
     * micList at that index, as the backend reports it to the owner.
     */
    private String seat(String room, int index) throws Exception {
        return post(backend, owner.getToken(), "room/v1/getRoomInfo", room + "}").getAsJsonArray("micList").get(index)
                .getAsJsonObject().getAsJsonObject("user").get("id").getAsString();
    }

    /**
     * Throws if the id is missing or the view is not a TextView, so a wrong layout id fails the
     * test loudly.
     */
    private static String textIn(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the room's row (by its title) in the main screen's room tab and opens the room screen it starts. */
    private LiveRoomActivity enter(String title) {
        // Unlike accept(), this leaves the activity built but not made visible.
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, Session.tapRoomRow(main, title)).setup().get();
        waitFor(() -> RoomManager.getInstance().isInRoom());
        return room;
    }

    /** Whether my chat with the other holds their room invite with this text (IM stand-in). */
    private static boolean invitedBy(UserInfoBean other, String text) {
        // The list is filled inside the callback; any message delivered after this method returns
        // is not counted.
        java.util.List<io.rong.imlib.model.Message> chat = new java.util.ArrayList<>();
        // Only the five latest messages of my private conversation with the other user are
        // fetched, so an older invite is missed.
        io.rong.imlib.RongIMClient.getInstance().getLatestMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                other.getId(), 5, new io.rong.imlib.RongIMClient.ResultCallback<java.util.List<io.rong.imlib.model.Message>>() {
                    @Override
                    public void onSuccess(java.util.List<io.rong.imlib.model.Message> messages) {
                        chat.addAll(messages);
                    }

                    @Override
                    public void onError(io.rong.imlib.RongIMClient.ErrorCode errorCode) {
                    }
                });
        // Matches only room invite content whose description equals the text exactly, not by
        // substring.
        return chat.stream().anyMatch(m -> m.getContent() instanceof com.meldatra.tmyl.message.content.RoomInviteMessage
                && ((com.meldatra.tmyl.message.content.RoomInviteMessage) m.getContent()).getInviteDesc().equals(text));
    }

    /** The room chat's row that says the text. */
    private static View said(RecyclerView chat, String text) {
        // Only the rows the RecyclerView has currently laid out are scanned; it returns the first
        // match, or null when no row holds the text.
        for (int i = 0; i < chat.getChildCount(); i++) {
            if (says(chat.getChildAt(i), text)) {
                return chat.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Walks the view tree depth first and is true once any TextView contains the text as a
     * substring, so "hi" also matches "hi all".
     */
    private static boolean says(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // A leaf that is not a ViewGroup skips the loop and falls through to false.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (says(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the user's coin balance from the wallet endpoint with their own token, rather than
     * from any screen.
     */
    private int coins(UserInfoBean user) throws Exception {
        return post(backend, user.getToken(), "userWallet/v1/index", "{}").get("coins").getAsInt();
    }

    /**
     * Date room flow: the invite popup names the owner, accepting seats me at micList index 1 and
     * shows three video views, and leaving the seat leads to rating her.
     */
    @Test
    public void theDateRoomsInvitePopsUpAcceptingSeatsMeAndIRateTheOwnerWhenILeaveTheSeat() throws Exception {
        String date = open("OPEN_3P", "Date night");
        post(backend, owner.getToken(), "room/v1/dateInvite", date + ",\"targetUid\":\"" + me.getId() + "\"}");
        assertEquals("Oona", textIn(dialogWith(R.id.room_invite_normal_accept).getWindow().getDecorView(), R.id.room_invite_normal_name));
        LiveRoomActivity room = accept(R.id.room_invite_normal_accept);
        assertEquals(me.getId(), seat(date, 1));
        waitFor(() -> ((android.view.ViewGroup) room.findViewById(R.id.room_video_agora)).getChildCount() > 0);
        // OPEN_3P gives three video views once the container has filled.
        assertEquals(3, ((android.view.ViewGroup) room.findViewById(R.id.room_video_agora)).getChildCount());
        Session.assertOnScreen(room.findViewById(R.id.room_owner_name), room.findViewById(R.id.room_video_agora), room.findViewById(R.id.room_input_tv));

        room.onBackPressed(); // the first back opens the room's menu, with the open date rooms
        waitFor(() -> says(room.findViewById(R.id.room_date_list), "Oona"));
        assertTrue(says(room.findViewById(R.id.room_date_list), "Oona"));
        // The second back press opens a dialog whose button with the leave-mic string is tapped;
        // that starts the rating screen.
        room.onBackPressed();
        Session.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), room.getString(R.string.leavemicdunkai));
        waitFor(() -> shadowOf(room).peekNextStartedActivity() != null);
        AssessAnchorActivity assess = Robolectric.buildActivity(AssessAnchorActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        // Submitting with no stars set only shows the toast and leaves the screen open; after the
        // rating is set to 4, submitting finishes the activity.
        click(assess.findViewById(R.id.assess_submit));
        waitFor(() -> "rate from 1 to 5 stars".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("rate from 1 to 5 stars", ShadowToast.getTextOfLatestToast());
        ((RatingBar) assess.findViewById(R.id.assess_rating)).setRating(4);
        click(assess.findViewById(R.id.assess_submit));
        waitFor(assess::isFinishing);
        assertTrue(assess.isFinishing());
    }

    /**
     * A second user joins the date room and asks for micPos 2; her user card pops up on its own,
     * and the test expects a new card dialog after the first is cancelled.
     */
    @Test
    public void inOonasDateRoomTheCardOfTheWomanOnTheThirdSeatComesBackAfterIClosedIt() throws Exception {
        String date = open("OPEN_3P", "Date night");
        enter("Date night");
        UserInfoBean fay = TestUsers.register(backend, "13800007002", "Fay", "FEMALE");
        post(backend, fay.getToken(), "room/v1/joinRoom", date + "}");
        post(backend, fay.getToken(), "room/v1/mic/apply", date + ",\"micPos\":2}");
        Dialog card = dialogWith(R.id.dialog_userinfo_name);
        waitFor(() -> "Fay".equals(textIn(card.getWindow().getDecorView(), R.id.dialog_userinfo_name)));
        assertEquals("Fay", textIn(card.getWindow().getDecorView(), R.id.dialog_userinfo_name));
        card.cancel(); // back, or a tap beside the card: the card timer restarts
        Dialog again = dialogWith(R.id.dialog_userinfo_name);
        // Checks identity, not just presence, so finding the cancelled card again would fail.
        assertTrue(again != null && again != card);
    }

    /**
     * Seven-seat video room: seven seat views appear with the owner shown in the first.
     */
    @Test
    public void inOonasSevenSeatVideoRoomISeeItsSevenSeatsAndTakeAnEmptyOne() throws Exception {
        String seven = open("CHAT_7P", "Seven friends");
        LiveRoomActivity room = enter("Seven friends");
        waitFor(() -> ((android.view.ViewGroup) room.findViewById(R.id.room_video_agora)).getChildCount() > 0);
        android.view.ViewGroup seats = room.findViewById(R.id.room_video_agora);
        assertEquals(7, seats.getChildCount());
        Session.assertOnScreen(seats.getChildAt(0), seats.getChildAt(6), Session.withText(seats.getChildAt(0), "Oona"));

        // Tapping seat 4 still puts me at micList index 1, which shows the seat choice follows
        // free-mic order rather than the tapped position.
        click(seats.getChildAt(4)); // an empty seat asks for one: the free-mic room seats me on its first free seat
        waitFor(() -> Session.withText(seats, "Mike") != null);
        assertEquals(me.getId(), seat(seven, 1));
        assertTrue(RoomManager.getInstance().isOnMic());
    }

    /**
     * The owner's invitation both pops up in the app and lands as an invite message in my private
     * chat.
     */
    @Test
    public void oonasInviteReachesMyChatAndItsPopupTakesMeIntoHerRoom() throws Exception {
        String nine = open("CHAT_9P", "Nine seats");
        post(backend, owner.getToken(), "room/v1/invitationUserJoinRoom", nine + ",\"invitationUserId\":\"" + me.getId() + "\"}");
        accept(R.id.room_invite_normal_accept);
        // Strips the 11-character {"roomId":" prefix and the closing quote from open()'s fragment,
        // leaving the raw id to compare with RoomManager.
        assertEquals(nine.substring(11, nine.length() - 1), RoomManager.getInstance().getRoomId());
        assertTrue(invitedBy(owner, "Oona invites you to Nine seats"));
    }

    @Test
    public void myGiftsFillOonasWishInHerWishList() throws Exception {
        String nine = open("CHAT_9P", "Nine seats");
        post(backend, owner.getToken(), "wish/v1/addMyWish", "{\"myWishesRequest\":[{\"giftId\":\"g2\",\"num\":3}]}");
        post(backend, owner.getToken(), "room/v1/invitationUserJoinRoom", nine + ",\"invitationUserId\":\"" + me.getId() + "\"}");
        LiveRoomActivity room = accept(R.id.room_invite_normal_accept);
        backend.payOrderForTest(post(backend, me.getToken(), "pay/alipay", "{\"pid\":\"p1\"}").get("abTransid").getAsString());
        post(backend, me.getToken(), "gift/v1/sendGift", nine + ",\"uid\":\"" + owner.getId() + "\",\"gid\":\"g2\",\"num\":2}");

        click(room.findViewById(R.id.room_ranking_gift_box));
        RecyclerView wishes = dialogWith(R.id.anchor_wish_list_recycler).findViewById(R.id.anchor_wish_list_recycler);
        waitFor(() -> wishes.getChildCount() == 1);
        // count shows the gifts received so far and num the target with its slash, so two of three
        // reads "2" and "/3".
        assertEquals("2", textIn(wishes.getChildAt(0), R.id.count));
        assertEquals("/3", textIn(wishes.getChildAt(0), R.id.num));

        // Tapping the wish's complete button raises the count to the target, and the button then
        // shows the reached string.
        click(wishes.getChildAt(0).findViewById(R.id.complete));
        waitFor(() -> "3".equals(textIn(wishes.getChildAt(0), R.id.count)));
        assertEquals(room.getString(R.string.have_reached), textIn(wishes.getChildAt(0), R.id.complete));

        RecyclerView chat = room.findViewById(R.id.room_msg_list);
        // The owner's chat message gives a row whose avatar opens her profile card, the route into
        // the guard ranking.
        post(backend, owner.getToken(), "room/v1/sendRoomMsg", nine + ",\"content\":\"thanks\"}");
        waitFor(() -> said(chat, "thanks") != null);
        click(said(chat, "thanks").findViewById(R.id.item_crmsg_head));
        click(dialogWith(R.id.user_profile_card_watc).findViewById(R.id.user_profile_card_watc));
        waitFor(() -> shadowOf(room).peekNextStartedActivity() != null);
        GuardRankingActivity guards = Robolectric.buildActivity(GuardRankingActivity.class, shadowOf(room).getNextStartedActivity()).setup().visible().get();
        RecyclerView ranked = guards.findViewById(R.id.guard_ranking_recyclerview);
        waitFor(() -> ranked.getChildCount() == 1);
        assertEquals("Mike", textIn(ranked.getChildAt(0), R.id.item_guardranking_name));
        assertEquals("30", textIn(ranked.getChildAt(0), R.id.item_guardranking_count));
    }

    @Test
    public void myRowInOonasGuardListShowsMyRankNumber() throws Exception {
        String nine = open("CHAT_9P", "Nine seats");
        LiveRoomActivity room = enter("Nine seats");
        RecyclerView chat = room.findViewById(R.id.room_msg_list);
        post(backend, owner.getToken(), "room/v1/sendRoomMsg", nine + ",\"content\":\"hi all\"}");
        waitFor(() -> said(chat, "hi all") != null);
        // Coins are bought through the session helper here instead of the pay-order route used in
        // the wish test.
        TestSession.buyCoins(backend, me);
        post(backend, me.getToken(), "gift/v1/sendGift", nine + ",\"uid\":\"" + owner.getId() + "\",\"gid\":\"g2\",\"num\":1}");
        click(said(chat, "hi all").findViewById(R.id.item_crmsg_head));
        click(dialogWith(R.id.user_profile_card_watc).findViewById(R.id.user_profile_card_watc));
        waitFor(() -> shadowOf(room).peekNextStartedActivity() != null);
        GuardRankingActivity guards = Robolectric.buildActivity(GuardRankingActivity.class, shadowOf(room).getNextStartedActivity()).setup().visible().get();
        RecyclerView ranked = guards.findViewById(R.id.guard_ranking_recyclerview);
        waitFor(() -> ranked.getChildCount() == 1);
        assertEquals("Mike", textIn(ranked.getChildAt(0), R.id.item_guardranking_name));
        Session.assertOnScreen(ranked.getChildAt(0).findViewById(R.id.item_guardranking_id));
        assertEquals("1", textIn(ranked.getChildAt(0), R.id.item_guardranking_id));
    }

    @Test
    public void theAwardCentreOfMyPartyRoomListsMyTasksAndClaimsTheDoneOne() throws Exception {
        backend.approveAnchorForTest(me.getId());
        post(backend, me.getToken(), "room/v1/openRoom", "{\"mode\":\"CHAT_VOICE_8P\",\"title\":\"Mike's party\"}");
        LiveRoomActivity room = enter("Mike's party");
        // Built by hand in the same unclosed form as open(), because this room was opened with my
        // token rather than the owner's.
        String mine = "{\"roomId\":\"" + RoomManager.getInstance().getRoomId() + "\"";
        // Three chat messages are sent before the award centre opens; the test expects one task
        // claimable after them.
        for (int i = 0; i < 3; i++) {
            post(backend, me.getToken(), "room/v1/sendRoomMsg", mine + ",\"content\":\"la\"}");
        }
        Session.assertOnScreen(room.findViewById(R.id.room_owner_name), room.findViewById(R.id.seat_list), room.findViewById(R.id.room_menu));
        click(room.findViewById(R.id.room_menu));
        waitFor(() -> Session.withText(room.getWindow().getDecorView(), "奖励中心") != null);
        Session.assertOnScreen(Session.withText(room.getWindow().getDecorView(), "奖励中心"));
        Session.clickText(room.getWindow().getDecorView(), "奖励中心");
        Dialog award = dialogWith(R.id.award_center_list);
        RecyclerView tasks = award.findViewById(R.id.award_center_list);
        waitFor(() -> tasks.getChildCount() == 3);
        assertEquals("可领取奖励：1", textIn(award.getWindow().getDecorView(), R.id.award_center_content));
        // The claimable task is the third row, and claiming it drops the claimable count to 0 and
        // leaves me with 10 coins.
        click(tasks.getChildAt(2).findViewById(R.id.btn_task_state));
        waitFor(() -> "可领取奖励：0".equals(textIn(award.getWindow().getDecorView(), R.id.award_center_content)));
        assertEquals(10, coins(me));
    }

    @Test
    public void fromMyRoomsMenuIInviteAFriendIFollowWhoGetsTheInviteInHerChat() throws Exception {
        backend.approveAnchorForTest(me.getId());
        post(backend, me.getToken(), "user/v1/follow", "{\"uid\":\"" + owner.getId() + "\"}");
        post(backend, me.getToken(), "room/v1/openRoom", "{\"mode\":\"CHAT_VOICE_8P\",\"title\":\"Mike's party\"}");
        LiveRoomActivity room = enter("Mike's party");
        click(room.findViewById(R.id.room_menu));
        waitFor(() -> Session.withText(room.getWindow().getDecorView(), "邀请好友") != null);
        Session.clickText(room.getWindow().getDecorView(), "邀请好友");
        Dialog invite = dialogWith(R.id.btn_mine_friends);
        // With no family, the family button only shows a toast, and the dialog stays open for the
        // friends tab.
        click(invite.findViewById(R.id.btn_mine_family));
        assertEquals("你还未创建家族或加入家族哦！", ShadowToast.getTextOfLatestToast());

        click(invite.findViewById(R.id.btn_mine_friends));
        waitFor(() -> invite.findViewById(R.id.tab_friends) != null);
        Session.clickText(invite.getWindow().getDecorView(), "关注");
        waitFor(() -> Session.withText(invite.getWindow().getDecorView(), "Oona") != null);
        Session.clickText(invite.getWindow().getDecorView(), "Oona");
        waitFor(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
        // Her side connects to IM before the check, so the lookup reads her conversation with me.
        TestSession.connect(backend, owner);
        assertTrue(invitedBy(me, "Mike invites you to Mike's party"));
    }

    /**
     * Applying for the mic in the owner's party room shows the daily task view, whose task list
     * holds two entries.
     */
    @Test
    public void aDoneMicTaskIsClaimedFromThePartyTaskViewAndAnUnfinishedOneClosesTheList() throws Exception {
        String party = open("CHAT_VOICE_8P", "Sunday party");
        LiveRoomActivity room = enter("Sunday party");
        post(backend, me.getToken(), "room/v1/mic/apply", party + "}");
        View taskView = room.findViewById(R.id.party_daily_task_view);
        waitFor(() -> taskView.getVisibility() == View.VISIBLE);
        Session.assertOnScreen(taskView.findViewById(R.id.btn_more_task));
        click(taskView.findViewById(R.id.btn_more_task));
        Dialog tasks = dialogWith(R.id.btn_receive);
        RecyclerView list = tasks.findViewById(R.id.rcv_data);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("领取", textIn(list.getChildAt(0), R.id.btn_task_state));
        // The first task is claimable; claiming it changes its label to completed and leaves me
        // with 10 coins.
        click(list.getChildAt(0).findViewById(R.id.btn_task_state));
        waitFor(() -> "已完成".equals(textIn(list.getChildAt(0), R.id.btn_task_state)));
        assertEquals(10, coins(me));

        // Tapping the second, unfinished task closes the list dialog instead of claiming.
        click(list.getChildAt(1).findViewById(R.id.btn_task_state));
        waitFor(() -> !tasks.isShowing());
    }
}

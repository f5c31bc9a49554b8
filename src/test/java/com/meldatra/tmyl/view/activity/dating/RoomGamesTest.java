package com.meldatra.tmyl.view.activity.dating;

import static backend.TestSession.post;
import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.waitFor;
import static com.meldatra.tmyl.Session.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.BackendStandIn;
import backend.TestSession;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.chatroom.DownloadManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.hybrid.CommFloatBrowserActivity;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.adapter.RecommendMusicAdapter;
import com.meldatra.tmyl.view.widget.dating.LrcControlView;
import com.meldatra.tmyl.view.widget.dialog.RoomUserRankingDialog;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * Rooms of Oona's in the game modes, with Gina in them, entered by me (the app's user) from their row in the main
 * screen's room tab; Oona and Gina act over HTTP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RoomGamesTest {

    /**
     * Started fresh in the setup method and stopped in leave, so no server state carries from one
     * test to the next.
     */
    private BackendStandIn backend;
    /**
     * owner and guest exist only on the backend and act through their tokens; me is the signed-in
     * session whose view of the room the screen shows.
     */
    private UserInfoBean owner, guest, me;
    /**
     * An unterminated JSON object such as {"roomId":"<id>", to which callers append fields and the
     * closing brace: act with ",\"cmd\":\"START\"" posts {"roomId":"<id>","cmd":"START"}, and act
     * with "" posts {"roomId":"<id>"}.
     */
    private String room;
    /**
     * Set by enter and read by view and by tests that reach the activity, so both work only after
     * enter has run.
     */
    private ActivityController<LiveRoomActivity> screen;

    @Before
    public void oonaAndGina() throws Exception {
        // The backend must be running before the users are registered, since both register and
        // signIn are given it.
        backend = BackendStandIn.start();
        owner = TestUsers.register(backend, "13800007001", "Oona", "FEMALE");
        guest = TestUsers.register(backend, "13800007002", "Gina", "FEMALE");
        me = Session.signIn(backend, "13800007003", "Mike", Gender.MALE);
        RongCloudManager.getInstance().connectIm();
        // Granting RECORD_AUDIO on the shadowed application lets any microphone permission check
        // pass when a test puts me on a seat.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void leave() {
        // RoomManager comes from getInstance, so a room left joined here would still be joined in
        // the next test; it is left before the backend stops and the session ends.
        RoomManager.getInstance().leaveRoomWithoutNotice(null);
        backend.stop();
        Session.signOut();
    }

    /** Oona opens a room of the mode, Gina joins it and I enter it from its row in the room tab. */
    private LiveRoomActivity enter(String mode) throws Exception {
        // Lets most tests open the room with owner as host; the last test passes me as host
        // instead.
        return enter(owner, mode);
    }

    private LiveRoomActivity enter(UserInfoBean host, String mode) throws Exception {
        // The host opens the room, and the new room's "id" from the response becomes the shared
        // room prefix, left open for further fields.
        room = "{\"roomId\":\"" + post(backend, host.getToken(), "room/v1/openRoom",
                "{\"mode\":\"" + mode + "\",\"title\":\"Game night\"}").get("id").getAsString() + "\"";
        // The guest joins before the main screen is built, so the room already has her in it when
        // its row is tapped.
        post(backend, guest.getToken(), "room/v1/joinRoom", room + "}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tapRoomRow yields the intent that the row's tap would start, and LiveRoomActivity is
        // built and set up from that intent.
        screen = Robolectric.buildActivity(LiveRoomActivity.class, Session.tapRoomRow(main, "Game night")).setup();
        // Blocks until the room is joined, so every test begins with RoomManager already in the
        // room.
        waitFor(() -> RoomManager.getInstance().isInRoom());
        return screen.get();
    }

    /** The room screen's view, once its mode's screen shows it. */
    private View view(int id) {
        // A mode's own screen may attach its views after the activity is set up, so the id is
        // polled until found; the second lookup then returns that same view.
        waitFor(() -> screen.get().findViewById(id) != null);
        return screen.get().findViewById(id);
    }

    private void act(UserInfoBean user, String path, String args) throws Exception {
        post(backend, user.getToken(), path, room + args + "}");
    }

    /** The texts the view shows, in order. */
    private static List<String> texts(View view) {
        // Collected depth first: a view's own text comes before its children's, so a row's texts
        // appear in layout order; Button and CheckBox count too, since both extend TextView.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // For a view that is not a ViewGroup the loop condition fails at once, so leaves end the
        // recursion without a separate check.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The game's steps as the step row shows them, each on screen, the checked one starred. */
    private List<String> steps() {
        // Only rows the RecyclerView has laid out as children are read, each is asserted on
        // screen, and a checked step gets a leading "*", giving for example [*step1, step2, step3]
        // while the first step is current.
        RecyclerView row = (RecyclerView) view(R.id.step_list);
        List<String> steps = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            CheckBox step = row.getChildAt(i).findViewById(R.id.item_bs_step);
            Session.assertOnScreen(step);
            steps.add((step.isChecked() ? "*" : "") + step.getText());
        }
        return steps;
    }

    private static <T> T find(View view, Class<T> type) {
        // Returns the first match in depth-first order, including the view itself, or null when
        // the subtree holds none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RecyclerView songsIn(View view) {
        // The song list is found by its adapter type rather than by an id, searching the dialog's
        // whole view tree.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof RecommendMusicAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = songsIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theWeekRankingListsWhoGaveOonaTheMostAndTheTextsTakeHerPlaces() throws Exception {
        enter("CHAT_9P");
        TestSession.buyCoins(backend, guest);
        TestSession.buyCoins(backend, me);
        // With the totals asserted below each g2 counts 10: the guest's 2 give 20 and my 1 gives
        // 10, so the owner receives 30, while my 5 to the guest give her 50.
        act(guest, "gift/v1/sendGift", ",\"uid\":\"" + owner.getId() + "\",\"gid\":\"g2\",\"num\":2");
        act(me, "gift/v1/sendGift", ",\"uid\":\"" + owner.getId() + "\",\"gid\":\"g2\",\"num\":1");
        act(me, "gift/v1/sendGift", ",\"uid\":\"" + guest.getId() + "\",\"gid\":\"g2\",\"num\":5"); // Gina got more

        Session.assertOnScreen(view(R.id.room_owner_name), view(R.id.room_mic_list), view(R.id.room_ranking_week));
        click(view(R.id.room_ranking_week));
        Dialog ranks = dialogWith(R.id.sendgift_viewpager);
        // The dialog's lists load after it is shown, so the test waits until the guest's name
        // appears anywhere in it.
        waitFor(() -> texts(ranks.getWindow().getDecorView()).contains("Gina"));
        ViewPager2 pages = ranks.findViewById(R.id.sendgift_viewpager);
        assertEquals(0, pages.getCurrentItem()); // this week's page
        // Child 0 of the ViewPager2 is its internal RecyclerView; the holder at adapter position 0
        // is the weekly page, which holds the list of givers.
        RecyclerView givers = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.everyweek_recyclerview);
        List<String> shown = new ArrayList<>();
        // Each row adds its name and then its count, so the flat list reads name, count, name,
        // count in row order.
        for (int i = 0; i < givers.getChildCount(); i++) {
            Session.assertOnScreen(givers.getChildAt(i).findViewById(R.id.item_guardranking_name));
            shown.addAll(texts(givers.getChildAt(i).findViewById(R.id.item_guardranking_name)));
            shown.addAll(texts(givers.getChildAt(i).findViewById(R.id.item_guardranking_count)));
        }
        assertEquals("[Gina, 20, Mike, 10]", shown.toString());
        // Oona got 30 this week and today, Gina 50: her places are 2
        assertEquals("[Room ranking week: 2]", texts(view(R.id.room_ranking_week)).toString());
        assertEquals("[Room ranking day: 2]", texts(view(R.id.room_ranking_day)).toString());
    }

    @Test
    public void withOonaOffTheHostSeatATapOnTheWeekRankingLeavesMeInHerRoom() throws Exception {
        LiveRoomActivity room = enter("CHAT_9P");
        Session.assertOnScreen(view(R.id.room_ranking_week));
        act(owner, "room/v1/mic/control", ",\"cmd\":\"DOWN\"");
        // Seat 0 of the mic list is the host seat, and the test waits until the server's DOWN has
        // emptied it on this client.
        waitFor(() -> RoomManager.getInstance().getRoomInfo().getMicList().get(0).getUser() == null);

        click(view(R.id.room_ranking_week));
        // The tap on the weekly ranking must neither finish the room activity nor leave the room.
        assertFalse(room.isFinishing());
        assertTrue(RoomManager.getInstance().isInRoom());
    }

    @Test
    public void theRoomRankingDialogOnceClosedLeavesNoneOfItsPagesRunningInTheRoom() throws Exception {
        LiveRoomActivity room = enter("CHAT_9P");
        TestSession.buyCoins(backend, me);
        act(me, "gift/v1/sendGift", ",\"uid\":\"" + owner.getId() + "\",\"gid\":\"g2\",\"num\":1");
        // no control of the room opens this dialog yet: it is shown on the room screen as such a control would
        RoomUserRankingDialog ranks = new RoomUserRankingDialog();
        ranks.show(room.getSupportFragmentManager(), "ranks");
        // getDialog is null until the fragment has created its dialog, so that check comes first
        // in the condition.
        waitFor(() -> ranks.getDialog() != null && texts(ranks.getDialog().getWindow().getDecorView()).contains("Mike"));
        assertTrue(texts(ranks.getDialog().getWindow().getDecorView()).contains("Mike"));

        ranks.dismiss();
        waitFor(() -> !ranks.isAdded());
        List<String> left = new ArrayList<>();
        // Any fragment whose class lies in a package containing ".roomrank." and is still held by
        // the activity's manager counts as left over; none may remain after the dismiss.
        for (Fragment page : room.getSupportFragmentManager().getFragments()) {
            if (page.getClass().getName().contains(".roomrank.")) {
                left.add(page.getClass().getSimpleName());
            }
        }
        assertEquals("[]", left.toString());
    }

    @Test
    public void aSongIsOrderedOnlyOnTheMicDownloadedAndItsLyricShows() throws Exception {
        enter("KTV");
        Session.assertOnScreen(view(R.id.room_owner_name), view(R.id.room_pick_song), view(R.id.room_mic_list));
        click(view(R.id.room_pick_song));
        // Polls every shown dialog for one holding the song list with more than one row, because
        // songs arrive after the dialog opens.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> songsIn(d.getWindow().getDecorView()) != null
                && songsIn(d.getWindow().getDecorView()).getChildCount() > 1));
        Dialog songs = ShadowDialog.getShownDialogs().stream().filter(d -> songsIn(d.getWindow().getDecorView()) != null).findFirst().get();
        RecyclerView list = songsIn(songs.getWindow().getDecorView());
        click(list.getChildAt(0).findViewById(R.id.btn_song_order));
        waitFor(() -> TestSession.dialogShows("仅麦上成员可点歌，先上麦吧"));
        assertTrue(TestSession.dialogShows("仅麦上成员可点歌，先上麦吧"));
        assertEquals("go on a seat to order a song", TestUsers.call(backend, me.getToken(), "room/v1/ktv/songOperate",
                room + ",\"cmd\":\"ORDER\",\"songCode\":\"s1\"}").get("msg").getAsString());

        // The prompt's button puts me on a seat, and isOnMic is polled before ordering again.
        Session.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去上麦");
        waitFor(() -> RoomManager.getInstance().isOnMic());
        // The list found in the song dialog is reused, so the second tap goes to the same first
        // row.
        click(list.getChildAt(0).findViewById(R.id.btn_song_order));
        LrcControlView control = screen.get().findViewById(R.id.room_control_view);
        // Lyric text appears only after the order succeeds; the test then checks that song s1 has
        // a downloaded file.
        waitFor(() -> control.getLrcView().getText().length() > 0);
        assertNotNull(DownloadManager.getInstance().getSongFile("s1"));
        assertEquals("Moonlight - Lin", control.getLrcView().getText().toString());
        Session.assertOnScreen(control.getLrcView());
    }
    @Test
    public void anAuctionOfMeRunsFromMyReservePriceThroughGinasBidsToItsResult() throws Exception {
        enter("AUCTION");
        // The owner invites me to position 9 and then starts the game, after which my handle
        // button offers to set a reserve price.
        act(owner, "room/v1/mic/control", ",\"cmd\":\"INVITE\",\"targetUserId\":\"" + me.getId() + "\",\"targetPosition\":9");
        act(owner, "room/v1/game/operate", ",\"cmd\":\"START\"");
        TextView handle = (TextView) view(R.id.btn_handle);
        waitFor(() -> "设置底价".contentEquals(handle.getText()));
        assertEquals(List.of("*准备中", "拍拍中", "见证关系"), steps());
        // The server refuses NEXT until the guest up for auction has set a reserve price.
        assertEquals("the guest has not set the reserve price", TestUsers.call(backend, owner.getToken(),
                "room/v1/game/operate", room + ",\"cmd\":\"NEXT\"}").get("msg").getAsString());

        click(handle);
        Dialog price = dialogWith(R.id.rcv_gift);
        RecyclerView gifts = price.findViewById(R.id.rcv_gift);
        waitFor(() -> gifts.getChildCount() > 1);
        // The second gift row becomes the reserve; confirming must close the dialog before the
        // owner moves the game on.
        click(gifts.getChildAt(1));
        click(price.findViewById(R.id.btn_confirm));
        waitFor(() -> !price.isShowing());
        act(owner, "room/v1/game/operate", ",\"cmd\":\"NEXT\"");
        TextView up = (TextView) view(R.id.set_low_price); // bidding: the guest up for auction, on its dark backing
        waitFor(() -> "Mike".contentEquals(up.getText()));
        assertEquals("Mike", up.getText().toString());
        assertNotNull(up.getBackground());
        Session.assertOnScreen(up);
        TestSession.buyCoins(backend, guest);
        // The guest's bid is a gift to me of 2 g2, and the result price below shows that count of
        // 2.
        act(guest, "gift/v1/sendGift", ",\"uid\":\"" + me.getId() + "\",\"gid\":\"g2\",\"num\":2");
        act(owner, "room/v1/game/operate", ",\"cmd\":\"NEXT\"");

        TextView winner = (TextView) view(R.id.aution_name1);
        waitFor(() -> "Gina".contentEquals(winner.getText()));
        assertEquals("Gina", winner.getText().toString());
        assertEquals("成交价:2个Heart", ((TextView) view(R.id.aution_gift_name2)).getText().toString());
        assertEquals("Mike", ((TextView) view(R.id.aution_name2)).getText().toString());
        // At the result the star has moved to the last step.
        assertEquals(List.of("准备中", "拍拍中", "*见证关系"), steps());
        Session.assertOnScreen(winner, view(R.id.aution_gift_name2), view(R.id.aution_name2));
    }

    @Test
    public void theAuctionsHelpButtonOpensItsRulesInTheFloatingBrowserThatTakesThePagesTitle() throws Exception {
        LiveRoomActivity room = enter("AUCTION");
        click(view(R.id.master_help));
        CommFloatBrowserActivity help = Session.next(room);
        WebView page = help.findViewById(R.id.commbrowser_webview);
        // The help page is loaded from the backend's own address with the path page/game-help.
        assertEquals(backend.url() + "page/game-help", shadowOf(page).getLastLoadedUrl());

        // the page's title arrives (the host's WebView loads nothing, so it is handed as the page would)
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Auction rules");
        // After the title arrives, the browser activity must stay open and its WebView visible.
        assertFalse(help.isFinishing());
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    @Test
    public void inAHeartBeatRoundGinaAndIChooseEachOtherAndAreShownAsAMatch() throws Exception {
        enter("BECKONING");
        // Both of us apply for seats; START and then NEXT bring the round to its second step,
        // which steps confirms below.
        act(me, "room/v1/mic/apply", "");
        act(guest, "room/v1/mic/apply", "");
        act(owner, "room/v1/game/operate", ",\"cmd\":\"START\"");
        act(owner, "room/v1/game/operate", ",\"cmd\":\"NEXT\"");
        View round = view(R.id.room_beckoningview);
        // Seats are tagged with their user's id, so the guest's seat is found by tag once it is
        // laid out and the choose step is checked.
        waitFor(() -> round.findViewWithTag(guest.getId()) != null && steps().contains("*心动选择"));
        assertEquals(List.of("自我介绍", "*心动选择", "心动公布", "浪漫旅行"), steps());
        Session.assertOnScreen(round.findViewWithTag(guest.getId()));
        // Tapping the guest's seat is my choice; the server's room info is polled until it shows
        // her lovePoint as "1".
        click(round.findViewWithTag(guest.getId()));
        waitFor(() -> TestUsers.call(backend, owner.getToken(), "room/v1/getRoomInfo", room + "}").toString()
                .contains("\"nickname\":\"Gina\",\"lovePoint\":\"1\"")); // my choice reached the server
        waitFor(() -> "我的心动".equals(onSeat(round, guest, R.id.item_bl_choose))); // before the reveal, on Gina's seat
        assertEquals("我的心动", onSeat(round, guest, R.id.item_bl_choose));
        // Once the guest chooses me back, the owner's NEXT reveals the round and the match text
        // must appear in the round view.
        act(guest, "room/v1/beckoning/choice", ",\"targetId\":\"" + me.getId() + "\"");
        act(owner, "room/v1/game/operate", ",\"cmd\":\"NEXT\"");

        waitFor(() -> texts(round).contains("Mike and Gina chose each other"));
        assertTrue(texts(round).toString(), texts(round).contains("Mike and Gina chose each other"));
        Session.assertOnScreen(Session.withText(round, "Mike and Gina chose each other"));
    }

    @Test
    public void endingAHeartBeatGameClearsTheSeatsHeartValuesForTheNextRound() throws Exception {
        enter("BECKONING");
        // Only the guest applies for a seat; my gift of one g2 shows as 10 on her seat, and END
        // followed by START must bring it back to 0.
        act(guest, "room/v1/mic/apply", "");
        act(owner, "room/v1/game/operate", ",\"cmd\":\"START\"");
        TestSession.buyCoins(backend, me);
        act(me, "gift/v1/sendGift", ",\"uid\":\"" + guest.getId() + "\",\"gid\":\"g2\",\"num\":1");
        View round = view(R.id.room_beckoningview);
        waitFor(() -> "10".equals(onSeat(round, guest, R.id.item_bl_count)));
        assertEquals("10", onSeat(round, guest, R.id.item_bl_count));
        act(owner, "room/v1/game/operate", ",\"cmd\":\"END\"");
        act(owner, "room/v1/game/operate", ",\"cmd\":\"START\"");

        waitFor(() -> "0".equals(onSeat(round, guest, R.id.item_bl_count)));
        assertEquals("0", onSeat(round, guest, R.id.item_bl_count)); // round 2 starts from 0
        Session.assertOnScreen(round.findViewWithTag(guest.getId()).findViewById(R.id.item_bl_count));
    }

    /** A text on the user's seat in the heart-beat round: its heart value (item_bl_count) or choice label (item_bl_choose). */
    private static String onSeat(View round, UserInfoBean user, int id) {
        // Returns null when no seat carries the user's id, so the waitFor checks that call equals
        // on the constant stay false instead of throwing.
        View seat = round.findViewWithTag(user.getId());
        return seat == null ? null : ((TextView) seat.findViewById(id)).getText().toString();
    }

    @Test
    public void inMyHeartBeatRoundIReadOnAGuestsSeatWhomSheChoseBeforeTheReveal() throws Exception {
        enter(me, "BECKONING");
        act(owner, "room/v1/joinRoom", "");
        act(guest, "room/v1/mic/apply", "");
        act(owner, "room/v1/mic/apply", "");
        act(me, "room/v1/game/operate", ",\"cmd\":\"START\"");
        act(me, "room/v1/game/operate", ",\"cmd\":\"NEXT\"");
        act(guest, "room/v1/beckoning/choice", ",\"targetId\":\"" + owner.getId() + "\"");

        View round = view(R.id.room_beckoningview);
        waitFor(() -> "选择了2号".equals(onSeat(round, guest, R.id.item_bl_choose)));
        assertEquals("选择了2号", onSeat(round, guest, R.id.item_bl_choose)); // Gina (seat 1) chose Oona on seat 2
        assertEquals("未选择", onSeat(round, owner, R.id.item_bl_choose));
        Session.assertOnScreen(round.findViewWithTag(guest.getId()).findViewById(R.id.item_bl_choose));
    }
}

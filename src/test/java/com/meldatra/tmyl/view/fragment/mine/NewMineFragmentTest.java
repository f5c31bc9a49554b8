/*
 * Robolectric tests that sign a user into a test backend, open the mine tab or the screens behind
 * its entries, and check what those screens show, which activity each tap starts and what the
 * server holds afterwards. Each test starts its own backend in startBackend, then stops it and
 * signs out in stopBackend. The app's config database and shared preferences outlive a test, so
 * tests that read server settings first clear or reset them. The shows helper waits for each given
 * text on a screen, asserts it and returns the screen so the caller can check more.
 */
package com.meldatra.tmyl.view.fragment.mine;

import static com.meldatra.tmyl.Session.assertOnScreen;
import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.lastMessage;
import static com.meldatra.tmyl.Session.next;
import static com.meldatra.tmyl.Session.clickText;
import static com.meldatra.tmyl.Session.openFromMineTab;
import static com.meldatra.tmyl.Session.withText;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;
import backend.TestSession;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.other.MineSubMenu;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.AppConfigManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.auth.BindingTeacherActivity;
import com.meldatra.tmyl.view.activity.host.HostLevelActivity;
import com.meldatra.tmyl.view.activity.host.SingleHostTaskActivity;
import com.meldatra.tmyl.view.activity.user.MyAlbumActivity;
import com.meldatra.tmyl.view.activity.other.InviteFriendActivity;
import com.meldatra.tmyl.view.activity.other.SplashActivity;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;

import io.rong.imkit.RongExtension;
import io.rong.imlib.RongIMClient;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewMineFragmentTest {

    /**
     * Started fresh before each test and stopped after it, so accounts and wallets don't carry
     * from one test to the next.
     */
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Signing out after the backend stops leaves the next test with no session; the config
        // database and preferences are not reset here.
        signOut();
    }

    @Test
    public void theMineTabShowsMyAccountFromTheServerAndItsEntriesOpenTheirScreens() {
        // Each test uses a distinct phone number and so a distinct account; the returned id is
        // what the ID label must show below.
        String id = signIn(backend, "13800004801", "Minnie", Gender.FEMALE).getId();
        // Checks in through the app's own API client, so the request carries the session; the wait
        // below expects the balance to read 5 after this.
        RetrofitProvider.getInstance().createService(SAPI.class).checkIn().blockingFirst();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        // Hosted in a bare FragmentActivity rather than the main screen, so only this fragment's
        // own loading runs; the app theme is set before the fragment inflates its views.
        NewMineFragment mine = new NewMineFragment();
        // commitNow adds the fragment and builds its view synchronously, so getView() below is not
        // null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        TextView coins = mine.getView().findViewById(R.id.mine_amount_count);
        // The balance arrives from the server asynchronously, so the test polls until the label
        // reads 5 before asserting.
        waitFor(() -> "5".contentEquals(coins.getText()));

        assertEquals("5", coins.getText().toString());
        assertEquals("Minnie", ((TextView) mine.getView().findViewById(R.id.mine_nickname)).getText().toString());
        assertEquals("ID:" + id, ((TextView) mine.getView().findViewById(R.id.mine_userid)).getText().toString());
        click(mine.getView().findViewById(R.id.mine_amount));
        // getNextStartedActivity takes the intent off the queue, so the next check sees only what
        // the avatar tap starts.
        assertEquals(BuyCoinActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(mine.getView().findViewById(R.id.mine_realavatar));
        assertEquals(HeadAuth1Activity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theServersSettingsForAMemberOpenInvitesAndTheCustomerServiceChat() {
        UserInfoBean me = signIn(backend, "13800004802", "Nina", Gender.FEMALE);
        // A second account confirms the member's id as its invite code, which gives the member the
        // one invited friend the invite page shows at the end.
        TestUsers.call(backend, TestUsers.register(backend, "13800004803", "Friend", "MALE").getToken(), "user/v1/inviteCode/confirm",
                "{\"code\":\"" + me.getId() + "\"}");
        // The app's database is a static singleton that outlives each test's application, so an earlier test's
        // start-up (AuthInterceptorTest's Splash) left its server settings there: start from none, as installed.
        DatabaseManager.getInstance().getConfigEntityManager().saveConfigs(new ArrayList<>());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.main_tab_mine));
        // The tab's menu is built after the tab opens, so the test waits until the 联系客服 entry
        // exists before tapping it.
        waitFor(() -> withText(main.getWindow().getDecorView(), "联系客服") != null);
        clickText(main.getWindow().getDecorView(), "联系客服");
        // With no server settings saved there is no customerServiceId, so the tap only shows this
        // toast.
        assertEquals("customer service unavailable", ShadowToast.getTextOfLatestToast());

        // Starting the splash screen fetches the server settings into AppConfigManager; the wait
        // holds until the customer service id has arrived.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> AppConfigManager.getInstance().getValue("customerServiceId") != null);
        clickText(main.getWindow().getDecorView(), "联系客服");
        // peekNextStartedActivity leaves the intent queued, so next(main) below can still start
        // the chat screen from it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Uri chat = shadowOf(main).peekNextStartedActivity().getData();
        // The chat intent's targetId query parameter must be the customer service id from the
        // server settings.
        assertEquals(AppConfigManager.getInstance().getValue("customerServiceId"), chat.getQueryParameter("targetId"));
        assertNotNull(withText(next(main).getWindow().getDecorView(), "Customer service"));
        // The label is passed as it stands to openFromMineTab, which returns the screen it opens.
        InviteFriendActivity invites = (InviteFriendActivity) openFromMineTab("Mine invitefriend");
        waitFor(() -> withText(invites.getWindow().getDecorView(), "1 friends") != null);
        // The description carries the member's id, the same value the friend confirmed as an
        // invite code above.
        assertTrue(((TextView) invites.findViewById(R.id.invite_friend_desc)).getText().toString().contains(me.getId()));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aMemberWithNoCoinsWritesToCustomerServiceForFree() throws Exception {
        UserInfoBean me = signIn(backend, "13800004812", "Noel", Gender.MALE);
        // Connects the member to the messaging service, so the message sent below can reach the
        // service's side.
        TestSession.connect(backend, me);
        // Clearing saved settings makes the splash screen below fetch them anew, so
        // customerServiceId is the server's current value.
        DatabaseManager.getInstance().getConfigEntityManager().saveConfigs(new ArrayList<>());
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> AppConfigManager.getInstance().getValue("customerServiceId") != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.main_tab_mine));
        waitFor(() -> withText(main.getWindow().getDecorView(), "联系客服") != null);
        clickText(main.getWindow().getDecorView(), "联系客服");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity chat = next(main);
        RongExtension extension = chat.findViewById(R.id.rc_extension);
        extension.getInputEditText().setText("where are my coins?");
        // The send control is taken as the extension's last child and clicked directly.
        extension.getChildAt(extension.getChildCount() - 1).performClick();

        // The member holds no coins, so a coin_not_enough dialog here would mean the message to
        // customer service was charged.
        assertFalse(TestSession.dialogShows(chat.getString(R.string.coin_not_enough)));
        RongIMClient.getInstance().connect(AppConfigManager.getInstance().getValue("customerServiceId"), null); // the service's side
        // lastMessage returns the latest message as "sender id: text"; it is polled until the
        // member's message reaches the service's side.
        waitFor(() -> lastMessage(me.getId()) != null);
        assertEquals(me.getId() + ": where are my coins?", lastMessage(me.getId()));
        // The wallet still reads 0 coins, so sending cost nothing.
        assertEquals(0, TestSession.post(backend, me.getToken(), "userWallet/v1/index", "{}").get("coins").getAsInt());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void whenTheServerPaysForInvitesTheMineTabsDailyPromptLeadsToTheInvitePage() {
        String me = signIn(backend, "13800004807", "Ivy", Gender.FEMALE).getId();
        // shown once a day per user id: an earlier test's user of the same id may have had today's
        com.comm.lib.storage.SharedPrefsHelper.getInstance().putLong("invite_friend_" + me, -1);
        // The splash screen loads the server settings; the daily prompt depends on
        // enableInviteFriendEarnMoney being "true" in the config database, so the test waits for
        // it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> "true".equals(DatabaseManager.getInstance().getConfigEntityManager().getConfig("enableInviteFriendEarnMoney")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.main_tab_mine));
        // The dialog is looked up by the id of a view inside it, here its go button.
        android.app.Dialog prompt = Session.dialogWith(R.id.invite_friend_go);
        assertEquals("Invite friends and earn from what they spend",
                ((TextView) prompt.findViewById(R.id.invite_friend_content)).getText().toString());
        // on the dialog's own white, not over the mine menu behind its transparent window
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) prompt.findViewById(R.id.invite_friend_content).getParent()).getBackground()).getColor());
        click(prompt.findViewById(R.id.invite_friend_go));
        // Tapping go starts the invite page, which next(main) opens.
        InviteFriendActivity invites = next(main);
        // The invite page shows the member's id only once its data loads, so the test waits for it
        // before asserting.
        waitFor(() -> withText(invites.getWindow().getDecorView(), me) != null);
        assertNotNull(withText(invites.getWindow().getDecorView(), me));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aHostsCentreShowsItsTasksAndLevelsAndBindsOneOtherHostAsTeacher() {
        String me = signIn(backend, "13800004804", "Holly", Gender.FEMALE).getId();
        UserInfoBean tess = TestUsers.register(backend, "13800004805", "Tess", "FEMALE");
        UserInfoBean tia = TestUsers.register(backend, "13800004806", "Tia", "FEMALE");
        for (String host : new String[] {me, tess.getId(), tia.getId()}) {
            // All three accounts are approved as hosts; the teacher list below shows two rows, the
            // other two hosts.
            backend.approveAnchorForTest(host);
        }
        SingleHostTaskActivity tasks = (SingleHostTaskActivity) openFromMineTab("主播任务");
        // The task screen loads from the server; its description is checked once the first task's
        // text shows.
        waitFor(() -> withText(tasks.getWindow().getDecorView(), "Receive 100 coins of gifts today") != null);
        assertEquals("The tasks start again each day", ((TextView) tasks.findViewById(R.id.singlehosttask_desc)).getText().toString());
        HostLevelActivity levels = (HostLevelActivity) openFromMineTab("主持人等级");
        // A newly approved host reads NORMAL with 0 coins in the level rules.
        waitFor(() -> ((TextView) levels.findViewById(R.id.hostlevel_rules)).getText().toString().contains("You are NORMAL with 0 coins"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.main_tab_mine));
        // The mine tab's fragment is found among the activity's fragments by type, so the test can
        // call liveThreeJump on it directly.
        NewMineFragment mine = (NewMineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof NewMineFragment).findFirst().get();
        // liveThreeJump with BINGD_MASTER starts the teacher binding screen, which next(main)
        // opens.
        mine.liveThreeJump(MineSubMenu.BINGD_MASTER);
        BindingTeacherActivity teachers = next(main);
        RecyclerView list = teachers.findViewById(R.id.binding_teacher_list);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Tess", ((TextView) list.getChildAt(0).findViewById(R.id.item_guardranking_name)).getText().toString());
        click(list.getChildAt(0).findViewById(R.id.binding));
        // Once the server accepts the bind, the first row's button reads "Contact teacher".
        waitFor(() -> "Contact teacher".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.binding)).getText()));
        click(list.getChildAt(1).findViewById(R.id.binding));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // A second bind is refused with a toast, and the second row's button keeps reading Bind.
        assertEquals("you have bound a teacher already", ShadowToast.getTextOfLatestToast());
        assertEquals("Bind", ((TextView) list.getChildAt(1).findViewById(R.id.binding)).getText().toString());
        // Tapping the bound row's button again opens a chat whose targetId is that teacher's id.
        click(list.getChildAt(0).findViewById(R.id.binding));
        waitFor(() -> shadowOf(teachers).peekNextStartedActivity() != null); // the chat opens with her name from the server
        assertEquals(tess.getId(), shadowOf(teachers).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aHostsCentreShowsHerRewardScoreBoonSubsidyTeamAndHelpFromHerIncomeReportsAndInvitees() {
        String me = signIn(backend, "13800004807", "Hana", Gender.FEMALE).getId();
        // The member is made a host before the others act, so the gift, the report and the invitee
        // all count toward her host screens.
        backend.approveAnchorForTest(me);
        UserInfoBean ted = TestUsers.register(backend, "13800004808", "Ted", "MALE");
        // Product p2 is paid for the second account, by marking the order named by abTransid in
        // the pay response as paid, so it has coins to send gifts with.
        backend.payOrderForTest(TestUsers.call(backend, ted.getToken(), "pay/alipay", "{\"pid\":\"p2\"}")
                .getAsJsonObject("data").get("abTransid").getAsString());
        // Two g3 gifts, which the screens below count as 104 coins of income.
        TestUsers.call(backend, ted.getToken(), "gift/v1/sendGift", "{\"uid\":\"" + me + "\",\"gid\":\"g3\",\"num\":2}");
        // One report with the reason spam; the credit score screen then reads 95 and names the
        // reporter.
        TestUsers.call(backend, ted.getToken(), "user/v1/report", "{\"uid\":\"" + me + "\",\"reasons\":[\"spam\"]}");
        UserInfoBean tia = TestUsers.register(backend, "13800004809", "Tia", "FEMALE");
        TestUsers.call(backend, tia.getToken(), "user/v1/inviteCode/confirm", "{\"code\":\"" + me + "\"}");
        // An invitee confirmed with the member's id and approved as a host makes one invited host:
        // 1/1 and 1/5 on the team screen.
        backend.approveAnchorForTest(tia.getId());

        Activity award = shows(openFromMineTab("现金奖励"), "Tier 1 reached");
        assertTrue(((TextView) award.findViewById(R.id.cashaward_week)).getText().toString().startsWith("This week: 104 coins"));
        shows(openFromMineTab("信用积分"), "95", "Reported by Ted");
        // a normal host's income earns no boon yet: the server says why
        shows(openFromMineTab("鼓励金"), "Cake x2 from Ted", "+0 coins",
                "NORMAL hosts get 0% of their income as boon\nAdvanced hosts (from 1000 coins of income) get a boon");
        // Today's income and this period's income both read 104, from the two gifts alone; the
        // duration subsidy reads 0 of 120 minutes.
        shows(openFromMineTab("时长补贴"), "Income today: 104, this period: 104", "0/120 min");
        shows(openFromMineTab("我的团队"), "Invite 1 hosts (1/1)", "Invite 5 hosts (1/5)");
        shows(openFromMineTab("三人间攻略"), "Build a team: done", "Go live");
        shows(openFromMineTab("直播攻略"), "Do the host tasks");
        // The help screen is kept so its Upload photos entry can be tapped and checked to open the
        // album.
        Activity help = shows(openFromMineTab("互动攻略"), "Set a greeting");
        clickText(help.getWindow().getDecorView(), "Upload photos");
        assertEquals(MyAlbumActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void myPartyLevelShowsTheLevelAndTheExperienceOfTheCoinsISpent() {
        UserInfoBean me = signIn(backend, "13800004810", "Pat", Gender.MALE);
        String amy = TestUsers.register(backend, "13800004811", "Amy", "FEMALE").getId();
        // Product p2 is paid so the member can spend; sending two g3 gifts gives 104 party
        // experience, the same 104 the host screens count as income.
        backend.payOrderForTest(TestUsers.call(backend, me.getToken(), "pay/alipay", "{\"pid\":\"p2\"}")
                .getAsJsonObject("data").get("abTransid").getAsString());
        TestUsers.call(backend, me.getToken(), "gift/v1/sendGift", "{\"uid\":\"" + amy + "\",\"gid\":\"g3\",\"num\":2}");

        // The party level screen reads level 1 for 104 experience.
        shows(openFromMineTab("派对等级"), "Lv level: 1", "Party experience: 104");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aTapOnMyVoiceGreetingPlaysItsRecordingAndItsRowShowsPlayingUntilItEndsOrIsTappedAgain() throws Exception {
        UserInfoBean me = signIn(backend, "13800004813", "Gina", Gender.FEMALE);
        // Grants the member interaction rights on the backend, then stores the server's fresh user
        // info locally so the app sees the grant.
        backend.accounts.grantInteractForTest(me.getId());
        UserManager.getInstance().saveUser(RetrofitProvider.getInstance().createService(SAPI.class).getUserInfo().blockingFirst().getData());
        // Saves a 3-second voice greeting, then reads back the stored message value that the
        // player is later given to play.
        TestSession.post(backend, me.getToken(), "user/v1/saveGreetMessage", "{\"message\":\"hello.aac\",\"type\":\"VOICE\",\"duration\":3}");
        String voice = TestSession.post(backend, me.getToken(), "user/v1/getGreetMessages", "{}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("message").getAsString();
        // the host's media player knows no clip by itself: this one lasts 3 seconds
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(voice)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        RecyclerView list = openFromMineTab("打招呼设置").findViewById(R.id.greeting_settings_recyclerview);
        // The greeting list loads from the server; the test waits for its single row.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Click to play the voice greeting", ((TextView) list.getChildAt(0).findViewById(R.id.message)).getText().toString());

        click(list.getChildAt(0));
        // After 2 of the clip's 3 seconds the row shows the playing animation and hides its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOnScreen(list.getChildAt(0).findViewById(R.id.audioview_anim));
        assertFalse(list.getChildAt(0).findViewById(R.id.message).isShown());
        // Two more seconds make 4, past the 3-second clip, so playback has ended and the row shows
        // its text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(list.getChildAt(0).findViewById(R.id.message).isShown());
        assertFalse(list.getChildAt(0).findViewById(R.id.audioview_anim).isShown());

        // The first tap starts playback and the second, before the end, stops it, leaving the row
        // as it is when idle.
        click(list.getChildAt(0));
        // idle runs posted work without moving the clock, so the clip cannot end by itself between
        // the taps.
        shadowOf(Looper.getMainLooper()).idle();
        click(list.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getChildAt(0).findViewById(R.id.message).isShown());
        assertFalse(list.getChildAt(0).findViewById(R.id.audioview_anim).isShown());
    }

    /**
     * Waits for each text in turn and asserts it, with the text as the failure message, then
     * returns the screen so a caller can check more on it.
     */
    private static Activity shows(Activity screen, String... texts) {
        for (String text : texts) {
            waitFor(() -> withText(screen.getWindow().getDecorView(), text) != null);
            assertNotNull(text, withText(screen.getWindow().getDecorView(), text));
        }
        return screen;
    }
}

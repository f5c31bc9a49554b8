package com.meldatra.tmyl.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.HomeTab;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.AppSettings;
import com.meldatra.tmyl.comm.RongCloudManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen as Splash opens it for a signed-in user, in both UI versions: each tab shows its real content. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainActivityTest {

    /**
     * Tab buttons in on-screen order; assertTabShows picks one by its index argument, so index 2
     * is the message or moment tab depending on the UI version.
     */
    private static final int[] TAB_BUTTONS = {R.id.main_tab_home, R.id.main_tab_square, R.id.main_tab_msg, R.id.main_tab_mine};

    private BackendStandIn backend;
    private UserInfoBean amy;

    /** Amy and Cindy are on the home list, Amy has a room open, a moment out and a message to me. */
    @Before
    public void signInAmongOthers() throws Exception {
        backend = BackendStandIn.start();
        // Amy is kept because her token opens the room and posts the moment, and her id addresses
        // the IM message and its cleanup.
        amy = TestUsers.register(backend, "13700000021", "Amy", "FEMALE");
        TestUsers.register(backend, "13700000022", "Cindy", "FEMALE");
        TestUsers.call(backend, amy.getToken(), "room/v1/openRoom", "{\"mode\":\"CHAT_9P\",\"title\":\"Amy party\"}");
        TestUsers.call(backend, amy.getToken(), "moment/v1/new", "{\"content\":\"Amy at the sea\"}");
        Session.signIn(backend, "13700000011", "Tester", Gender.MALE);
        RongCloudManager.getInstance().connectIm();
        // Waits until the IM client reports a signed-in user, so the message below goes out over a
        // connected client.
        Session.waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        Message hello = Message.obtain(amy.getId(), Conversation.ConversationType.PRIVATE, TextMessage.obtain("hello from Amy"));
        // The sender is set to Amy so the message shows in my private chat as hers, which the MSG
        // tab check looks for by its text.
        hello.setSenderUserId(amy.getId());
        RongIMClient.getInstance().sendMessage(hello, null, null, null);
    }

    @After
    public void stopBackend() {
        // the IM hub outlives the test: Amy's chat goes, so that later tests' users (the same ids) start without it
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, amy.getId(), null);
        RongIMClient.getInstance().logout();
        // Resets the UI version the V4 test set, since the settings instance outlives each test.
        AppSettings.getInstance().setRegConfig(new RegConfigBean());
        Session.signOut();
        backend.stop();
    }

    @Test
    public void theDefaultUiShowsHomeRoomsChatsAndMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTabShows(main, 0, HomeTab.HOME, R.id.recommend_recyclerview, "Cindy");
        assertRowButtonsOnlyInRows(main);
        assertTabShows(main, 1, HomeTab.ROOM, R.id.rcv_data, "Amy party");
        assertTabShows(main, 2, HomeTab.MSG, R.id.messagerc_content, "hello from Amy");
        assertTabShows(main, 3, HomeTab.MINE, R.id.mine_menu_list, null);
    }

    @Test
    public void theV4UiShowsHomeRoomsMomentsAndMine() {
        // Only globalUIVersion is given; Gson leaves every other field of the config at its
        // default.
        AppSettings.getInstance().setRegConfig(new Gson().fromJson("{\"globalUIVersion\":\"V4\"}", RegConfigBean.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTabShows(main, 0, HomeTab.HOME, R.id.recommend_recyclerview, "Cindy");
        assertRowButtonsOnlyInRows(main);
        assertTabShows(main, 1, HomeTab.ROOM, R.id.blinddate_recyclerview, "Amy party");
        assertTabShows(main, 2, HomeTab.MOMENT, R.id.moment_recyclerview, "Amy at the sea");
        assertFalse(holds(shownList(main, R.id.moment_recyclerview), "Moment ad close")); // the promoted row's alone
        assertTabShows(main, 3, HomeTab.MINE, R.id.mine_menu_list, null);
    }

    /** Taps the tab; its list is on screen with height and holds the text (the mine menu: some rows). */
    private static void assertTabShows(MainActivity main, int index, HomeTab tab, int listId, String text) {
        Session.click(main.findViewById(TAB_BUTTONS[index]));
        // A one-element array lets the lambda store the list it finds, since a lambda may only
        // capture effectively final locals.
        View[] list = new View[1];
        // Polls until a resumed page holds the list and either the text shows in it or, when text
        // is null, the list has at least one child.
        Session.waitFor(() -> (list[0] = shownList(main, listId)) != null && (text == null
                ? ((ViewGroup) list[0]).getChildCount() > 0 : holds(list[0], text)));
        // After the wait the same facts are asserted again, plus the activity's current tab and a
        // non-zero list height.
        assertEquals(tab, main.getCurrentTab());
        assertNotNull(list[0]);
        assertTrue(list[0].getHeight() > 0);
        // For the mine menu, no text is given, so the first row must have been laid out with a
        // height.
        assertTrue(text == null ? ((ViewGroup) list[0]).getChildAt(0).getHeight() > 0 : holds(list[0], text));
    }

    /** Each home row has its "greet" and "more" buttons; below the list no row button nor the failed load's retry shows. */
    private static void assertRowButtonsOnlyInRows(MainActivity main) {
        ViewGroup list = (ViewGroup) shownList(main, R.id.recommend_recyclerview);
        // Every row on screen must show a laid-out "more" button and visible text containing the
        // greet string.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(list.getChildAt(i).findViewById(R.id.item_recommend_more).getHeight() > 0);
            assertTrue(holds(list.getChildAt(i), main.getString(R.string.greet)));
        }
        // Finds the fragment whose view holds this same list instance, so the placeholder check
        // below covers the whole home page and not only its rows; get throws if no fragment
        // matches.
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.recommend_recyclerview) == list).findFirst().get().getView();
        // These are literal placeholder texts; any visible, sized text containing one fails the
        // test.
        for (String placeholder : new String[] {"Base retry text", "Item recommend btn", "Item recommend more"}) {
            assertFalse(holds(page, placeholder));
        }
    }

    /** The list of the page the pager shows now. */
    private static View shownList(MainActivity main, int listId) {
        for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            // Only a resumed page counts, so a page that holds a view with the same id but is not
            // resumed is skipped.
            if (page.isResumed() && page.getView() != null && page.getView().findViewById(listId) != null) {
                return page.getView().findViewById(listId);
            }
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        // A view that is not VISIBLE ends the search for its whole subtree, so text under a hidden
        // or gone parent never counts.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A TextView matches only if it has been laid out with height and its text contains the
        // search string as a substring.
        if (view instanceof TextView && view.getHeight() > 0 && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // Depth-first over the children, returning on the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

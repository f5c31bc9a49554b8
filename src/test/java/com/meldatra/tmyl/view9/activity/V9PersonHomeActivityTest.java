/*
 * Opens another user's profile screen, V9PersonHomeActivity, by uid and checks what its greeting
 * and blocking actions do. Each test registers its own users and signs in as Leo. Results are read
 * from the screen's views, from toasts, from the last IM message Session sees for a user, or from
 * the backend's home list.
 */
package com.meldatra.tmyl.view9.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.presenter.PersonHomePresenter;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15 and 10: another user's profile, greeting them from it, and blocking them. */
@RunWith(RobolectricTestRunner.class)
public class V9PersonHomeActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        // IM is logged out before the backend stops, which covers the test that connected it.
        RongIMClient.getInstance().logout();
        backend.stop();
    }

    /**
     * setup takes the activity through create, start and resume with the uid extra in place.
     */
    private static V9PersonHomeActivity open(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V9PersonHomeActivity.class);
        intent.putExtra("uid", uid);
        return Robolectric.buildActivity(V9PersonHomeActivity.class, intent).setup().get();
    }

    @Test
    public void theProfileShowsTheUserAndAGreetingFromItHidesTheButton() {
        String lily = TestUsers.register(backend, "13900000081", "Lily", "FEMALE").getId();
        TestUsers.signIn(backend, "13900000082", "Leo", "MALE");
        V9PersonHomeActivity screen = open(lily);
        TestUsers.waitFor(() -> "Lily".contentEquals(screen.tvUserName.getText()));
        assertEquals("Lily", screen.tvUserName.getText().toString());

        View greet = screen.strikeUpAConversationWith;
        assertEquals(View.VISIBLE, greet.getVisibility());
        Session.click(greet);
        // The greet button is hidden once the greeting goes through.
        TestUsers.waitFor(() -> greet.getVisibility() == View.GONE);

        assertEquals(View.GONE, greet.getVisibility());
    }

    @Test
    public void theGreetButtonSendsHerMyGreetingAndTurnsIntoPrivateMessageButNotForOneWhoBlockedMe() {
        String lily = TestUsers.register(backend, "13900000085", "Lily", "FEMALE").getId();
        String me = TestUsers.signIn(backend, "13900000086", "Leo", "MALE").getId();
        UserInfoBean ann = TestUsers.register(backend, "13900000087", "Ann", "FEMALE");
        // Ann blocks Leo before either profile is opened. The body is Leo's id as a JSON string,
        // hence the quotes around it.
        TestUsers.call(backend, ann.getToken(), "user/v1/block", "\"" + me + "\"");
        // IM is connected here so that the greeting can be sent and then read back through
        // Session.lastMessage.
        RongCloudManager.getInstance().connectIm();
        V9PersonHomeActivity screen = open(lily);
        // The label shows the greet string once the profile has loaded, and only then is it
        // clicked.
        TestUsers.waitFor(() -> screen.getString(R.string.greet).contentEquals(screen.privateChatText.getText()));

        Session.click(screen.privateChat);
        TestUsers.waitFor(() -> screen.getString(R.string.privateMessage).contentEquals(screen.privateChatText.getText()));
        assertEquals(screen.getString(R.string.waitingForResponse), ShadowToast.getTextOfLatestToast());
        // The message is the sender's id, a colon, and Leo's greeting.
        assertEquals(me + ": Hi, I'm Leo", Session.lastMessage(lily));

        V9PersonHomeActivity blocked = open(ann.getId());
        TestUsers.waitFor(() -> blocked.getString(R.string.greet).contentEquals(blocked.privateChatText.getText()));
        Session.click(blocked.privateChat);
        TestUsers.waitFor(() -> "this user has blocked you".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("this user has blocked you", ShadowToast.getTextOfLatestToast());
        // Null means nothing was sent to Ann.
        assertNull(Session.lastMessage(ann.getId()));
    }

    @Test
    public void blockingTheUserClosesTheProfileAndDropsThemFromMyLists() {
        String lily = TestUsers.register(backend, "13900000083", "Lily", "FEMALE").getId();
        String token = TestUsers.signIn(backend, "13900000084", "Leo", "MALE").getToken();
        V9PersonHomeActivity screen = open(lily);

        ((PersonHomePresenter) screen.presenter).block(lily);
        // block was called on the presenter rather than through a view, and the screen finishing
        // marks that it took effect.
        TestUsers.waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
        // Leo's refreshed home list is empty, so Lily is no longer in it.
        assertEquals(0, TestUsers.call(backend, token, "home/v2/home/list", "{\"refresh\":true}")
                .getAsJsonObject("data").getAsJsonArray("list").size());
    }
}

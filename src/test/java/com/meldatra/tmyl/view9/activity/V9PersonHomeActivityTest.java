package com.meldatra.tmyl.view9.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.BackendStandIn;

import com.meldatra.tmyl.Session;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.presenter.PersonHomePresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        backend.stop();
    }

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
        TestUsers.waitFor(() -> greet.getVisibility() == View.GONE);

        assertEquals(View.GONE, greet.getVisibility());
    }

    @Test
    public void blockingTheUserClosesTheProfileAndDropsThemFromMyLists() {
        String lily = TestUsers.register(backend, "13900000083", "Lily", "FEMALE").getId();
        String token = TestUsers.signIn(backend, "13900000084", "Leo", "MALE").getToken();
        V9PersonHomeActivity screen = open(lily);

        ((PersonHomePresenter) screen.presenter).block(lily);
        TestUsers.waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals(0, TestUsers.call(backend, token, "home/v2/home/list", "{\"refresh\":true}")
                .getAsJsonObject("data").getAsJsonArray("list").size());
    }
}

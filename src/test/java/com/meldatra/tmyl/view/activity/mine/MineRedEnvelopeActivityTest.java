package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import backend.BackendStandIn;

import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryLayout;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineRedEnvelopeActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void aUserWithoutRedPacketsSeesTheEmptyState() {
        signIn(backend, "13800000062", "Rita", Gender.FEMALE);
        LoadingAndRetryLayout states = open();

        waitFor(() -> states.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, states.getEmptyView().getVisibility());
        assertEquals(View.GONE, states.getRetryView().getVisibility());
    }

    @Test
    public void aRefusedLoadOffersRetryAndRetryLoadsAgain() {
        LoadingAndRetryLayout states = open();
        waitFor(() -> states.getRetryView().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, states.getRetryView().getVisibility());

        signIn(backend, "13800000162", "Rob", Gender.MALE);
        states.getRetryView().performClick();
        waitFor(() -> states.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, states.getRetryView().getVisibility());
    }

    private static LoadingAndRetryLayout open() {
        MineRedEnvelopeActivity screen = Robolectric.buildActivity(MineRedEnvelopeActivity.class).setup().get();
        return (LoadingAndRetryLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }
}

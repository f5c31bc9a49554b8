package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
        signIn(backend, "13800004901", "Before", Gender.FEMALE);
    }

    @After
    public void stopBackend() {
        backend.stop();
        signOut();
    }

    @Test
    public void aNewNicknameIsSavedOnTheServerAndKeptAsTheSessionUser() {
        MyInfoActivity screen = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        EditText nickname = screen.findViewById(R.id.myinfo_nickname);
        assertEquals("Before", nickname.getText().toString());

        nickname.setText("  After ");
        click(screen.findViewById(R.id.myinfo_save));
        waitFor(screen::isFinishing);

        assertEquals("After", UserManager.getInstance().getUser().getNickname());
        assertEquals("After", RetrofitProvider.getInstance().createService(SAPI.class).getUserInfo().blockingFirst().getData().getNickname());
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        MyInfoActivity screen = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.myinfo_nickname)).setText("   ");
        click(screen.findViewById(R.id.myinfo_save));

        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.hint_please_input_nickname), ShadowToast.getTextOfLatestToast());
        assertEquals("Before", RetrofitProvider.getInstance().createService(SAPI.class).getUserInfo().blockingFirst().getData().getNickname());
    }
}

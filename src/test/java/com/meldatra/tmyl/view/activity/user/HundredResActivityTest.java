/*
 * Checks the hundred-responses screen against a backend started by BackendStandIn. The test
 * registers one woman who has not been greeted and one who blocks the signed-in man. It reaches
 * the screen through ChatSettingActivity's button and toggles its switch on and then off. A new
 * backend is started before the test. Teardown logs the IM client out before it stops the backend
 * and signs out, so the next test starts with no connection and no session.
 */
package com.meldatra.tmyl.view.activity.user;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.lastMessage;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Switch;
import android.widget.TextView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.view.activity.mine.ChatSettingActivity;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HundredResActivityTest {

    /**
     * Recreated before each test and stopped after it; the test passes it to the TestUsers and
     * Session helpers so their requests reach this instance.
     */
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        RongIMClient.getInstance().logout();
        backend.stop();
        signOut();
    }

    @Test
    public void turningHundredResponsesOnGreetsTheWomenNotGreetedYetButNotOneWhoBlockedMe() {
        String lily = TestUsers.register(backend, "13800003901", "Lily", "FEMALE").getId();
        String me = signIn(backend, "13800003902", "Leo", Gender.MALE).getId();
        UserInfoBean ann = TestUsers.register(backend, "13800003903", "Ann", "FEMALE");
        // The third user blocks the signed-in user through the block endpoint, whose body is the
        // user id wrapped in quotes as a JSON string; the assertNull at the end checks that this
        // user got no greeting.
        TestUsers.call(backend, ann.getToken(), "user/v1/block", "\"" + me + "\"");
        // IM is connected only after every user exists, because lastMessage later reads the
        // greeting as a chat message.
        RongCloudManager.getInstance().connectIm();
        ChatSettingActivity settings = Robolectric.buildActivity(ChatSettingActivity.class).setup().get();
        click(settings.findViewById(R.id.btn_hundredres));
        // The screen is built from the Intent that the settings button started, so it gets
        // whatever extras ChatSettingActivity put there.
        HundredResActivity screen = Robolectric.buildActivity(HundredResActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        TextView text = screen.findViewById(R.id.hundredres_text);
        Switch onOff = screen.findViewById(R.id.hundredres_switch);
        waitFor(() -> text.getText().length() > 0);
        // Two women are registered, but the one who blocked the signed-in user is not counted, so
        // the expected count is 1.
        assertEquals("Greet up to 100 people at once: 1 have not heard from you yet", text.getText().toString());

        click(onOff);
        // The "On" prefix shows that the toggle's round trip has finished; reading isChecked or
        // the last message before it would race.
        waitFor(() -> text.getText().toString().startsWith("On"));
        assertTrue(onOff.isChecked());
        assertEquals(me + ": Hi, I'm Leo", lastMessage(lily));
        assertNull(lastMessage(ann.getId()));

        click(onOff);
        waitFor(() -> text.getText().toString().startsWith("Off"));
        assertFalse(onOff.isChecked());
    }
}

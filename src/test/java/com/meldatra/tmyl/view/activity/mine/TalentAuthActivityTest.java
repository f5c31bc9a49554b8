/*
 * Checks becoming a talent from the chat-price entry of the Mine tab. The request is refused until
 * the real-person avatar check has passed, then accepted. The price screen that follows shows
 * prices and income, and its voice switch updates the server. Each test starts a BackendStandIn
 * server and signs in a woman, keeping her UserInfoBean for the id and token that verifyMyAvatar
 * uses to call the server directly.
 */
package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.next;
import static com.meldatra.tmyl.Session.openFromMineTab;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.network.RetrofitProvider;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TalentAuthActivityTest {

    private BackendStandIn backend;
    /**
     * Signed-in user; her id names the uploaded file and her token authorises the direct server
     * calls.
     */
    private UserInfoBean me;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start();
        me = signIn(backend, "13800006301", "Tia", Gender.FEMALE);
    }

    @After
    public void stop() {
        backend.stop();
        signOut();
    }

    /** The real-person avatar check, done as its own screens do it: an avatar of my own, then my face. */
    private void verifyMyAvatar() throws Exception {
        // Object key under the user's id, used both as the new avatar and as the token of the
        // avatar check.
        String key = me.getId() + "/me.jpg";
        // The upload address is built from the server's API URL by replacing its api/2/ part with
        // the upload path for this key.
        HttpURLConnection put = (HttpURLConnection) new URL(backend.url().replace("api/2/", "standin/user/" + key)).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(new byte[] {1, 2, 3});
        }
        // A 200 response confirms the upload was accepted before the avatar is pointed at it.
        assertEquals(200, put.getResponseCode());
        // The avatar is set first and only then submitted for the check, the same order the
        // screens follow.
        TestUsers.call(backend, me.getToken(), "user/v1/updateAvatar", "{\"avatar\":{\"key\":\"" + key + "\"}}");
        TestUsers.call(backend, me.getToken(), "CerCenter/v3/avatarCer", "{\"token\":\"" + key + "\"}");
    }

    @Test
    public void aWomanWithAVerifiedAvatarBecomesATalentAndSeesHerPricesAndIncomeAndTurnsOffVoiceCalls() throws Exception {
        TalentAuthActivity auth = (TalentAuthActivity) openFromMineTab("聊天价格设置");
        click(auth.findViewById(R.id.talent_auth_enable));
        // The first attempt must end in a toast, because no avatar check has been made yet.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("complete the real-person avatar check first", ShadowToast.getTextOfLatestToast());

        verifyMyAvatar();
        click(auth.findViewById(R.id.talent_auth_enable));
        // Once the check has passed, the auth screen finishes and starts the price screen.
        waitFor(auth::isFinishing);
        FemaleTalentPriceSettingActivity prices = next(auth);
        TextView income = prices.findViewById(R.id.talent_income_info);
        // Both the income text and the video price are filled from the server, so the test waits
        // until both are non-empty.
        waitFor(() -> income.length() > 0 && ((TextView) prices.findViewById(R.id.talent_price_video)).length() > 0);

        assertEquals("Voice call: 30 coins a minute", ((TextView) prices.findViewById(R.id.talent_price_audio)).getText().toString());
        assertEquals("Video call: 60 coins a minute", ((TextView) prices.findViewById(R.id.talent_price_video)).getText().toString());
        // Only the first line of the income text is compared.
        assertEquals("You earn 30 a message, 15 a voice minute, 30 a video minute", income.getText().toString().split("\n")[0]);
        click(prices.findViewById(R.id.talent_voice_switch));
        // The switch change reaches the server asynchronously, so the user info is polled until
        // voiceSwitch reads false.
        waitFor(() -> !RetrofitProvider.getInstance().createService(SAPI.class).getUserInfo().blockingFirst().getData().isVoiceSwitch());
        assertFalse(RetrofitProvider.getInstance().createService(SAPI.class).getUserInfo().blockingFirst().getData().isVoiceSwitch());
    }
}

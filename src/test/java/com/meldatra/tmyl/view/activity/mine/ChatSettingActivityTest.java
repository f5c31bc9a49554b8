package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.BackendStandIn;

import com.meldatra.tmyl.comm.JsonHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.vo.MsgSwitchVO;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.comm.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatSettingActivityTest {

    @After
    public void endSession() {
        signOut();
    }

    /**
     * The user is saved before the activity is built, because the screen reads it during setup.
     */
    private static ChatSettingActivity openAs(String userJson) {
        UserManager.getInstance().saveUser(JsonHelper.getInstance().getGson().fromJson(userJson, UserInfoBean.class));
        return Robolectric.buildActivity(ChatSettingActivity.class).setup().get();
    }

    /**
     * Class name of the last intent the screen started; if nothing was started,
     * getNextStartedActivity returns null and this throws.
     */
    private static String nextScreen(ChatSettingActivity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aMaleTalentSetsHisPricesAndSeesTheHundredResponses() {
        // A male with talent income: the hundred-responses row shows and the greeting row is
        // hidden.
        ChatSettingActivity screen = openAs("{\"id\":\"1\",\"token\":\"t\",\"gender\":\"MALE\",\"enableTalentIncome\":true}");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_hundredres).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_hail_set).getVisibility());

        click(screen.findViewById(R.id.btn_chat_price));
        // Men go to the talent price screen.
        assertEquals(TalentPriceSettingActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void aWomanWithoutInteractionAbilityIsSentToTheTalentCheck() {
        // A woman with abilityInteract left out of the JSON.
        ChatSettingActivity screen = openAs("{\"id\":\"2\",\"token\":\"t\",\"gender\":\"FEMALE\",\"enableTalentIncome\":true}");
        assertEquals(View.GONE, screen.findViewById(R.id.btn_hundredres).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_video_cover).getVisibility());

        click(screen.findViewById(R.id.btn_chat_price));
        // Without the interaction ability, the price row sends her to the talent check.
        assertEquals(TalentAuthActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void aWomanWithInteractionAbilityOpensHerOwnPriceScreenAndGreetings() {
        ChatSettingActivity screen = openAs("{\"id\":\"3\",\"token\":\"t\",\"gender\":\"FEMALE\",\"abilityInteract\":true,"
                + "\"enableTalentIncome\":true}");
        click(screen.findViewById(R.id.btn_chat_price));
        // With abilityInteract true she gets the female price screen and can reach greeting
        // settings.
        assertEquals(FemaleTalentPriceSettingActivity.class.getName(), nextScreen(screen));
        click(screen.findViewById(R.id.btn_hail_set));
        assertEquals(GreetingSettingsActivity.class.getName(), nextScreen(screen));
    }

    /** The switches dialog that the row opens: its title, then a tap on one switch, answered by the server. */
    private static String switchOn(ChatSettingActivity screen, int row, int toggle) {
        click(screen.findViewById(row));
        // Runs pending main-thread work so that the dialog fragment is committed and its view
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        // Both rows open their dialog under the same tag "link_assistant".
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("link_assistant")).getView();
        CompoundButton button = dialog.findViewById(toggle);
        click(button);
        // The test treats the switch becoming enabled again as the server's answer, and only then
        // checks that it stayed on.
        waitFor(button::isEnabled);
        assertTrue(button.isChecked());
        // Returns the dialog's title text, which the caller compares with the row it tapped.
        return ((TextView) dialog.findViewById(R.id.link_assistant_content)).getText().toString();
    }

    @Test
    public void theConnectionAssistantAndFollowRadarRowsOpenTheirSwitchesWhichTheServerKeeps() throws Exception {
        // Local to this test; the finally block stops it even if an assertion fails.
        BackendStandIn backend = BackendStandIn.start();
        try {
            signIn(backend, "13800006601", "Sam", Gender.MALE);
            ChatSettingActivity screen = Robolectric.buildActivity(ChatSettingActivity.class).setup().get();
            assertEquals("Connection assistant", switchOn(screen, R.id.btn_link_assistant, R.id.link_assistant_remind));
            // In the follow radar dialog the stealth toggle is the one turned on.
            assertEquals("Follow radar", switchOn(screen, R.id.btn_follow_radar, R.id.link_assistant_stealth));

            // Read fresh from the server, not from the cached user.
            MsgSwitchVO kept = RetrofitProvider.getInstance().createService(SAPI.class).getUserInfo().blockingFirst().getData().getMsgSwitch();
            assertTrue(kept.isConnection_remind() && kept.isFollow_stealth());
            // Of the four flags, only the two toggled switches are on.
            assertFalse(kept.isConnection_stealth() || kept.isFollow_remind());
        } finally {
            backend.stop();
        }
    }
}

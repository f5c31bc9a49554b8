package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.meldatra.tmyl.comm.JsonHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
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

    private static ChatSettingActivity openAs(String userJson) {
        UserManager.getInstance().saveUser(JsonHelper.getInstance().getGson().fromJson(userJson, UserInfoBean.class));
        return Robolectric.buildActivity(ChatSettingActivity.class).setup().get();
    }

    private static String nextScreen(ChatSettingActivity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aMaleTalentSetsHisPricesAndSeesTheHundredResponses() {
        ChatSettingActivity screen = openAs("{\"id\":\"1\",\"token\":\"t\",\"gender\":\"MALE\",\"enableTalentIncome\":true}");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_hundredres).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_hail_set).getVisibility());

        click(screen.findViewById(R.id.btn_chat_price));
        assertEquals(TalentPriceSettingActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void aWomanWithoutInteractionAbilityIsSentToTheTalentCheck() {
        ChatSettingActivity screen = openAs("{\"id\":\"2\",\"token\":\"t\",\"gender\":\"FEMALE\",\"enableTalentIncome\":true}");
        assertEquals(View.GONE, screen.findViewById(R.id.btn_hundredres).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_video_cover).getVisibility());

        click(screen.findViewById(R.id.btn_chat_price));
        assertEquals(TalentAuthActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void aWomanWithInteractionAbilityOpensHerOwnPriceScreenAndGreetings() {
        ChatSettingActivity screen = openAs("{\"id\":\"3\",\"token\":\"t\",\"gender\":\"FEMALE\",\"abilityInteract\":true,"
                + "\"enableTalentIncome\":true}");
        click(screen.findViewById(R.id.btn_chat_price));
        assertEquals(FemaleTalentPriceSettingActivity.class.getName(), nextScreen(screen));
        click(screen.findViewById(R.id.btn_hail_set));
        assertEquals(GreetingSettingsActivity.class.getName(), nextScreen(screen));
    }
}

package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.openFromMineTab;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStandIn;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.RetrofitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatChargingSettingsActivityTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start();
        // The flag is set on the signed-in user's id before the user info is fetched below.
        backend.accounts.useOldPriceVersionForTest(signIn(backend, "13800006401", "Cora", Gender.FEMALE).getId());
        // Replaces the cached user with the server's copy; without this the cache would still hold
        // the user as it was at sign-in, before the flag.
        UserManager.getInstance().saveUser(RetrofitProvider.getInstance().createService(SAPI.class).getUserInfo().blockingFirst().getData());
    }

    @After
    public void stop() {
        backend.stop();
        signOut();
    }

    /**
     * Enters a price and taps a save button. The toast is reset first, so the wait ends only on a
     * toast raised by this save.
     */
    private static void save(ChatChargingSettingsActivity screen, int field, String price, int button) {
        ((EditText) screen.findViewById(field)).setText(price);
        ShadowToast.reset();
        click(screen.findViewById(button));
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void aWomanOnTheOlderPriceVersionSetsHerVoiceAndVideoPricesWithinTheAllowedRange() {
        ChatChargingSettingsActivity screen = (ChatChargingSettingsActivity) openFromMineTab("聊天价格设置");
        TextView scope = screen.findViewById(R.id.charging_video_scope);
        // The range text is filled in once the scope loads.
        waitFor(() -> scope.length() > 0);
        assertEquals("From 10 to 200 coins a minute; last week's average 60", scope.getText().toString());

        ((EditText) screen.findViewById(R.id.charging_voice_locked)).setText("40");
        save(screen, R.id.charging_voice_price, "50", R.id.charging_voice_save);
        assertEquals(screen.getString(R.string.price_saved), ShadowToast.getTextOfLatestToast());
        // 500 is above the 200 maximum, so the save is refused with the range message.
        save(screen, R.id.charging_video_price, "500", R.id.charging_video_save);
        assertEquals("a price is from 10 to 200 coins a minute", ShadowToast.getTextOfLatestToast());
        // 80 lies within 10 to 200. No toast text is checked here; the server read below confirms
        // the save.
        save(screen, R.id.charging_video_price, "80", R.id.charging_video_save);

        SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
        PriceScopeResponse voice = api.getVoicePriceScope().blockingFirst().getData();
        assertEquals(50, voice.getPrice());
        // The locked price is an Integer, hence the boxed expected value.
        assertEquals(Integer.valueOf(40), voice.getLockedPrice());
        assertEquals(80, api.getVideoPriceScope().blockingFirst().getData().getPrice());
    }
}

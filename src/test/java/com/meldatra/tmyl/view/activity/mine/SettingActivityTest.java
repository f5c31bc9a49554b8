package com.meldatra.tmyl.view.activity.mine;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import backend.BackendStandIn;

import java.io.File;
import java.nio.file.Files;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.NonageModeRequest;
import com.meldatra.tmyl.data.SafetyCenterModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
        signIn(backend, "13800005501", "Young", Gender.MALE);
    }

    @After
    public void stopBackend() {
        backend.stop();
        signOut();
    }

    private static String teenageState() {
        TextView state = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.setting_teenage);
        waitFor(() -> state.getText().length() > 0);
        return state.getText().toString();
    }

    @Test
    public void teenageModeTurnedOnWithAPasswordShowsInSettingsUntilTheSamePasswordTurnsItOff() {
        SafetyCenterModel model = new SafetyCenterModel();
        assertEquals("Teenage mode off", teenageState());

        model.teenageModeControl(new NonageModeRequest("2580", NonageModeRequest.Action.SETTING)).blockingFirst();
        assertEquals("Teenage mode on", teenageState());

        assertEquals("wrong password",
                model.teenageModeControl(new NonageModeRequest("1111", NonageModeRequest.Action.CANCEL)).blockingFirst().getMsg());
        assertEquals("Teenage mode on", teenageState());
        model.teenageModeControl(new NonageModeRequest("2580", NonageModeRequest.Action.CANCEL)).blockingFirst();
        assertEquals("Teenage mode off", teenageState());
    }

    @Test
    public void clearingTheCacheDeletesItsFilesAndShowsWhatIsLeft() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/one.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        TextView size = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.setting_cache);
        waitFor(() -> size.getText().toString().endsWith("KB"));
        assertEquals("2.00KB", size.getText().toString());

        click(size);
        waitFor(() -> "0B".contentEquals(size.getText()));

        assertEquals("0B", size.getText().toString());
        assertFalse(cached.exists());
    }
}

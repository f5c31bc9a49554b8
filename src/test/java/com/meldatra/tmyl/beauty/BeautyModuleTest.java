package com.meldatra.tmyl.beauty;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.clickText;
import static com.meldatra.tmyl.Session.next;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static com.meldatra.tmyl.Session.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import backend.BackendStandIn;

import com.comm.lib.util.FileUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.DynamicLoadManager;
import com.meldatra.tmyl.view.activity.MainActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class BeautyModuleTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // signOut destroys the screens this test opened through Session and clears the session
        // user, so nothing carries into the next test.
        signOut();
    }

    /**
     * The qualifiers give the simulated screen a width of 411dp and a height of 891dp.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aHostsBeautySettingsOpenOnceTheAppHasDownloadedTheModuleAndACutShortOneIsDownloadedAgain() {
        Context app = RuntimeEnvironment.getApplication();
        // a phone's free storage, which the downloader checks before it writes (Robolectric's StatFs reports none)
        ShadowStatFs.registerStats(app.getFilesDir(), 1000, 1000, 1000);
        backend.approveAnchorForTest(signIn(backend, "13800039401", "Bella", Gender.FEMALE).getId());
        BeautyModule beauty = DynamicLoadManager.getInstance().getBeautyModule();
        // The unpacked native library file, checked alongside isSdkReady as proof the SDK files
        // are in place.
        File lib = new File(beauty.getLibsPath(), "libnama.so");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.main_tab_mine));
        // the download the app's start began, from the stand-in's object store, and the host's menu
        waitFor(() -> beauty.isSdkReady() && withText(main.getWindow().getDecorView(), "美颜设置") != null);
        // Session.waitFor gives up silently after its rounds, so the condition is asserted again
        // here.
        assertTrue(beauty.isSdkReady() && lib.exists());
        clickText(main.getWindow().getDecorView(), "美颜设置");
        // next builds the screen the click started and registers it so that signOut destroys it.
        Activity settings = next(main);
        assertNotNull(withText(settings.getWindow().getDecorView(), "Smoothing"));

        // unpacking cut short (the zip without the SDK): the next start (App.onCreate) downloads it again
        FileUtil.deleteDir(new File(beauty.getAssetsPath()).getParentFile());
        // Re-running init stands for a fresh app start reading the module's files.
        DynamicLoadManager.getInstance().init(app);
        BeautyModule again = DynamicLoadManager.getInstance().getBeautyModule();
        // Straight after init the deleted files leave the module unready.
        assertFalse(again.isSdkReady());
        waitFor(again::isSdkReady);
        assertTrue(again.isSdkReady() && lib.exists());
        // No wait here: the files are already in place, so readiness must hold as soon as init
        // returns.
        DynamicLoadManager.getInstance().init(app);
        assertTrue(DynamicLoadManager.getInstance().getBeautyModule().isSdkReady()); // from the files, at once
    }
}

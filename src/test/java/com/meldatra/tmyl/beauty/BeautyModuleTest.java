package com.meldatra.tmyl.beauty;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeautyModuleTest {

    @Test
    public void aHalfDownloadIsClearedAndOnlyAFullCacheMakesTheBeautyReady() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BeautyModule beauty = new BeautyModule();
        File sdkDir = new File(beauty.getAssetsPath()).getParentFile();
        File zip = new File(sdkDir.getPath() + ".zip");
        sdkDir.getParentFile().mkdirs();
        assertTrue(zip.createNewFile());

        assertFalse(beauty.initFromCache(app));
        assertFalse(beauty.isSdkReady());
        assertFalse(zip.exists());

        assertTrue(zip.createNewFile() && new File(beauty.getLibsPath()).mkdirs());
        assertTrue(beauty.initFromCache(app));
        assertTrue(beauty.isSdkReady());
    }
}

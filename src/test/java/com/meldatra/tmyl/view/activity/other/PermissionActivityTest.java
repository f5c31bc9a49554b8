package com.meldatra.tmyl.view.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import backend.BackendStandIn;

import com.comm.lib.storage.SharedPrefsHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.view.widget.dialog.PrivacyAgreeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private static final String AGREED = "sp.permission.agree";

    @Test
    public void aFirstLaunchAsksForConsentAndAgreeingStoresItAndOpensSplash() {
        SharedPrefsHelper.getInstance().putBoolean(AGREED, false);
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyAgreeDialog && consent.isShowing());
        assertNull(shadowOf(gate).peekNextStartedActivity());

        consent.findViewById(R.id.dialog_permission_agree_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SharedPrefsHelper.getInstance().getBoolean(AGREED, false));
        assertEquals(SplashActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void refusingStoresNothingAndOpensNoSplash() {
        SharedPrefsHelper.getInstance().putBoolean(AGREED, false);
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_permission_agree_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SharedPrefsHelper.getInstance().getBoolean(AGREED, false));
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void aStoredConsentGoesStraightToSplashWithoutTheDialog() {
        SharedPrefsHelper.getInstance().putBoolean(AGREED, true);
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SplashActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAgreementLinkOpensThePageThatTheServerNamesAndKeepsTheDialog() throws Exception {
        BackendStandIn backend = BackendStandIn.start();
        try {
            SharedPrefsHelper.getInstance().putBoolean(AGREED, false);
            PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog consent = ShadowDialog.getLatestDialog();

            consent.findViewById(R.id.dialog_permission_privacy2).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = shadowOf(gate).getNextStartedActivity();
            assertEquals(Privacy.Register, page.getSerializableExtra("privacy"));
            PrivacyActivity policy = Robolectric.buildActivity(PrivacyActivity.class, page).setup().get();
            WebView web = policy.findViewById(R.id.commbrowser_webview);
            for (int i = 0; i < 100 && shadowOf(web).getLastLoadedUrl() == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(backend.url() + "page/agreement", shadowOf(web).getLastLoadedUrl());
            assertTrue(consent.isShowing());
        } finally {
            backend.stop();
        }
    }
}

/*
 * Checks ActivityRouter.openBrowser. A full link starts CommBrowserActivity, which loads that page
 * in its WebView; a bare path gets the app's web host prefixed and the action-bar flag passed
 * along; an empty link starts nothing.
 */
package com.meldatra.tmyl.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.meldatra.tmyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityRouterTest {

    @Test
    public void aWebLinkOpensTheInAppBrowserOnThatPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.openBrowser(host, "Event", "http://127.0.0.1:9/api/2/page/event", true);

        Intent opened = shadowOf(host).getNextStartedActivity();
        // The started intent is fed to a real CommBrowserActivity to see which URL its WebView
        // actually loads.
        CommBrowserActivity browser = Robolectric.buildActivity(CommBrowserActivity.class, opened).setup().get();
        WebView page = browser.findViewById(R.id.commbrowser_webview);
        assertEquals("http://127.0.0.1:9/api/2/page/event", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aPathIsCompletedWithTheWebHostAndAnEmptyLinkOpensNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.openBrowser(host, "Share", "/web/v1/share/index/abc", false);
        Intent opened = shadowOf(host).getNextStartedActivity();
        // The path is joined onto the configured web host, and the false action-bar argument
        // arrives as the isActionbarEnable extra.
        assertEquals("https://app.example:8443/web/v1/share/index/abc", opened.getStringExtra("url"));
        assertEquals(false, opened.getBooleanExtra("isActionbarEnable", true));

        ActivityRouter.openBrowser(host, "Empty", "", true);
        // An empty link starts no activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}

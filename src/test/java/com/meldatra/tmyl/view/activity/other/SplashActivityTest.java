/*
 * Launches SplashActivity under Robolectric and expects it to show a refusal dialog with a fixed
 * message instead of routing anywhere. hasText searches the dialog's view tree for that message.
 */
package com.meldatra.tmyl.view.activity.other;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void anUnverifiedSignatureShowsTheRefusalAndRoutesNowhere() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper lets posted work run, so the dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal != null && refusal.isShowing());
        assertTrue(hasText(refusal.getWindow().getDecorView(), "app has hacked,force close by self!"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Depth-first search: a TextView matches when its text is equal, and a ViewGroup matches when
     * any descendant does. contentEquals compares CharSequence content, so styled text still
     * matches.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

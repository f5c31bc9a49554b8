/*
 * Checks two steps of anchor verification, each hosted alone in a bare FragmentActivity: tapping a
 * step's record key must start the system capture intent, and the captured Uri returned to the
 * fragment must become the host activity's result. record builds the host with the app theme, adds
 * the step, taps the key, checks the started intent's action, feeds back a RESULT_OK intent
 * carrying the Uri, and returns the host's shadow. Each test grants the permissions first, since
 * it expects the tap to start the capture intent.
 */
package com.meldatra.tmyl.view.fragment.auth;

import static com.meldatra.tmyl.Session.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meldatra.tmyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** No screen of the app hosts the anchor verification steps, so each is hosted here as its screen would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AnchorAuthStepsTest {

    /**
     * Takes the step, its record key's id, the capture action that the key should start and the
     * Uri to return; the returned shadow exposes the result that the step sets on its host.
     */
    private ShadowActivity record(Fragment step, int button, String action, Uri recorded) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity has no app theme, so it is set before the step's layout
        // inflates.
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, step).commitNow();
        click(host.findViewById(button));
        ShadowActivity shadow = shadowOf(host);
        Intent started = shadow.getNextStartedActivity();
        // Fails at once if the key started something other than the expected capture action.
        assertEquals(action, started.getAction());
        // The Uri is returned as the intent's data, as a capture app would return it.
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().setData(recorded));
        return shadow;
    }

    @Test
    public void theRecordedVideoIsTheVideoStepsResult() {
        // Camera, microphone and storage are granted for the video step, whose tap is expected to
        // start the capture straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Uri video = Uri.parse("content://media/external/video/media/7");
        ShadowActivity host = record(new AnchorAuthStep3NewFragment(), R.id.anchorauthstep3_record,
                MediaStore.ACTION_VIDEO_CAPTURE, video);
        assertEquals(Activity.RESULT_OK, host.getResultCode());
        // The step must finish its host with RESULT_OK and put the recorded Uri under the "video"
        // extra.
        assertEquals(video, host.getResultIntent().getParcelableExtra("video"));
    }

    @Test
    public void theRecordedVoiceIsTheVoiceStepsResult() {
        // Only the microphone is granted for the voice step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Uri voice = Uri.parse("content://media/external/audio/media/5");
        ShadowActivity host = record(new AnchorAuthStep5Fragment(), R.id.anchorauthstep5_record,
                MediaStore.Audio.Media.RECORD_SOUND_ACTION, voice);
        assertEquals(Activity.RESULT_OK, host.getResultCode());
        // The voice Uri comes back under the "voice" extra.
        assertEquals(voice, host.getResultIntent().getParcelableExtra("voice"));
    }
}

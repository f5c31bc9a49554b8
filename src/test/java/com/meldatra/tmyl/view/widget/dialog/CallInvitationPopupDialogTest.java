/*
 * Checks that a call invitation popup shown over the main screen puts the audio into communication
 * mode while it rings. It also checks that closing the popup returns the mode, the speakerphone
 * and the voice call volume to what they were. A test backend is started before the test and
 * stopped, with a sign-out, after it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import static com.meldatra.tmyl.Session.click;
import static com.meldatra.tmyl.Session.open;
import static com.meldatra.tmyl.Session.signIn;
import static com.meldatra.tmyl.Session.signOut;
import static com.meldatra.tmyl.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.media.AudioManager;

import backend.BackendStandIn;

import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.TestUsers;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.message.content.CallInvitationPopupMsg;
import com.meldatra.tmyl.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CallInvitationPopupDialogTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        // Each test gets its own backend; every media source is then reported as a 3000 ms clip,
        // so the ringtone can be prepared.
        backend = BackendStandIn.start();
        // The ringtone plays as the device's player would play it.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void stop() {
        backend.stop();
        signOut();
    }

    @Test
    public void closingTheRingingPopupGivesTheAudioSettingsBack() {
        signIn(backend, "13800004301", "Leo", Gender.MALE);
        // The sender is a second registered account, so the popup's senderId names a real user.
        String ann = TestUsers.register(backend, "13800004302", "Ann", "FEMALE").getId();
        MainActivity main = open(MainActivity.class);
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        // Volume 2 is the value the popup must give back after it closes.
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 2, 0);
        CallInvitationPopupDialog popup = new CallInvitationPopupDialog();
        // The invitation is built from JSON as the message would carry it, and is set before show.
        popup.setInvitation(new Gson().fromJson("{\"senderId\":\"" + ann + "\",\"senderName\":\"Ann\",\"senderAge\":24,"
                + "\"callType\":\"VOICE_CALL\",\"callPrice\":\"20\",\"exDesc\":\"Hi\",\"inviteWaitTime\":30}", CallInvitationPopupMsg.class));
        popup.show(main.getSupportFragmentManager(), "call_invitation");
        waitFor(() -> popup.getView() != null);
        // While the popup rings, the audio mode is MODE_IN_COMMUNICATION.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());

        click(popup.getView().findViewById(R.id.call_invitation_close));
        // Dismissal is asynchronous, so the test waits until the popup is no longer added.
        waitFor(() -> !popup.isAdded());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }
}

/*
 * Lets the user record a voice introduction and hands it to the host activity. A tap on the record
 * button goes through AnchorAuthStep5PermissionHelper. requestPermission then launches the system
 * sound recorder under request code 5. onActivityResult turns a returned recording Uri into the
 * host's OK result and finishes the host.
 */
package com.meldatra.tmyl.view.fragment.auth;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;

/**
 * Anchor verification, the voice step: with the microphone allowed, the sound recorder records
 * the voice introduction, which is handed to the host screen as its result ("voice") and closes it.
 */
public class AnchorAuthStep5Fragment extends BaseFragment {
    /**
     * Matches the recorder launched in requestPermission to the check in onActivityResult.
     */
    static final int REQUEST_AUDIO = 5;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_auth_step5;
    }

    @OnClick(R.id.anchorauthstep5_record)
    public void onViewClicked(View view) {
        AnchorAuthStep5PermissionHelper.requestAudioPermission(this);
    }

    void requestPermission() {
        // Launches the recorder rather than asking for a permission; the recording's Uri comes
        // back as the result intent's data.
        startActivityForResult(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), REQUEST_AUDIO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recording, a missing data intent or Uri, or another request code ends here
        // with no result set.
        if (requestCode != REQUEST_AUDIO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The result is set before finish so the host's starter receives the Uri under "voice".
        requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("voice", data.getData()));
        requireActivity().finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results go to the helper, which can then call back into this
        // fragment.
        AnchorAuthStep5PermissionHelper.onAudioPermissionResult(this, requestCode, grantResults);
    }
}

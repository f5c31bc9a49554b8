/*
 * Lets the user record a verification video and hands it to the host activity. A tap on the record
 * button goes through AnchorAuthStep3PermissionHelper. onPermissionsGranted then launches the
 * system video capture under request code 3. onActivityResult turns a returned video Uri into the
 * host's OK result and finishes the host. Denied and never-ask-again cases are passed to
 * PermissionHelper with the video permission set.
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
import com.meldatra.tmyl.comm.CallPermissions;
import com.meldatra.tmyl.comm.helper.PermissionHelper;

/**
 * Anchor verification, the video step: with camera, microphone and storage allowed, the camera
 * records the verification video, which is handed to the host screen as its result ("video") and
 * closes it.
 */
public class AnchorAuthStep3NewFragment extends BaseFragment {
    /**
     * Ties the capture launched in onPermissionsGranted to the check in onActivityResult, which
     * ignores results under any other code.
     */
    static final int REQUEST_VIDEO = 3;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_auth_step3_new;
    }

    @OnClick(R.id.anchorauthstep3_record)
    public void onViewClicked(View view) {
        // The tap never opens the camera itself; the permission answer returns through
        // onRequestPermissionsResult to the same helper.
        AnchorAuthStep3PermissionHelper.requestCameraPermissions(this);
    }

    void onPermissionsGranted() {
        // No output location is given, so the recorded clip's Uri is read from the result intent's
        // data.
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, a result with no data or no Uri, or another request code leaves the
        // host screen open with no result set.
        if (requestCode != REQUEST_VIDEO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The result is set before finish so the starter of the host activity receives the Uri
        // under "video".
        requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("video", data.getData()));
        requireActivity().finish();
    }

    void onPermissionDenied() {
        PermissionHelper.onPermissionDenied(requireActivity(), CallPermissions.VIDEO_PERMISSIONS, false);
    }

    void onNeverAskAgain() {
        PermissionHelper.showPermissionDialog(requireActivity(), CallPermissions.VIDEO_PERMISSIONS, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are forwarded; the permission names are not
        // passed on.
        AnchorAuthStep3PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}

/*
 * Activity shown as a dialog that stays open until location services are on and fine-location
 * permission is granted. Its one button fixes the first missing condition it finds. onResume
 * checks both again each time the user comes back from settings or the permission prompt, and it
 * closes the activity once both hold.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.Manifest.permission;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import butterknife.OnClick;

import com.comm.lib.view.base.BaseActivity;
import com.permissions.util.PermissionUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.PermissionChecker;

public class LocRequireDialog extends BaseActivity {

    /**
     * Skips the first onResume, because initView has just run the same check.
     */
    private boolean resumedOnce;
    private boolean gpsEnabled;
    private boolean permissionGranted;

    @OnClick({R.id.locrequire_open})
    public void onClick() {
        // Location services are handled first; the permission request comes only once they are on.
        if (!gpsEnabled) {
            PermissionChecker.openLocationSettings(getActivity());
        } else if (!permissionGranted) {
            PermissionUtils.requestPermission(this, permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_locrequire;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Orientation is locked to portrait on every API level except 26 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Touches outside the window do not close it.
        setFinishOnTouchOutside(false);
        refreshPermissions();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-check when coming back from the settings screen or the permission prompt
        if (resumedOnce) {
            refreshPermissions();
            if (gpsEnabled && permissionGranted) {
                finish();
            }
        }
        resumedOnce = true;
    }

    private void refreshPermissions() {
        gpsEnabled = PermissionChecker.isLocationEnabled(getActivity());
        permissionGranted = PermissionUtils.hasPermission(getActivity(), permission.ACCESS_FINE_LOCATION);
    }
}

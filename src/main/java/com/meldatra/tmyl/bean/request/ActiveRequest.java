/*
 * Extends BaseRequest with a fixed array of four permission names, an initially empty granted list
 * and the logged-in user's id.
 */
package com.meldatra.tmyl.bean.request;

import android.Manifest;

import com.meldatra.tmyl.comm.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ActiveRequest extends BaseRequest {
    private String[] requestPermission = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO};
    private List<String> grantedPermission = new ArrayList<>();
    private String uid;

    /**
     * Reads the user id only when UserManager reports a login, so uid stays null for a guest.
     * BaseRequest's field initializers have already run before this body starts.
     */
    public ActiveRequest() {
        if (UserManager.getInstance().isLogin()) {
            this.uid = UserManager.getInstance().getUserInfo().getId();
        }
    }
}

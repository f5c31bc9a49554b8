package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Uploading an avatar.
 */
public class UploadHeadPicActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_head_pic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_upload_head_pic);
    }
}

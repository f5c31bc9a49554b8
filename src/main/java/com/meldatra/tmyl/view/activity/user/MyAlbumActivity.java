package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * My album.
 */
public class MyAlbumActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_album;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_my_album);
    }
}

package com.meldatra.tmyl.view.activity.home;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Searching users.
 */
public class SearchUserActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_search_user);
    }
}

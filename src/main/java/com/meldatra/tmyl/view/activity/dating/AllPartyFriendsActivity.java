package com.meldatra.tmyl.view.activity.dating;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * All my party friends.
 */
public class AllPartyFriendsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_all_party_friends;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_all_party_friends);
    }
}

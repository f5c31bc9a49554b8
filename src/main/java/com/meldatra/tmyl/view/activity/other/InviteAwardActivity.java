/*
 * Shows the invite-award layout with its page title; nothing is loaded or bound here.
 */
package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Invitation awards.
 */
public class InviteAwardActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_award;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_invite_award);
    }
}

package com.meldatra.tmyl.view.activity.auth;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Binding a teacher (mentor) to the anchor account.
 */
public class BindingTeacherActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_teacher;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_binding_teacher);
    }
}

package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * A family's page ("familyId" extra; "userId" names the member who opened it, if any).
 */
public class FamilyDetailActivity extends BaseActivity {
    protected String familyId;
    protected String userId;

    public static void start(Context context, String familyId, String userId) {
        Intent intent = new Intent(context, FamilyDetailActivity.class);
        intent.putExtra("familyId", familyId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_family_detail);
        familyId = getIntent().getStringExtra("familyId");
        userId = getIntent().getStringExtra("userId");
    }
}

/*
 * Shows the call-end layout with its page title and keeps the callId extra in a protected field.
 * start() is the helper that puts that id into the intent.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Shown when a call has ended ("callId" extra).
 */
public class CallEndActivity extends BaseActivity {
    protected String callId;

    public static void start(Context context, String callId) {
        Intent intent = new Intent(context, CallEndActivity.class);
        intent.putExtra("callId", callId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_end;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_call_end);
        // Null if the intent carries no callId extra. Nothing else in this class reads the field.
        callId = getIntent().getStringExtra("callId");
    }
}

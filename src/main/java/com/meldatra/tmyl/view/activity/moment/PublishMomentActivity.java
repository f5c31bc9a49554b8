package com.meldatra.tmyl.view.activity.moment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Publishing a moment, under a topic when "topicId" is given.
 */
public class PublishMomentActivity extends BaseActivity {
    protected String topicId;
    protected String topicTitle;

    public static void startWithTopic(Context context, String topicId, String topicTitle) {
        Intent intent = new Intent(context, PublishMomentActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicTitle", topicTitle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_moment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_publish_moment);
        topicId = getIntent().getStringExtra("topicId");
        topicTitle = getIntent().getStringExtra("topicTitle");
    }
}

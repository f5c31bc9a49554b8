package com.meldatra.tmyl.view.activity.message;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.SConversationFragment;

/**
 * One-to-one chat. Opened through the conversation URI that RongCloudManager builds
 * (rong://package/conversation/private?targetId=..&title=..), which it hands to the chat fragment;
 * the title is the other user's name, or the remark I gave the user.
 */
public class ConversationActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without a conversation URI there is no chat to show, so the screen closes at once.
        Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        setPageTitle(uri.getQueryParameter("title"));
        // On recreation the fragment manager brings back the chat fragment itself, so adding one
        // here would stack a second.
        if (savedInstanceState == null) {
            SConversationFragment fragment = new SConversationFragment();
            fragment.setUri(uri);
            getSupportFragmentManager().beginTransaction().replace(R.id.conversation_content, fragment).commit();
        }
    }

    /** The remark I gave the other user, shown as the title when there is one. */
    public void showRemark(String remark) {
        if (!TextUtils.isEmpty(remark)) {
            setPageTitle(remark);
        }
    }
}

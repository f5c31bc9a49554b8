package com.meldatra.tmyl.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.message.MessageListFragment;

import io.rong.imlib.model.Conversation;

/**
 * The conversation list as a floating panel over a room; a conversation opened from it opens as
 * a floating chat too (RongCloudManager checks for this screen).
 */
public class FloatMessageActivity extends BaseActivity {
    public static void start(Context context) {
        // Starts the screen from any context with a plain intent that carries no extras.
        context.startActivity(new Intent(context, FloatMessageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate, so the style is already in effect for everything the base
        // onCreate does.
        applyFloatWindowStyle();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_float_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment already added, and adding it again would stack a second list.
        if (savedInstanceState == null) {
            MessageListFragment fragment = new MessageListFragment();
            fragment.setUri(Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false").build());
            getSupportFragmentManager().beginTransaction().replace(R.id.float_message_content, fragment).commit();
        }
    }
}

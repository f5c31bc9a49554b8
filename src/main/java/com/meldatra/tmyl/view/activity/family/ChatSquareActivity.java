/*
 * Hosts a RongCloud ConversationFragment inside a screen with its own back button and title.
 * initView attaches or reuses the fragment, then posts the title taken from the intent's data.
 * Title updates always go through the main-thread handler, so postTitle can be called from any
 * thread. When the activity is finally destroyed, any audio playing through the shared
 * AudioPlayManager is stopped.
 */
package com.meldatra.tmyl.view.activity.family;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import io.rong.imkit.fragment.ConversationFragment;

import io.rong.imkit.manager.AudioPlayManager;

import top.androidman.SuperRelativeLayout;

public class ChatSquareActivity extends BaseActivity {

    @BindView(R.id.chatsquare_actionbar)
    SuperRelativeLayout conversationActionbar;
    @BindView(R.id.conversation_back)
    ImageView conversationBack;
    @BindView(R.id.chatsquare_title)
    TextView chatsquareTitle;

    @OnClick(R.id.conversation_back)
    public void onClick() {
        goBack();
    }

    public void postTitle(final String titleString) {
        MainThreadPoster.getHandler().post(() -> setChatTitle(titleString));
    }

    private void setChatTitle(String titleString){
        // Null or empty titles are ignored and the previous text stays. The null check covers a
        // post that runs after the views were unbound.
        if (!TextUtils.isEmpty(titleString) && chatsquareTitle != null) {
            chatsquareTitle.setText(titleString);
        }
    }

    private ConversationFragment conversationFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chatsquare;
    }

    @Override
    public void initView(Bundle bundle) {
        addConversationFragment();
        // The group's name comes in the conversation's address, as RongCloudManager.startConversation writes it.
        postTitle(getIntent().getData() == null ? null : getIntent().getData().getQueryParameter("title"));
    }

    // Reuses the fragment restored by the FragmentManager, otherwise adds a new one
    private void addConversationFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(ConversationFragment.class.getCanonicalName());
        if (fragment != null) {
            conversationFragment = (ConversationFragment) fragment;
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.show(conversationFragment);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            conversationFragment = new ConversationFragment();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            // The canonical class name is the tag that findFragmentByTag looks up, which lets a
            // recreated activity find this instance.
            fragmentTransaction.add(R.id.conversation, conversationFragment,
                    ConversationFragment.class.getCanonicalName());
            // commitAllowingStateLoss goes through even after state has been saved, but the change
            // can then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void realOnDestroy() {
        super.realOnDestroy();
        // Stops playback from the shared player, so audio started in the chat does not keep
        // playing after the screen is gone.
        AudioPlayManager.getInstance().stopPlay();
    }
}

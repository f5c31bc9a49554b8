/*
 * Hosts the messages tab, placing a conversation-list fragment into the layout's content
 * container. The title bar's visibility and colour follow the V2 UI flag, and a custom-phone entry
 * appears only when the user has a phone number; tapping it shows the number in a dialog. An
 * AnchorReplaceEvent swaps in a fresh conversation list. Seven minutes after setup, a one-time
 * task prunes conversations in a way that depends on the user's role.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.common.LoginVersionConfig;
import com.comm.lib.bus.EventBus;
import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.rxbus.AnchorReplaceEvent;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.view.fragment.message.MessageListFragment;

import io.rong.imlib.model.Conversation;

public class V2MessageFragment extends BaseFragment {
    @BindView(R.id.messagerc_customphone)
    TextView messagercCustomphone;
    @BindView(R.id.messagerc_title)
    TextView messagercTitle;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_messagerc;
    }

    @Override
    public final void initData(Bundle bundle) {
        super.initData(bundle);
        // The title is shown only in the V2 UI, and the same flag picks its background colour on
        // the next line.
        this.messagercTitle.setVisibility(LoginVersionConfig.isV2Ui() ? View.VISIBLE : View.GONE);
        this.messagercTitle.setBackgroundColor(getResources().getColor(LoginVersionConfig.isV2Ui() ? R.color.v2_colorPrimary : R.color.colorPrimary));
        // The phone entry is hidden when the user has no custom phone number.
        this.messagercCustomphone.setVisibility(TextUtils.isEmpty(UserManager.getInstance().getUser().getCustomPhone()) ? View.GONE : View.VISIBLE);
        // Attaches the conversation list each time initData runs.
        attachConversationList();
        // 420000 ms is 7 minutes. The task runs once per initData call, on the main-thread
        // handler.
        MainThreadPoster.getHandler().postDelayed(new Runnable() {
            public void run() {
                syncRoleStatus();
            }
        }, 420000);
    }

    /**
     * Anchors have unfollowed conversations cleaned up; every other role has old conversations
     * deleted instead.
     */
    private static void syncRoleStatus() {
        if (UserManager.getInstance().getUser().getRole() == Role.ANCHOR) {
            RongCloudManager.getInstance().cleanUnfollowedConversations();
        } else {
            RongCloudManager.getInstance().deleteOldConversations();
        }
    }

    @Override
    public final void registerEvents() {
        // On each anchor-replace event, the conversation list is rebuilt.
        EventBus.subscribe(this, AnchorReplaceEvent.class, event -> onAnchorReplaced(event));
    }

    private void onAnchorReplaced(AnchorReplaceEvent anchorReplaceEvent) throws Exception {
        attachConversationList();
    }

    private void attachConversationList() {
        // The replacement goes through the activity's fragment manager into
        // R.id.messagerc_content. Each call swaps out whatever list is already there.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.messagerc_content, createConversationListFragment());
        // commitAllowingStateLoss does not throw if the activity has already saved its state, but
        // the change can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private Fragment createConversationListFragment() {
        MessageListFragment chatListFragment = new MessageListFragment();
        chatListFragment.setUri(Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon().appendPath("conversationlist").appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false").appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false").appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false").build());
        return chatListFragment;
    }

    /**
     * Opens an info dialog titled with the customphone string, showing the user's custom phone
     * number and a single close button.
     */
    @OnClick(R.id.messagerc_customphone)
    public void onViewClicked() {
        UiHelper.dialogUtil().showInfoDialog(getActivity(), getString(R.string.customphone), UserManager.getInstance().getUser().getCustomPhone(), getString(R.string.close), null);
    }
}

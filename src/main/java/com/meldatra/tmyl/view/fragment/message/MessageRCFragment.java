/*
 * Builds the message tab. It shows one of two header buttons depending on role, a child
 * conversation-list fragment configured by a URI, an optional advertising banner and an optional
 * top tip. onViewCreated chooses the header button, attaches the child list and schedules a
 * conversation cleanup that onDestroy cancels. onResume asks the presenter for the top tip, and
 * lazyInit asks it for ads. The presenter answers through showAdvertising and showTopTip.
 * showTopTip stores the tip so that a later click on the tip button can act on its type.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.comm.lib.view.base.BaseMvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.bean.vo.MsgListTopTipVO;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.CountdownTimer;
import com.meldatra.tmyl.contract.MsgListContract;
import com.meldatra.tmyl.data.AuthStatusManager;
import com.meldatra.tmyl.presenter.MsgListPresenter;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view.adapter.AdsPictureBannerHolder;
import com.meldatra.tmyl.view.widget.dialog.CountDownDialog;
import com.meldatra.tmyl.hybrid.ActivityRouter;

import io.rong.imlib.model.Conversation;

/**
 * 这里会显示最近联系人
 */
public class MessageRCFragment extends BaseMvpFragment<MsgListPresenter> implements MsgListContract.MsgListView {

    /**
     * Filled by MessageRCFragment_ViewBinding and set back to null by its unbind, so these fields
     * are usable only while the views are bound.
     */
    @BindView(R.id.messagerc_customphone)
    TextView messagercCustomphone;
    @BindView(R.id.messagerc_clear_unreceived_msg)
    ImageView messagercClearUnreceivedMsg;
    @BindView(R.id.messagerc_toptip_title)
    TextView messagercToptipTitle;
    @BindView(R.id.messagerc_toptip_btn)
    TextView messagercToptipBtn;
    @BindView(R.id.messagerc_toptip)
    LinearLayout messagercToptip;
    @BindView(R.id.messagerc_banner)
    ConvenientBanner messagercBanner;


    /**
     * Last tip passed to showTopTip. It is null until the presenter answers, which is why
     * onViewClicked checks it before reading the type.
     */
    private MsgListTopTipVO topTip;
    /**
     * Holds the delayed cleanup started in onViewCreated, so that onDestroy can cancel it.
     */
    private CountdownTimer delayedTask = new CountdownTimer();

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_messagerc;
    }

    /**
     * Delegates to the protected createPresenter, which can be overridden to supply a different
     * presenter.
     */
    @Override
    protected MsgListPresenter createPresenter2() {
        return createPresenter();
    }

    protected MsgListPresenter createPresenter() {
        return new MsgListPresenter();
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Exactly one of the two header controls is visible. The feedback entry shows for NORMAL
        // users and the clear-unreceived button for every other role. This assumes getUserInfo is
        // not null at this point.
        if (UserManager.getInstance().getUserInfo().getRole() == Role.NORMAL) {
            messagercCustomphone.setVisibility(View.VISIBLE);
            messagercClearUnreceivedMsg.setVisibility(View.GONE);
        } else {
            messagercCustomphone.setVisibility(View.GONE);
            messagercClearUnreceivedMsg.setVisibility(View.VISIBLE);
        }
        addConversationFragment();
        //延迟420毫秒之后再清理会话
        delayedTask.start(420, MessageRCFragment::refreshChatState);

    }

    /**
     * Static, so the scheduled callback captures no reference to the fragment. The timer's
     * argument is ignored. Nothing happens when logged out. Anchors go through
     * cleanUnfollowedConversations and every other user through deleteOldConversations.
     */
    private static void refreshChatState(long l) {
        if (UserManager.getInstance().isLoggedIn()) {
            if (UserManager.getInstance().getUserInfo().isAnchor()) {
                RongCloudManager.getInstance().cleanUnfollowedConversations();
            } else {
                RongCloudManager.getInstance().deleteOldConversations();
            }
        }
    }

    /**
     * Adds a new MessageListFragment into messagerc_content each time it is called. It is called
     * once per onViewCreated.
     */
    private void addConversationFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.messagerc_content, createConversationFragment());
        // commitAllowingStateLoss does not throw if the host state was already saved. The cost is
        // that this add can be lost if that state is later restored.
        transaction.commitAllowingStateLoss();

    }

    private Fragment createConversationFragment() {
        Fragment conversationListFragment = new MessageListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//过滤不支持会话类型，true显示，false不显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统
                .build();
        ((MessageListFragment) conversationListFragment).setUri(uri);
        return conversationListFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume. Only unverified female guests request the tip, so once
        // verification succeeds the next resume hides it. Everyone else has it hidden.
        if (UserManager.getInstance().getUserInfo().isFemaleGuest() && !UserManager.getInstance().getUserInfo().isAuth()) {
            presenter.loadTopTip();
        } else {
            messagercToptip.setVisibility(View.GONE);
        }
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // Ads are requested here rather than in onResume. The result arrives in showAdvertising.
        presenter.loadAdvertising();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        delayedTask.cancel();
    }

    @SingleClick
    @OnClick({R.id.messagerc_customphone, R.id.messagerc_clear_unreceived_msg, R.id.messagerc_toptip_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.messagerc_customphone:
                AuthStatusManager.getInstance().openFeedback(getActivity());
                break;
            case R.id.messagerc_clear_unreceived_msg:
                // The dialog runs a countdown of 3. Only confirming deletes unreceived messages,
                // and cancelling does nothing.
                UiHelper.getInstance().showCountDownDialog(getActivity(), getString(R.string.notice), getString(R.string.hint3_del_msg_record), 3, true, new CountDownDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(View view) {
                        RongCloudManager.getInstance().deleteUnreceivedMessages();
                    }

                    @Override
                    public void onCancel(View view) {
                    }
                });

                break;
            case R.id.messagerc_toptip_btn:
                // topTip is null until showTopTip runs. Only REAL_VERIFY has an action; any other
                // type leaves the click without effect.
                if (topTip != null && topTip.getType() != null) {
                    switch (topTip.getType()) {
                        case REAL_VERIFY:
                            HeadAuth1Activity.start(getActivity());        //去实名认证
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void showAdvertising(final AdvertisingVO vo) {
        // The banner appears only when the flag is on and the picture list has at least one entry.
        // A null or empty list hides it.
        if (vo.isShow() && vo.getAdsPictures() != null && vo.getAdsPictures().size() > 0) {
            messagercBanner.setVisibility(View.VISIBLE);
            messagercBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                        @Override
                        public com.bigkoo.convenientbanner.holder.Holder createHolder(View itemView) {
                            return new AdsPictureBannerHolder(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.vb_image;
                        }
                    }, vo.getAdsPictures()); //设置需要切换的View
            // position indexes vo.getAdsPictures(), the same list given to setPages. For example,
            // tapping the second page opens the jump link of element 1.
            messagercBanner.setOnItemClickListener(position -> {
                        openBannerLink(vo, position);
                    });
        } else {
            messagercBanner.setVisibility(View.GONE);
        }


    }

    private void openBannerLink(AdvertisingVO vo, int position) {
        // Reads from the list captured in vo, so the index matches the pages shown.
        AdsPictureVO adsPictureVO = vo.getAdsPictures().get(position);
        ActivityRouter.open(getActivity(), null, adsPictureVO.getJumpLink(), true);
    }

    @Override
    public void showTopTip(MsgListTopTipVO topTip) {
        // Stored before the visibility check, so a click always acts on the latest tip.
        this.topTip = topTip;
        if (topTip.isEnableShow()) {
            messagercToptip.setVisibility(View.VISIBLE);
            messagercToptipTitle.setText(topTip.getContent());
            // With no type, the content still shows but the button keeps its layout text, and an
            // error message is shown instead.
            if (topTip.getType() != null) {
                switch (topTip.getType()) {
                    case REAL_VERIFY:
                        messagercToptipBtn.setText(R.string.go_auth);
                        break;
                }
            } else {
                UiHelper.getDefaultInstance().showMessage(getActivity(), "error MsgListTopTipVO type");
            }
        } else {
            messagercToptip.setVisibility(View.GONE);
        }


    }

}

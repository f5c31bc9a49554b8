/*
 * Shows the signed-in user's profile page, with avatar, nickname, ID, diamond and wallet balances,
 * and links to related screens. Once the view exists, it pads the header by the status bar height
 * and fills the views from the user cached in UserManager. Each onResume asks the MinePresenter to
 * refresh, and the presenter reports back through the MineContract.MineView callbacks showUserInfo
 * and showToast. lazyInit adds the phone-binding prompt and the daily invite dialog. Every tap
 * goes through onViewClicked, which chooses its action by view id.
 */
package com.meldatra.tmyl.view7.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.AppConfigManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.MineContract;
import com.meldatra.tmyl.model.AuthNavigator;
import com.meldatra.tmyl.presenter.MinePresenter;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.utils.ClipboardUtils;
import com.meldatra.tmyl.utils.TimeUtils;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view.activity.mine.MyFansActivity;
import com.meldatra.tmyl.view.activity.mine.MyFollowActivity;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsActivity;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.widget.BTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class V7MineFragment extends BaseFragment implements MineContract.MineView {

    /**
     * ButterKnife fills these fields after the layout is inflated and sets them back to null on
     * unbind, so they can only be used between those two points.
     */
    @BindView(R.id.mine_info_audit)
    TextView mineInfoAudit;
    @BindView(R.id.mine_head)
    CircleImageView mineHead;
    @BindView(R.id.mine_realavatar)
    TextView mineRealavatar;
    @BindView(R.id.mine_nickname)
    BTextView mineNickname;
    @BindView(R.id.mine_userid)
    TextView mineUserid;
    @BindView(R.id.mine_userid_copy)
    TextView mineUseridCopy;
    @BindView(R.id.info_layout)
    ConstraintLayout infoLayout;
    @BindView(R.id.tv_diamond_count)
    TextView tvDiamondCount;
    @BindView(R.id.tv_wallet_money)
    TextView tvWalletMoney;
    @BindView(R.id.buy_diamond_layout)
    LinearLayout buyDiamondLayout;
    @BindView(R.id.mine_wallet_layout)
    LinearLayout mineWalletLayout;

    /**
     * Delegates to the createPresenter hook. Because that hook's return type is MinePresenter, the
     * cast in onResume always succeeds, even for an override.
     */
    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_v7mine;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The top padding equals the status bar height so the header clears the status bar. Left,
        // right and bottom are set to 0, which replaces any padding given in the layout.
        infoLayout.setPadding(0, DensityUtil.getStatusBarHeight(requireContext()), 0, 0);

        // Fills the views right away from the cached user rather than waiting for the refresh. A
        // null user leaves the views as inflated.
        showUserInfo(UserManager.getInstance().getUserInfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MinePresenter) presenter).refreshData();
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // The phone check runs before the invite check, and each of them may open its own dialog.
        bindPhoneIfNeeded();
        showInviteFriendDialog();
    }

    @SingleClick
    @OnClick({R.id.mine_realavatar, R.id.mine_edit_info, R.id.mine_userid_copy, R.id.iv_mine_fans,
            R.id.iv_mine_follow, R.id.iv_mine_see, R.id.buy_diamond_layout, R.id.mine_wallet_layout, R.id.verify_center_layout, R.id.customer_service_layout, R.id.setting_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_realavatar:
                HeadAuth1Activity.start(getActivity());
                break;
            case R.id.mine_edit_info:
                MyInfoActivity.start(getActivity());
                break;
            case R.id.mine_userid_copy:
                // Copies the raw ID from the cached user, not from mineUserid, so the "ID:" prefix
                // is not copied.
                ClipboardUtils.copyToClipboard(getActivity(), UserManager.getInstance().getUserInfo().getId());
                UiHelper.getInstance().showToast(getActivity(), R.string.copyed);
                break;
            case R.id.iv_mine_fans:
                openActivity(MyFansActivity.class);
                break;
            case R.id.iv_mine_follow:
                openActivity(MyFollowActivity.class);
                break;
            case R.id.customer_service_layout:
                AuthNavigator.getInstance().openCustomerService(getActivity(), true);
                break;
            case R.id.verify_center_layout:
                // HybridRouter supplies the verify-center activity class at click time instead of
                // a fixed class.
                openActivity(HybridRouter.getVerifyCenterActivity());
                break;
            case R.id.setting_layout:
                openActivity(SettingActivity.class);
                break;
            case R.id.iv_mine_see:
                MyVisitorsActivity.start(getActivity());
                break;
            case R.id.buy_diamond_layout:
                // PayEntry.USER_CENTER tells the pay page which entry point opened it.
                HybridRouter.openPayPage(requireContext(), PayEntry.USER_CENTER);
                break;
            case R.id.mine_wallet_layout:
                HybridRouter.openWebPage(getActivity(), null, "app_h5/#/pages/user/points/points", true, false);
                break;

        }
    }

    @Override
    public void showToast(String msg) {
        UiHelper.getInstance().showToast(getActivity(), msg);
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        // A null bean returns early and leaves whatever the views showed before.
        if (bean == null) {
            return;
        }
        //更新钱包信息
        if (bean.isHideAllPrice()) {
            buyDiamondLayout.setVisibility(View.GONE);
            mineWalletLayout.setVisibility(View.GONE);
        } else {
            buyDiamondLayout.setVisibility(View.VISIBLE);
            mineWalletLayout.setVisibility(View.VISIBLE);
        }
        // The under-review notice appears only while isProfileInReview is true.
        mineInfoAudit.setVisibility(bean.isProfileInReview() ? View.VISIBLE : View.GONE);
        // String.valueOf turns the coin count into text. Passing an int straight to setText would
        // be read as a string resource id.
        tvDiamondCount.setText(String.valueOf(bean.getWallet().getCoins()));
        tvWalletMoney.setText(bean.getWallet().getMoney());


        ImageLoader.display(bean.getAvatar(), mineHead);
        // Picks one of two string resources depending on whether the avatar is verified.
        mineRealavatar.setText(bean.isAvatarVerify() ? R.string.avatar_has_authed : R.string.avatar_auth_rightnow);
        mineNickname.setText(bean.getNickname());
        // For an id of 12345, the label reads "ID:12345".
        mineUserid.setText("ID:" + bean.getId());
    }


    /**
     * TextUtils.isEmpty treats a null or empty mobile number the same way, and either one opens
     * the bind-phone dialog. It reads the user straight from UserManager, so a user is expected to
     * be present.
     */
    private void bindPhoneIfNeeded() {
        if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
            UiHelper.getDialogHelper().showBindPhoneDialog(getActivity());
        }
    }

    /**
     * The config flag is a string. It counts as on only if Boolean.parseBoolean returns true,
     * which happens for "true" in any letter case. Missing, empty, "1" or "yes" all leave it off.
     * The last time the dialog was shown is stored per user, so for user 42 the key is
     * "invite_friend_42", and -1 means it was never shown.
     */
    private void showInviteFriendDialog() {
        String enableInviteFriendEarnMoney = AppConfigManager.getInstance().getConfig().getString("enableInviteFriendEarnMoney");
        if (!TextUtils.isEmpty(enableInviteFriendEarnMoney) && Boolean.parseBoolean(enableInviteFriendEarnMoney)) {
            long dateValue = SharedPrefsHelper.getInstance().getLong("invite_friend_" + UserManager.getInstance().getUserInfo().getId(), -1L);
            // show at most once a day
            if (dateValue == -1 || !TimeUtils.isToday(dateValue)) {
                // The timestamp is saved before the dialog opens, so today counts as shown even if
                // the user closes the dialog at once.
                SharedPrefsHelper.getInstance().put("invite_friend_" + UserManager.getInstance().getUserInfo().getId(), TimeUtils.currentTimeMillis());
                UiHelper.getDialogHelper().showInviteDialog(getChildFragmentManager());
            }
        }
    }

}

/*
 * Shows the signed-in user's own profile page and routes its taps to the matching screens.
 * onViewCreated builds the menu adapter and fills the header from the cached user; after that,
 * onResume asks the presenter for fresh data, which comes back through showUserInfo.
 * onUserInfoLoaded sets the header, the wallet figures and the menu groups that the presenter
 * builds from the same bean. A tap on a sub-item is sent to a direct screen opening or to one of
 * four annotated jump methods grouped by feature. The first lazy load checks for a missing mobile
 * number and may show a daily invite dialog; subclasses can replace the adapter, the presenter and
 * the sex icons.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.InteractVerify;
import com.meldatra.tmyl.bean.aop.Live1pVerify;
import com.meldatra.tmyl.bean.aop.Live3pVerify;
import com.meldatra.tmyl.bean.aop.LiveVoiceVerify;
import com.meldatra.tmyl.bean.aop.OnItemSingleClick;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.LiveType;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.other.MineMenu;
import com.meldatra.tmyl.bean.other.MineSubMenu;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.DynamicLoadManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.OneKeyMatch;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.MineContract;
import com.meldatra.tmyl.data.AuthStatusManager;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.presenter.UserInfoPresenter;
import com.meldatra.tmyl.utils.ClipboardUtils;
import com.meldatra.tmyl.utils.TimeUtils;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.auth.BindingTeacherActivity;
import com.meldatra.tmyl.view.activity.dating.OpenRoomActivity;
import com.meldatra.tmyl.view.activity.host.HostLevelActivity;
import com.meldatra.tmyl.view.activity.host.LiveOneHelpActivity;
import com.meldatra.tmyl.view.activity.host.LiveThreeHelpActivity;
import com.meldatra.tmyl.view.activity.host.SingleHostTaskActivity;
import com.meldatra.tmyl.view.activity.host.V2MyTeamActivity;
import com.meldatra.tmyl.view.activity.mine.AristocraticActivity;
import com.meldatra.tmyl.view9.activity.V9CertificationCenterActivity;
import com.meldatra.tmyl.view.activity.mine.ExclusiveBoonActivity;
import com.meldatra.tmyl.view.activity.mine.FUBeautyActivity;
import com.meldatra.tmyl.view.activity.mine.GreetingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view.activity.mine.LiveTimeSubsidyActivity;
import com.meldatra.tmyl.view.activity.mine.MyFansActivity;
import com.meldatra.tmyl.view.activity.mine.MyFollowActivity;
import com.meldatra.tmyl.view.activity.mine.MyGradesActivity;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;
import com.meldatra.tmyl.view.activity.mine.MyLevelActivity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsActivity;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.moment.MyMomentActivity;
import com.meldatra.tmyl.view.activity.other.InviteFriendActivity;
import com.meldatra.tmyl.view.activity.user.CashAwardActivity;
import com.meldatra.tmyl.view.activity.user.CreditScoreActivity;
import com.meldatra.tmyl.view.activity.user.InteractionHelpActivity;
import com.meldatra.tmyl.view.activity.user.MyAlbumActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.adapter.NewMineMenuAdapter;
import com.meldatra.tmyl.view.fragment.HomeFragment;
import com.meldatra.tmyl.view.widget.BTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的 页面
 */
public class NewMineFragment extends BaseFragment implements MineContract.MineView, NewMineMenuAdapter.OnSubItemClickListener  {
    @BindView(R.id.mine_nickname)
    BTextView mineNickname;
    @BindView(R.id.mine_agesex)
    TextView mineAgeSex;
    @BindView(R.id.mine_city)
    TextView mineCity;
    @BindView(R.id.mine_head)
    CircleImageView mineHead;
    @BindView(R.id.mine_realavatar)
    TextView mineRealavatar;
    @BindView(R.id.mine_edit_info_award)
    TextView mineEditInfoAward;
    @BindView(R.id.mine_invitefriend)
    LinearLayout mineInvitefriend;
    @BindView(R.id.mine_info_audit)
    TextView mineInfoAudit;
    @BindView(R.id.mine_amount_count)
    TextView mineAmountCount;
    @BindView(R.id.mine_coin_wallet)
    LinearLayout mineCoinWallet;
    @BindView(R.id.mine_userid)
    TextView mineUserid;
    @BindView(R.id.mine_userid_copy)
    TextView mineUseridCopy;
    @BindView(R.id.mine_withdraw_able)
    TextView mineWithdrawAble;
    @BindView(R.id.mine_wallet_count)
    TextView mineWalletCount;
    @BindView(R.id.mine_menu_list)
    RecyclerView mineMenuList;
    @BindView(R.id.mine_user_card)
    View mineUserCard;

    private NewMineMenuAdapter menuAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newmine;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Delegates to the typed factory so subclasses override createPresenter. The casts in
        // onResume and onUserInfoLoaded rely on that object being a UserInfoPresenter.
        return createPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before showUserInfo runs, because onUserInfoLoaded ends by
        // replacing the adapter's data.
        menuAdapter = createMenuAdapter();
        mineMenuList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineMenuList.setAdapter(menuAdapter);

        // Fills the header at once from the cached user. If that is null, onUserInfoLoaded returns
        // and the views keep their layout defaults until the refresh delivers a bean.
        showUserInfo(UserManager.getInstance().getUserInfo());
    }

    /** The menu list's adapter; the skins give their own. */
    public NewMineMenuAdapter createMenuAdapter() {
        // Passes this fragment as the sub-item listener, so taps inside a menu group reach
        // onSubItemClick.
        return new NewMineMenuAdapter(R.layout.item_newmine_menu, this);
    }

    /**
     * Used only for MALE users in onUserInfoLoaded; subclasses can return another drawable to
     * match their skin.
     */
    protected int getMaleIconRes() {
        return R.drawable.ic_sex_male_white;
    }

    /**
     * Used for every gender other than MALE, not only for female.
     */
    protected int getFemaleIconRes() {
        return R.drawable.ic_sex_female_white;
    }

    /** The card that holds the user's head, name and id. */
    protected View getUserCardView() {
        return mineUserCard;
    }

    protected TextView getNicknameView() {
        return mineNickname;
    }

    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the header and menus are reloaded each time the page comes
        // back, not just on the first show.
        super.onResume();
        ((UserInfoPresenter) presenter).refreshUserInfo();
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // Both checks run on the first lazy load, the mobile check first, so both dialogs can open
        // one after the other.
        checkBindMobile();

        showInviteFriendDialogIfNeeded();

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Clears the message-tab flag on whichever host is present. Inside MainActivity it also
        // asks the activity to redraw its tabs; inside HomeFragment the parent is told directly;
        // both can apply.
        if (getActivity() instanceof MainActivity) {
            AppManager.getInstance().setMessageTab(false);
            ((MainActivity) getActivity()).updateTabState();
        }
        if (getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).setMessageTab(false);
        }
    }

    @Override
    public void showMessage(String message) {
        UiHelper.getToast().showText(getActivity(), message);
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        // The presenter's view callback; it only forwards to the public onUserInfoLoaded, which
        // can also be called directly with a bean.
        onUserInfoLoaded(bean);
    }

    /**
     * Redraws every header view and the menu from one bean; a null bean leaves everything as it
     * was.
     */
    public void onUserInfoLoaded(UserInfoBean bean) {
        if (bean == null) {
            return;
        }
        String enableInvite = DatabaseManager.getInstance().getConfigEntityManager().getConfig("enableInviteFriendEarnMoney");
        // A missing or empty config hides the invite row. Otherwise Boolean.parseBoolean decides,
        // so "true" in any letter case shows it and a value such as "1" or "yes" hides it.
        mineInvitefriend.setVisibility((TextUtils.isEmpty(enableInvite) ? false : Boolean.parseBoolean(enableInvite)) ? View.VISIBLE : View.GONE);

        mineInfoAudit.setVisibility(bean.isProfileInReview() ? View.VISIBLE : View.GONE);
        // Hiding prices removes the whole coin wallet block rather than blanking its numbers.
        mineCoinWallet.setVisibility(bean.isHideAllPrice() ? View.GONE : View.VISIBLE);

        //编辑资料奖励 状态控制
        boolean hasTaskDone = bean.isCompletedUserInfoTask();
        // The reward label stays visible until the profile-completion task is done, then it is
        // gone for good on later loads.
        mineEditInfoAward.setVisibility(!hasTaskDone ? View.VISIBLE : View.GONE);

        ImageLoader.loadImage(bean.getAvatar(), mineHead);

        boolean isAvatarVerify = bean.isAvatarVerify();
        mineRealavatar.setBackgroundResource(isAvatarVerify ? R.drawable.bg_mine_realavatar_authed : R.drawable.bg_mine_realavatar_unauth);
        // setCompoundDrawables draws a drawable only inside bounds that are already set, so each
        // icon here gets its intrinsic size through setBounds before use.
        Drawable unvip = getResources().getDrawable(R.drawable.ic_avatar_verify_small_white);
        unvip.setBounds(0, 0, unvip.getMinimumWidth(), unvip.getMinimumHeight());
        // A verified user gets the tick icon before the text and the authed background; an
        // unverified user gets no icon and the prompt text instead.
        mineRealavatar.setCompoundDrawables(isAvatarVerify ? unvip : null, null, null, null);
        mineRealavatar.setText(getString(isAvatarVerify ? R.string.avatar_has_authed : R.string.avatar_auth_rightnow));

        // MALE users see a coin icon and "reward pending" text; any other gender sees a red-packet
        // icon and "red packet pending".
        int unAwardDrawable = bean.getGender() == Gender.MALE ? R.drawable.ic_coin_mine_nevg : R.drawable.ic_redpkg_mine_nevg;
        Drawable unaward = getResources().getDrawable(unAwardDrawable);
        unaward.setBounds(0, 0, unaward.getMinimumWidth(), unaward.getMinimumHeight());
        mineEditInfoAward.setCompoundDrawables(unaward, null, null, null);
        mineEditInfoAward.setText(bean.getGender() == Gender.MALE ? "奖励待领取" : "红包待领取");

        mineNickname.setText(bean.getNickname());

        int sexBg = bean.getGender() == Gender.MALE ? R.drawable.bg_male_v2 : R.drawable.bg_female_v2;
        mineAgeSex.setBackgroundResource(sexBg);
        // The background and the icon are chosen separately, so a subclass can change the icon
        // without touching the pill background.
        int sexDrawable = bean.getGender() == Gender.MALE ? getMaleIconRes() : getFemaleIconRes();
        Drawable sex = getResources().getDrawable(sexDrawable);
        sex.setBounds(0, 0, sex.getMinimumWidth(), sex.getMinimumHeight());
        mineAgeSex.setCompoundDrawables(sex, null, null, null);
        // The age is turned into a String first, since TextView.setText(int) would read the number
        // as a string resource id; the coin count below is converted for the same reason.
        mineAgeSex.setText(bean.getAge() + "");
        mineCity.setText(bean.getCity());
        // The id gets the "ID:" prefix only here; the copy button reads the id from UserManager,
        // so the copied text has no prefix.
        mineUserid.setText("ID:" + bean.getId());

        mineAmountCount.setText(bean.getWallet().getCoins() + "");
        mineWithdrawAble.setText(bean.getWallet().getMoneyTag());
        mineWalletCount.setText(bean.getWallet().getMoney());

        // The menu groups are rebuilt from this bean on every load and replaceData swaps the whole
        // list, so entries come and go with the user's current state.
        List<MineMenu> menuList = ((UserInfoPresenter) presenter).buildMineMenus(bean);
        menuAdapter.replaceData(menuList);

    }

    @Override
    @OnItemSingleClick
    public void onSubItemClick(BaseQuickAdapter adapter, View view, int position, int subPosition) {
        // position picks a top-level MineMenu group and subPosition picks the entry inside that
        // group's sub-menu list.
        MineSubMenu mineSubMenu = menuAdapter.getItem(position).getSubMenuList().get(subPosition);
        // Cases that share a feature gate are handed to one annotated jump method, which switches
        // on the same value again; an enum value with no case here does nothing.
        switch (mineSubMenu) {
            case ALBUM:
                openActivity(MyAlbumActivity.class);
                break;
            case MOMENT:
                //我的动态
                openActivity(MyMomentActivity.class);
                break;
            case FOLLOW:
                openActivity(MyFollowActivity.class);
                break;
            case FANS:
                openActivity(MyFansActivity.class);
                break;
            case VISITOR:
                openActivity(MyVisitorsActivity.class);
                break;
            case PARTY_LEVEL:
                MyGradesActivity.start(getActivity(), false);
                break;
            case PARTY_VIP:
                ActivityRouter.openVip(getActivity(), PayEntry.USER_CENTER);
                break;
            case NOBLE:
                AristocraticActivity.start(getActivity());
                break;
            case CHARM_LEVEL:
                openActivity(MyLevelActivity.class);
                break;
            case AUTH:
                //实名认证
                openActivity(V9CertificationCenterActivity.class);
                break;
            case SERVICE:
                //联系客服
                AuthStatusManager.getInstance().openService(getActivity());
                break;
            case SET:
                //设置
                openActivity(SettingActivity.class);
                break;
            case BEAUTY:
                // The checks run in order and the first failing one shows its toast: the beauty
                // SDK must be downloaded, one-key matching must be off and no call may be in
                // progress before the beauty screen opens.
                if (!DynamicLoadManager.getInstance().getBeautyModule().isSdkReady()) {
                    UiHelper.getToast().show(getActivity(), R.string.hint_beauty_downloading);
                } else if (OneKeyMatch.matching) {
                    UiHelper.getToast().show(getActivity(), R.string.hint_please_turnoff_onekeymatch);
                } else if (RongCloudManager.getInstance().isInCall()) {
                    UiHelper.getToast().show(getActivity(), R.string.hint_please_hangup_call);
                } else {
                    openActivity(FUBeautyActivity.class);
                }
                break;
            case TASK_CENTER:
                //任务中心
                openActivity(TaskCenterV2Activity.class);
                break;
            // All five entries go through interactionJump, which carries the @InteractVerify
            // annotation.
            case INTERACTION:
            case CHAT_PRICE_SET:
            case HI_SET:
            case MONEY_AWARD:
            case CREDIT_SCORE:
                interactionJump(mineSubMenu);
                break;
            // All seven entries go through liveThreeJump, which carries the @Live3pVerify
            // annotation.
            case LIVE_AWARD_LIVE_THREE:
            case BINGD_MASTER:
            case MASTER_LEVEL:
            case PRIVATE_BOON:
            case TIME_SUBSIDY:
            case MY_TEAM:
            case LIVE_THREE_HELP:
                liveThreeJump(mineSubMenu);
                break;
            // All three entries go through liveSingleJump, which carries the @Live1pVerify
            // annotation.
            case LIVE_AWARD_LIVE_ONE:
            case HOST_TASK:
            case LIVE_HELP:
                liveSingleJump(mineSubMenu);
                break;
            case LIVE_AWARD_VOICE:
                liveVoiceJump();
                break;
        }
    }

    @InteractVerify
    @Keep
    public void interactionJump(final MineSubMenu menu) {
        switch (menu) {
            case CHAT_PRICE_SET:
                ActivityRouter.openChatPriceSetting(getActivity());
                break;
            case HI_SET:
                openActivity(GreetingSettingsActivity.class);
                break;
            case MONEY_AWARD:
                openActivity(CashAwardActivity.class);
                break;
            case INTERACTION:
                openActivity(InteractionHelpActivity.class);
                break;
            case CREDIT_SCORE:
                openActivity(CreditScoreActivity.class);
                break;
        }
    }

    /**
     * Handles the three single-host entries; the room entry opens OpenRoomActivity with LIVE_1P.
     */
    @Live1pVerify
    @Keep
    public void liveSingleJump(final MineSubMenu menu) {
        switch (menu) {
            case LIVE_AWARD_LIVE_ONE:
                OpenRoomActivity.start(getActivity(), LiveType.LIVE_1P);
                break;
            case HOST_TASK:
                openActivity(SingleHostTaskActivity.class);
                break;
            case LIVE_HELP:
                openActivity(LiveOneHelpActivity.class);
                break;
        }
    }

    /**
     * Handles the seven three-person live entries. Opening a room uses LIVE_3P, while the boon and
     * subsidy screens start with false as their second argument.
     */
    @Live3pVerify
    @Keep
    public void liveThreeJump(final MineSubMenu menu) {
        switch (menu) {
            case LIVE_AWARD_LIVE_THREE:
                OpenRoomActivity.start(getActivity(), LiveType.LIVE_3P);
                break;
            case BINGD_MASTER:
                openActivity(BindingTeacherActivity.class);
                break;
            case MASTER_LEVEL:
                openActivity(HostLevelActivity.class);
                break;
            case PRIVATE_BOON:
                ExclusiveBoonActivity.start(getActivity(), false);
                break;
            case TIME_SUBSIDY:
                LiveTimeSubsidyActivity.start(getActivity(), false);
                break;
            case MY_TEAM:
                openActivity(V2MyTeamActivity.class);
                break;
            case LIVE_THREE_HELP:
                openActivity(LiveThreeHelpActivity.class);
                break;
        }
    }

    /**
     * Takes no argument, since the voice entry has only one destination.
     */
    @LiveVoiceVerify
    @Keep
    public void liveVoiceJump() {
        // The voice room uses the LIVE_9P live type, unlike the LIVE_1P and LIVE_3P rooms opened
        // above.
        OpenRoomActivity.start(getActivity(), LiveType.LIVE_9P);
    }

    /**
     * One handler serves seven views through ButterKnife, and it tells them apart by view id in
     * the switch.
     */
    @OnClick({R.id.mine_edit_info, R.id.mine_realavatar, R.id.mine_amount, R.id.mine_edit_info_award,
        R.id.mine_invitefriend,R.id.mine_userid_copy,R.id.mine_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_invitefriend:
                InviteFriendActivity.start(getActivity());
                break;
            case R.id.mine_wallet:
                ActivityRouter.openWallet(getActivity());
                break;
            case R.id.mine_userid_copy:
                // Reads the id from the cached user at the time of the tap, not from the on-screen
                // label.
                ClipboardUtils.copy(getActivity(),UserManager.getInstance().getUserInfo().getId());
                UiHelper.getToast().show(getActivity(),R.string.copyed);
                break;
            case R.id.mine_realavatar:
                // A tap on the badge of an already verified user does nothing; only an unverified
                // user is sent to the first avatar verification step.
                if (!UserManager.getInstance().getUserInfo().isAvatarVerify()) {
                    //真人认证
                    HeadAuth1Activity.start(getActivity());
                }
                break;
            case R.id.mine_amount:
                BuyCoinActivity.start(getActivity(), PayEntry.USER_CENTER);
                break;
            // The profile editor is opened both from the edit entry and from the pending-reward
            // label.
            case R.id.mine_edit_info:
            case R.id.mine_edit_info_award:
                //编辑资料
                MyInfoActivity.start(getActivity());
                break;
        }
    }

    /**
     * 检测是否绑定手机号吗
     */
    private void checkBindMobile() {
        // TextUtils.isEmpty treats both null and "" as missing, so either case asks the user to
        // bind a mobile number.
        if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
            UiHelper.getInstance().showBindMobileDialog(getActivity());
        }
    }

    /**
     * 是否显示邀请好友的弹框
     */
    private void showInviteFriendDialogIfNeeded() {
        String finviteFriend = DatabaseManager.getInstance().getConfigEntityManager().getConfig("enableInviteFriendEarnMoney");
        // Parsed the same way as the invite row in onUserInfoLoaded, so the dialog and the row
        // appear or stay hidden together for one config value.
        boolean enableInvite = TextUtils.isEmpty(finviteFriend) ? false : Boolean.parseBoolean(finviteFriend);
        //是否关闭邀请好友功能
        if (!enableInvite) {
            return;
        }
        // The key holds the user id, so each account on the device keeps its own last-shown time;
        // -1 means the dialog has never been shown.
        long lastTime = SharedPrefsHelper.getInstance().getLong("invite_friend_" + UserManager.getInstance().getUserInfo().getId(), -1);
        // For example, if it was shown at 09:00 today, reopening at 18:00 finds isToday true and
        // skips it; the next day it shows again and overwrites the stored time.
        if (lastTime == -1 || !TimeUtils.isToday(lastTime)) {
            // The time is saved before the dialog opens, so the dialog counts as shown for today
            // even if the user closes it at once.
            SharedPrefsHelper.getInstance().putLong("invite_friend_" + UserManager.getInstance().getUserInfo().getId(), TimeUtils.currentTimeMillis());
            UiHelper.getInstance().showInviteFriendDialog(getChildFragmentManager());
        }
    }

}

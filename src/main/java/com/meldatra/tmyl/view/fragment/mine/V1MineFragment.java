/*
 * Shows the signed-in user's own page. It has a header with avatar, badges, counters and ID, an
 * optional super-VIP card, a daily sign-in strip and a vertical menu list, all redrawn from one
 * UserInfoBean by updateUserInfo, the MineContract view callback. onViewCreated first draws the
 * cached user from UserManager. onResume and each SigninSuccessEvent then ask
 * MinePresenter.loadUserInfo for fresh data. Taps on header views go through the ButterKnife
 * onClick switch. Rows of both adapters share onItemClick, which tells them apart by adapter type.
 * Most targets are activities or pages opened through HybridRouter.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseMvpFragment;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.other.MineMenuV1;
import com.meldatra.tmyl.bean.response.CheckInModule;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.rxbus.SigninSuccessEvent;
import com.meldatra.tmyl.comm.BeautyManager;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.OneKeyMatch;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.MineContract;
import com.meldatra.tmyl.model.AuthNavigator;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.presenter.MinePresenter;
import com.meldatra.tmyl.utils.ClipboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.meldatra.tmyl.view.activity.mine.AristocraticActivity;
import com.meldatra.tmyl.view.activity.mine.ChatSettingActivity;
import com.meldatra.tmyl.view.activity.mine.FUBeautyActivity;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view.activity.mine.MineRedEnvelopeActivity;
import com.meldatra.tmyl.view.activity.mine.MyFansActivity;
import com.meldatra.tmyl.view.activity.mine.MyFollowActivity;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.activity.mine.TalentAuthActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.mine.V3BuyVipActivity;
import com.meldatra.tmyl.view.activity.moment.MyMomentActivity;
import com.meldatra.tmyl.view.activity.props.PropsMallActivity;
import com.meldatra.tmyl.view.activity.wallet.ExchangeCoinActivity;
import com.meldatra.tmyl.view.adapter.UserSignInAdapter;
import com.meldatra.tmyl.view.adapter.V1MineMenuAdapter;
import com.meldatra.tmyl.view.widget.dialog.UserSignInDialog;
import com.meldatra.tmyl.view.widget.BTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import top.androidman.SuperButton;

/**
 * Serves as item listener for both adapters and as MineView for the presenter. The inherited
 * presenter field is cast to MinePresenter wherever its methods are needed, which relies on
 * createPresenter returning that type.
 */
public class V1MineFragment extends BaseMvpFragment implements OnItemClickListener, MineContract.MineView {
    @BindView(R.id.btn_auth_head)
    SuperButton btnAuthHead;
    @BindView(R.id.btn_auth_passed)
    TextView btnAuthPassed;
    @BindView(R.id.btn_copy_user_id)
    SuperButton btnCopyUserId;
    @BindView(R.id.btn_edit_user_info)
    SuperButton btnEditUserInfo;
    @BindView(R.id.btn_fans)
    LinearLayout btnFans;
    @BindView(R.id.btn_follow)
    LinearLayout btnFollow;
    @BindView(R.id.btn_income)
    TextView btnIncome;
    @BindView(R.id.btn_look_me)
    LinearLayout btnLookMe;
    @BindView(R.id.btn_moment)
    LinearLayout btnMoment;
    @BindView(R.id.btn_props_mall)
    TextView btnPropsMall;
    @BindView(R.id.btn_receive_coin)
    TextView btnReceiveCoin;
    @BindView(R.id.btn_sign_in)
    SuperButton btnSignIn;
    @BindView(R.id.btn_wallet)
    TextView btnWallet;
    @BindView(R.id.ctl_sign_in)
    ConstraintLayout ctlSignIn;
    @BindView(R.id.ctl_svip)
    ConstraintLayout ctlSvip;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.rcv_function_data)
    RecyclerView rcvFunctionData;
    @BindView(R.id.rcv_sign_list)
    RecyclerView rcvSignList;
    @BindView(R.id.tv_fans_num)
    BTextView tvFansNum;
    @BindView(R.id.tv_follow_num)
    BTextView tvFollowNum;
    @BindView(R.id.tv_info_audit)
    TextView tvInfoAudit;
    @BindView(R.id.tv_look_me)
    BTextView tvLookMe;
    @BindView(R.id.tv_moment_num)
    BTextView tvMomentNum;
    @BindView(R.id.tv_sign_day)
    TextView tvSignDay;
    @BindView(R.id.tv_svip_desc)
    TextView tvSvipDesc;
    @BindView(R.id.tv_svip_title)
    BTextView tvSvipTitle;
    @BindView(R.id.tv_user_city)
    SuperButton tvUserCity;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_nick_name)
    BTextView tvUserNickName;
    @BindView(R.id.tv_user_real_name)
    SuperButton tvUserRealName;
    @BindView(R.id.tv_user_real_person)
    SuperButton tvUserRealPerson;
    @BindView(R.id.tv_user_sex)
    SuperButton tvUserSex;
    @BindView(R.id.tv_user_svip_tip)
    ImageView tvUserSvipTip;
    @BindView(R.id.view_look_me_dot)
    View viewLookMeDot;
    /**
     * Created once with the fragment and reused on every refresh. setupSignIn only hands it a new
     * list of check-in items.
     */
    private UserSignInAdapter signInAdapter = new UserSignInAdapter();
    /**
     * Its items are menu values from MinePresenter.buildMenuList, and onItemClick switches on
     * them. A value with no matching case does nothing when tapped.
     */
    private V1MineMenuAdapter menuAdapter = new V1MineMenuAdapter();

    // Asks the user to bind a phone number when none is set.
    private void checkMobileBound() {
        // Reads the cached user, which must be non-null here. A null mobile and an empty one both
        // count as unbound, because TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
            UiHelper.dialogs().showBindMobileDialog(getActivity());
        }
    }

    /**
     * Only the fact that the event arrived matters; its contents are not read. Reloading lets the
     * sign-in strip and counters pick up the new check-in.
     */
    private void onSigninSuccess(SigninSuccessEvent signinSuccessEvent) throws Exception {
        ((MinePresenter) this.presenter).loadUserInfo();
    }

    @OnClick({R.id.btn_auth_head, R.id.btn_auth_passed, R.id.btn_copy_user_id, R.id.btn_edit_user_info,
            R.id.btn_receive_coin, R.id.btn_fans, R.id.btn_follow, R.id.btn_income, R.id.btn_look_me,
            R.id.btn_moment, R.id.btn_props_mall, R.id.btn_sign_in, R.id.btn_wallet, R.id.ctl_svip,
            R.id.iv_user_head})
    @SingleClick
    public void onClick(View view) {
        // Each case returns straight after navigating. Unknown view IDs fall to the default and do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_auth_head:
                HeadAuth1Activity.start(getActivity());
                return;
            case R.id.btn_auth_passed:
                openActivity(HybridRouter.authPage());
                return;
            case R.id.btn_copy_user_id:
                // Copies the ID of the cached user in UserManager, then confirms with a toast.
                ClipboardUtils.copyText(getActivity(), UserManager.getInstance().getUserInfo().getId());
                UiHelper.toasts().showToast(getActivity(), R.string.copyed);
                return;
            case R.id.btn_edit_user_info:
            // The pending-reward button shares the edit case, so both open MyInfoActivity.
            case R.id.btn_receive_coin:
                MyInfoActivity.start(getActivity());
                return;
            case R.id.btn_fans:
                openActivity(MyFansActivity.class);
                return;
            case R.id.btn_follow:
                openActivity(MyFollowActivity.class);
                return;
            case R.id.btn_income:
                // The relative page route goes to HybridRouter with a null title and the same two
                // flags as every other openWebPage call in this class.
                HybridRouter.openWebPage(getActivity(), null, "app_h5/#/pages/user/points/points", true, false);
                return;
            case R.id.btn_look_me:
                HybridRouter.openVisitors(getActivity());
                return;
            case R.id.btn_moment:
                openActivity(MyMomentActivity.class);
                return;
            case R.id.btn_props_mall:
                openActivity(PropsMallActivity.class);
                return;
            case R.id.btn_sign_in:
                // No success listener is passed. Any refresh after signing in has to come from the
                // SigninSuccessEvent subscription or the next onResume.
                UiHelper.dialogs().showSignInDialog((Activity) getActivity(), (UserSignInDialog.SignSuccessListener) null);
                return;
            case R.id.btn_wallet:
                // Unlike the other cases this uses requireContext, which throws
                // IllegalStateException when the fragment is not attached instead of passing null
                // on.
                HybridRouter.openRecharge(requireContext(), PayEntry.USER_CENTER);
                return;
            case R.id.ctl_svip:
                HybridRouter.openSuperVip(getActivity());
                return;
            case R.id.iv_user_head:
                HybridRouter.openUserProfile(getActivity(), false, UserManager.getInstance().getUserInfo().getId(), -1);
                return;
            default:
                return;
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // Delegates to createPresenter, which is what makes the MinePresenter casts in this class
        // hold.
        return createPresenter();
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // The phone check runs after the base class's lazy setup. User data, by contrast, is
        // reloaded in onResume.
        checkMobileBound();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MinePresenter) this.presenter).loadUserInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu is a plain vertical list. The sign-in grid gets its layout manager later, in
        // setupSignIn, and only when check-in data exists.
        this.rcvFunctionData.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.rcvFunctionData.setAdapter(this.menuAdapter);
        this.menuAdapter.setOnItemClickListener(this);
        // The listener is set here even though the adapter is attached to rcvSignList only inside
        // setupSignIn.
        this.signInAdapter.setOnItemClickListener(this);
        // Draws the cached user at once, so the page is not blank while the onResume reload, which
        // comes after onViewCreated, is pending.
        updateUserInfo(UserManager.getInstance().getUserInfo());
        // Each SigninSuccessEvent is routed to onSigninSuccess, which triggers a reload.
        EventBus.subscribe(this, SigninSuccessEvent.class, event -> onSigninSuccess(event));
    }

    @Override
    public void showToast(String info) {
        UiHelper.toasts().showMessage(getActivity(), info);
    }

    @Override
    public void updateUserInfo(UserInfoBean me) {
        // A null bean leaves every view exactly as it was.
        if (me != null) {
            this.tvInfoAudit.setVisibility(me.isProfileInReview() ? View.VISIBLE : View.GONE);
            // 8 is View.GONE and 0 is View.VISIBLE. When isHideAllPrice is set, wallet, income and
            // props mall hide together, and the super-VIP card hides further down.
            this.btnWallet.setVisibility(me.isHideAllPrice() ? 8 : 0);
            this.btnIncome.setVisibility(me.isHideAllPrice() ? 8 : 0);
            this.btnPropsMall.setVisibility(me.isHideAllPrice() ? 8 : 0);
            // The pending-reward button stays visible until the profile-completion task is done.
            this.btnReceiveCoin.setVisibility(me.isCompletedUserInfoTask() ? View.GONE : View.VISIBLE);
            ImageLoader.load(me.getAvatar(), this.ivUserHead);
            this.btnAuthHead.setText(getString(me.isAvatarVerify() ? R.string.avatar_has_authed : R.string.avatar_auth_rightnow));
            // Counters arrive as strings, and a null or empty value shows as "0". The moment count
            // is numeric and is converted directly.
            this.tvFollowNum.setText(TextUtils.isEmpty(me.getFollow()) ? "0" : me.getFollow());
            this.tvFansNum.setText(TextUtils.isEmpty(me.getFans()) ? "0" : me.getFans());
            this.tvMomentNum.setText(String.valueOf(me.getMomentCount()));
            this.tvLookMe.setText(TextUtils.isEmpty(me.getVisitor()) ? "0" : me.getVisitor());
            // The dot shows only for a non-empty value other than the literal "0". For example,
            // "3" shows it, while "0", "" or null hide it.
            this.viewLookMeDot.setVisibility((TextUtils.isEmpty(me.getNewVisitor()) || TextUtils.equals(me.getNewVisitor(), "0")) ? View.GONE : View.VISIBLE);
            // Male users get one icon and label on the reward button; every other gender value
            // gets the other. setBounds is needed because setCompoundDrawables uses the drawable's
            // own bounds, and without them nothing would be drawn.
            Drawable icon = getResources().getDrawable(me.getGender() == Gender.MALE ? R.drawable.ic_coin_my_info_v1 : R.drawable.ic_redpkg_myinfo_v1);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            this.btnReceiveCoin.setCompoundDrawables(icon, null, null, null);
            this.btnReceiveCoin.setText(me.getGender() == Gender.MALE ? "奖励待领取" : "红包待领取");
            this.tvUserNickName.setText(me.getNickname());
            // The nickname colour follows super-VIP status, as does the tip icon two lines below.
            this.tvUserNickName.setTextColor(getResources().getColor(me.isSuperVip() ? R.color.rc_text_svip_color : R.color.text_common_black));
            this.tvUserRealPerson.setVisibility(me.isAvatarVerify() ? View.VISIBLE : View.GONE);
            this.tvUserRealName.setVisibility(me.isFaceVerify() ? View.VISIBLE : View.GONE);
            this.tvUserSvipTip.setVisibility(me.isSuperVip() ? 0 : 8);
            // The sex badge's colour and icon both switch on MALE, so any other gender value gets
            // the second colour and icon.
            this.tvUserSex.setNormalColor(Color.parseColor(me.getGender() == Gender.MALE ? "#1ACEE8" : "#FB5C7D"));
            Drawable drawable = getResources().getDrawable(me.getGender() == Gender.MALE ? R.drawable.ic_gender_male_white_24 : R.drawable.ic_gender_female_white_24);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.tvUserSex.setIcon(drawable);
            this.tvUserSex.setText("" + me.getAge());
            this.tvUserCity.setText(me.getCity());
            this.tvUserId.setText("ID号:" + me.getId());
            // The card shows only when prices are not hidden and the switch config enables it.
            // Because of short-circuiting, getSwitchConfig is read only when prices are shown, and
            // it must be non-null then.
            this.ctlSvip.setVisibility((me.isHideAllPrice() || !me.getSwitchConfig().isShowSuperVip()) ? 8 : 0);
            this.tvSvipTitle.setText("" + me.getSuperVipTitle());
            this.tvSvipDesc.setText("" + me.getSuperVipSubTitle());
            // The menu is rebuilt from the bean on every update, so the entries can change with
            // the user's data.
            this.menuAdapter.setList(((MinePresenter) this.presenter).buildMenuList(me));
            // A missing check-in module hides the whole sign-in block, so setupSignIn only ever
            // receives a non-null module.
            if (me.getCheckInModule() == null) {
                this.ctlSignIn.setVisibility(View.GONE);
            } else {
                this.ctlSignIn.setVisibility(View.VISIBLE);
                setupSignIn(me.getCheckInModule());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_v1;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Both adapters call this. The adapter type picks the branch, and position is used to
        // index menuAdapter only in the menu branch.
        if (adapter instanceof V1MineMenuAdapter) {
            switch (this.menuAdapter.getItem(position)) {
                case SET:
                    openActivity(SettingActivity.class);
                    return;
                case NOBLE:
                    AristocraticActivity.start(getActivity());
                    return;
                case CHAT_SET:
                    openActivity(ChatSettingActivity.class);
                    return;
                case DO_TASK:
                    TaskCenterV2Activity.start(getActivity());
                    return;
                case PARTY_VIP:
                    V3BuyVipActivity.start(getActivity(), PayEntry.USER_CENTER);
                    return;
                case BEAUTY_SET:
                    // Beauty settings open only when the resource loader is ready, no one-key
                    // match is running and no call is active. These are checked in that order, and
                    // each blocked case shows its own toast.
                    if (BeautyManager.getInstance().getResourceLoader().isReady()) {
                        if (OneKeyMatch.matching) {
                            UiHelper.toasts().showToast(getActivity(), R.string.hint_please_turnoff_onekeymatch);
                            return;
                        } else if (CallManager.getInstance().isInCall()) {
                            UiHelper.toasts().showToast(getActivity(), R.string.hint_please_hangup_call);
                            return;
                        } else {
                            openActivity(FUBeautyActivity.class);
                            return;
                        }
                    } else {
                        UiHelper.toasts().showToast(getActivity(), R.string.hint_beauty_downloading);
                        return;
                    }
                case PARTY_REWARD:
                    // A user with either live ability gets the live task list; everyone else gets
                    // the recruiting page. This reads the cached user and its ability object, so
                    // both must be non-null.
                    if (UserManager.getInstance().getUserInfo().getAbility().isAbilityLive1P() || UserManager.getInstance().getUserInfo().getAbility().isAbilityRoom3P()) {
                        HybridRouter.openWebPage(getActivity(), null, "app_h5/#/pages/live/tasks/list/list", true, false);
                        return;
                    } else {
                        HybridRouter.openWebPage(getActivity(), null, "app_h5/#/pages/hoster/recruit/recruit", true, false);
                        return;
                    }
                case INVITE_REWARD:
                    HybridRouter.openWebPage(getActivity(), null, "app_h5/#/pages/other/inviteFriends/inviteFriends", true, false);
                    return;
                case MINE_GOLD:
                    // The talent-income flag switches this entry between the exchange screen and
                    // the talent authentication screen.
                    if (UserManager.getInstance().getUserInfo().isEnableTalentIncome()) {
                        openActivity(ExchangeCoinActivity.class);
                        return;
                    } else {
                        openActivity(TalentAuthActivity.class);
                        return;
                    }
                case MINE_RED_ENVELOPE:
                    openActivity(MineRedEnvelopeActivity.class);
                    return;
                case MINE_MY_LEVEL:
                    HybridRouter.openWebPage(getActivity(), null, "app_h5/#/pages/user/grades/grades", true, false);
                    return;
                case CONTACT_SERVER:
                    AuthNavigator.getInstance().contactService(getActivity(), true);
                    return;
                default:
                    return;
            }
        } else if (adapter instanceof UserSignInAdapter) {
            // A tap on any sign-in day opens the same dialog as the sign-in button, whatever the
            // position.
            UiHelper.dialogs().showSignInDialog((Activity) getActivity(), (UserSignInDialog.SignSuccessListener) null);
        }
    }

    private void setupSignIn(CheckInModule data) {
        // SpanUtils applies setForegroundColor to the most recent append, so only the day count
        // with its suffix gets the highlight colour. For example, 5 days gives the fixed label
        // followed by a coloured "5天".
        SpanUtils.with(this.tvSignDay).append("已签到").append(data.getCheckInDays() + "天").setForegroundColor(Color.parseColor("#FF7200")).create();
        // Button text and colour both follow isCheckedIn, so a user who has already checked in
        // sees the done label and colour.
        this.btnSignIn.setText(data.isCheckedIn() ? "已签到" : "签到");
        this.btnSignIn.setNormalColor(Color.parseColor(data.isCheckedIn() ? "#C6C9D1" : "#6050FF"));
        // Seven columns lay the day items out in rows of seven. A new layout manager and the same
        // adapter are set on every call.
        this.rcvSignList.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        this.rcvSignList.setAdapter(this.signInAdapter);
        // updateUserInfo can call this on every refresh. The count check adds the 3dp spacing
        // decoration only once; otherwise each refresh would stack another one and widen the gaps.
        if (this.rcvSignList.getItemDecorationCount() == 0) {
            this.rcvSignList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getActivity(), 3.0f), 0, 0, 0));
        }
        // Replaces the grid items with the module's current check-in list.
        this.signInAdapter.setList(data.getCheckInItems());
    }

    protected MinePresenter createPresenter() {
        // Returns a new presenter on each call; initPresenter is its only caller here.
        return new MinePresenter();
    }
}

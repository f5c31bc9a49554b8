/*
 * Renders the signed-in user's profile tab and routes each tapped row to another screen or action.
 * When the view is created it draws the user cached in UserManager at once. Each onResume then
 * asks the presenter's model for fresh user info, bound to the presenter's lifecycle, and hands
 * the result to the presenter's UserInfoObserver. Which rows show and what their labels say depend
 * on the user's Role and Gender, and the click handler reads the same cached user to pick a
 * destination.
 */
package com.meldatra.tmyl.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.AppUtil;
import com.comm.lib.util.MoneyFormatUtils;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseFragment;
import com.lifecycle.LifecycleSource;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.contract.MineContract;
import com.meldatra.tmyl.manager.CustomerServiceManager;
import com.meldatra.tmyl.model.UserDataSource;
import com.meldatra.tmyl.presenter.MinePresenter;
import com.meldatra.tmyl.utils.ClipboardUtils;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.mine.ChatChargingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.FeedbackActivity;
import com.meldatra.tmyl.view.activity.mine.FemaleTalentPriceSettingActivity;
import com.meldatra.tmyl.view.activity.mine.MyFansActivity;
import com.meldatra.tmyl.view.activity.mine.MyFollowActivity;
import com.meldatra.tmyl.view.activity.mine.MyIntegralActivity;
import com.meldatra.tmyl.view.activity.mine.MyKnapsackActivity;
import com.meldatra.tmyl.view.activity.mine.MyLevelActivity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsActivity;
import com.meldatra.tmyl.view9.activity.V9RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.activity.mine.TalentAuthActivity;
import com.meldatra.tmyl.view.activity.mine.TalentPriceSettingActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.moment.MyMomentActivity;
import com.meldatra.tmyl.view.activity.moment.PublishMomentActivity;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;
import com.meldatra.tmyl.view.activity.user.MyAlbumActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.activity.wallet.WalletActivity;
import com.meldatra.tmyl.view.widget.dialog.BindPhoneDialog;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements MineContract.MineView, so the presenter can push user info or errors into it;
 * onResume casts the presenter from createPresenter to MinePresenter.
 */
public class CommMineFragment extends BaseFragment implements MineContract.MineView {

    @BindView(R.id.mine_head)
    CircleImageView mineHead;
    @BindView(R.id.mine_nickname)
    TextView       mineNickname;
    @BindView(R.id.mine_age_sex)
    TextView       mineAgeSex;
    @BindView(R.id.mine_city)
    TextView       mineCity;
    @BindView(R.id.mine_userid)
    TextView       mineUserid;
    @BindView(R.id.mine_userid_copy)
    TextView       mineUseridCopy;
    @BindView(R.id.mine_edit_info)
    RelativeLayout mineEditInfo;
    @BindView(R.id.mine_authcenter)
    TextView       mineAuthcenter;
    @BindView(R.id.mine_service)
    TextView       mineService;
    @BindView(R.id.mine_feedback)
    TextView       mineFeedback;
    @BindView(R.id.mine_beauty)
    TextView       mineBeauty;
    @BindView(R.id.mine_noble)
    TextView       mineNoble;
    @BindView(R.id.mine_feeset)
    TextView       mineFeeset;
    @BindView(R.id.mine_setting)
    TextView       mineSetting;
    @BindView(R.id.mine_receivegifts)
    RelativeLayout mineReceivegifts;
    @BindView(R.id.mine_receivegifts_count)
    TextView       mineReceivegiftsCount;
    @BindView(R.id.mine_mydynamic)
    RelativeLayout mineMydynamic;
    @BindView(R.id.mine_mydynamic_count)
    TextView       mineMydynamicCount;
    @BindView(R.id.mine_wallet)
    RelativeLayout mineWallet;
    /**
     * Its label depends on role: "withdraw_able" for anchors and "exchange_able" for everyone
     * else, matching the kind of balance shown in mineWalletCount.
     */
    @BindView(R.id.mine_withdraw_able)
    TextView       mineWithdrawAble;
    @BindView(R.id.mine_wallet_count)
    TextView       mineWalletCount;
    @BindView(R.id.mine_taskcenter)
    RelativeLayout mineTaskcenter;
    @BindView(R.id.mine_integral)
    RelativeLayout mineIntegral;
    @BindView(R.id.mine_integral_count)
    TextView       mineIntegralCount;
    @BindView(R.id.mine_mylevel_num)
    TextView       mineMylevelNum;
    @BindView(R.id.mine_mylevel)
    RelativeLayout mineMylevel;
    @BindView(R.id.mine_myfans_count)
    TextView       mineMyfansCount;
    @BindView(R.id.mine_myfans)
    RelativeLayout mineMyfans;
    @BindView(R.id.mine_my_follow_count)
    TextView       mineMyFollowCount;
    @BindView(R.id.mine_my_follow)
    RelativeLayout mineMyFollow;
    @BindView(R.id.mine_album)
    RelativeLayout mineAlbum;
    @BindView(R.id.mine_album_count)
    TextView       mineAlbumCount;
    @BindView(R.id.mine_amount)
    RelativeLayout mineAmount;
    @BindView(R.id.mine_amount_count)
    TextView       mineAmountCount;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mineanchor;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Draws the cached user right away so the screen is filled before the network refresh in
        // onResume; showUserInfo returns early if the cached user is null.
        showUserInfo(UserManager.getInstance().getUser());
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The bind-phone dialog appears only for VIP users whose mobile is null or empty, as
        // TextUtils.isEmpty judges it; non-VIP users are never prompted here.
        if (UserManager.getInstance().getUser().isVip()) {
            if (TextUtils.isEmpty(UserManager.getInstance().getUser().getMobile())) {
                UiHelper.init();
                BindPhoneDialog.show(getActivity());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so edits made on screens opened from this tab show up on
        // return. Both casts assume the presenter is the MinePresenter from createPresenter and
        // its model is a UserDataSource. bindLifecycle ties the subscription to the presenter's
        // lifecycle provider.
        MinePresenter presenter = (MinePresenter) this.presenter;
        ((UserDataSource) presenter.model).getUserInfo().compose(MainScheduler.bindLifecycle((LifecycleSource) presenter.getLifecycleProvider())).subscribe(presenter.new UserInfoObserver());
    }

    /**
     * One handler serves every row. mine_visitors is listed here without a bound field, so a tap
     * on it still arrives even though showUserInfo never touches that view.
     */
    @OnClick({R.id.mine_userid_copy, R.id.mine_authcenter, R.id.mine_edit_info,
            R.id.mine_service, R.id.mine_feedback, R.id.mine_beauty, R.id.mine_noble, R.id.mine_feeset,
            R.id.mine_setting, R.id.mine_receivegifts,
            R.id.mine_mydynamic, R.id.mine_wallet, R.id.mine_taskcenter, R.id.mine_integral, R.id.mine_mylevel, R.id.mine_myfans, R.id.mine_my_follow, R.id.mine_album, R.id.mine_amount,
            R.id.mine_visitors})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_visitors:
                openActivity(MyVisitorsActivity.class);
                break;
            case R.id.mine_amount:
                BuyCoinActivity.start(getActivity(), PayEntry.USER_CENTER);
                break;
            case R.id.mine_album:
                openActivity(MyAlbumActivity.class);
                break;
            case R.id.mine_my_follow:
                openActivity(MyFollowActivity.class);
                break;
            case R.id.mine_myfans:
                openActivity(MyFansActivity.class);
                break;
            case R.id.mine_mylevel:
                openActivity(MyLevelActivity.class);
                break;
            case R.id.mine_integral:
                openActivity(MyIntegralActivity.class);
                break;
            case R.id.mine_taskcenter:
                openActivity(TaskCenterV2Activity.class);
                break;
            case R.id.mine_wallet:
                openActivity(WalletActivity.class);
                break;
            case R.id.mine_mydynamic:
                // Users with no moments go to the publish screen instead of an empty list. For
                // example, a count of 0 opens PublishMomentActivity and a count of 3 opens
                // MyMomentActivity, matching the "go_publish" label set in showUserInfo.
                if (UserManager.getInstance().getUser().getMomentCount() <= 0) {
                    openActivity(PublishMomentActivity.class);
                } else {
                    openActivity(MyMomentActivity.class);
                }
                break;
            case R.id.mine_authcenter:
                // An already face-verified user gets a toast, and return ends the handler so the
                // auth screen is not opened; unverified users fall through to
                // V9RealnameAuthActivity.
                if (UserManager.getInstance().getUser().isFaceVerify()) {
                    UiHelper.dismissLoadingDialog();
                    ToastUtil.showToast(getActivity(), R.string.hint_has_realnameverify);
                    return;
                }
                V9RealnameAuthActivity.start(getActivity());
                break;
            case R.id.mine_setting:
                openActivity(SettingActivity.class);
                break;
            case R.id.mine_service: {
                // Anchors reach service through the QQ app, and every other role through
                // CustomerServiceManager's chat. An anchor whose QQ is null or empty gets no
                // response at all.
                if (UserManager.getInstance().getUser().getRole() ==
                        Role.ANCHOR) {
                    String qq = UserManager.getInstance().getUser().getAnchorQQ();
                    if (!TextUtils.isEmpty(qq)) {
                        Context mContext = getActivity();
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                        // The app is checked as installed before the intent is fired. Any
                        // exception from startActivity, such as no activity handling the URI, is
                        // caught and only printed. A missing app shows the "hint_qq_not_install"
                        // toast instead.
                        if (AppUtil.isInstalled(mContext, "com.tencent.mobileqq")) {
                            try {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            UiHelper.dismissLoadingDialog();
                            ToastUtil.showToast(mContext, mContext.getString(R.string.hint_qq_not_install));
                        }
                    }
                } else {
                    CustomerServiceManager.Holder.getInstance().openChat(getActivity());
                }
            }
            break;
            // Taps on the beauty and noble rows are consumed with no action.
            case R.id.mine_beauty:
                break;

            case R.id.mine_noble:
                break;
            case R.id.mine_feeset:
                // Chooses the fee-setting screen. Users on the old price version go by gender
                // alone. On the new version, users without talent income enabled go to
                // TalentAuthActivity first. For example, a new-version female with income enabled
                // opens FemaleTalentPriceSettingActivity, and a new-version male without it opens
                // TalentAuthActivity.
                if (UserManager.getInstance().getUser().isOldChatPriceVersion()) {
                    if (UserManager.getInstance().getUser().getGender() == Gender.MALE) {
                        openActivity(TalentPriceSettingActivity.class);
                    } else {
                        openActivity(ChatChargingSettingsActivity.class);
                    }
                } else {
                    if (!UserManager.getInstance().getUser().isEnableTalentIncome()) {
                        openActivity(TalentAuthActivity.class);
                    }else{
                        if(UserManager.getInstance().getUser().getGender() == Gender.MALE){
                            openActivity(TalentPriceSettingActivity.class);
                        }else{
                            openActivity(FemaleTalentPriceSettingActivity.class);
                        }
                    }
                }
                break;
            case R.id.mine_feedback:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.mine_userid_copy: {
                // Copies the raw id, without the "ID:" prefix that showUserInfo adds for display.
                ClipboardUtils.copy(getActivity(), UserManager.getInstance().getUser().getId());
                UiHelper.dismissLoadingDialog();
                ToastUtil.showToast(getActivity(), R.string.copyed);
            }
            break;
            case R.id.mine_edit_info:
                openActivity(MyInfoActivity.class);
                break;
            case R.id.mine_receivegifts:
                openActivity(MyKnapsackActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public final void showError(String message) {
        // The loading dialog is dismissed before the message toast, the same order used before
        // every toast in this fragment.
        UiHelper.dismissLoadingDialog();
        ToastUtil.showToast(getActivity(), message);
    }

    @Override
    public final void showUserInfo(UserInfoBean userInfo) {
        // A null user leaves every view as it was.
        if (userInfo == null) {
            return;
        }
        // Anchors see the beauty row, a withdrawable money amount and the service row labeled with
        // their QQ. Other roles get a talent-coin balance, an exchange label and a generic contact
        // label. The integral row is hidden in both branches.
        if (userInfo.getRole() == Role.ANCHOR) {
            mineBeauty.setVisibility(View.VISIBLE);
            mineIntegral.setVisibility(View.GONE);

            mineWithdrawAble.setText(R.string.withdraw_able);
            // The amount goes through MoneyFormatUtils before the currency unit string is
            // appended. The non-anchor branch below appends the "gold" unit to talent coins
            // without formatting.
            mineWalletCount.setText(MoneyFormatUtils.format(userInfo.getAmount()) + getString(R.string.unit_of_money));

            mineService.setText(getString(R.string.service_qq, userInfo.getAnchorQQ()));
        } else {
            mineBeauty.setVisibility(View.GONE);
            mineIntegral.setVisibility(View.GONE);

            mineWalletCount.setText(userInfo.getTalentCoins() + getString(R.string.gold));

            mineWithdrawAble.setText(R.string.exchange_able);

            mineService.setText(R.string.contact_service);
        }

        ImageLoader.load(userInfo.getAvatar(), mineHead);
        mineNickname.setText(userInfo.getNickname());
        // Gender picks both the badge background and its icon: male gets the male pair, and every
        // other gender gets the female pair.
        mineAgeSex.setBackgroundResource(userInfo.getGender() == Gender.MALE ? R.drawable.bg_male_v2 : R.drawable.bg_female_v2);
        Drawable drawableSex = getResources().getDrawable(userInfo.getGender() == Gender.MALE ? R.drawable.ic_sex_male_white : R.drawable.ic_sex_female_white);
        // setCompoundDrawables draws a drawable at its current bounds. Without these bounds the
        // icon would have zero size and not appear, so the bounds are set to the drawable's
        // minimum size.
        drawableSex.setBounds(0, 0, drawableSex.getMinimumWidth(), drawableSex.getMinimumHeight());
        mineAgeSex.setCompoundDrawables(drawableSex, null, null, null);
        // Appending "" turns the int into a String. Passing a bare int to setText would make
        // TextView look it up as a string resource id, which fails or shows the wrong text. The
        // same applies to the coin, moment, level and point counts below.
        mineAgeSex.setText(userInfo.getAge() + "");

        mineCity.setText(userInfo.getCity());
        mineUserid.setText("ID:" + userInfo.getId());
        mineAmountCount.setText(userInfo.getCoins() + "");

        //关注人数 粉丝人数 个人相册

        mineMyFollowCount.setText(userInfo.getFollow());
        mineMyfansCount.setText(userInfo.getFans());
        // A null photo list shows "0"; otherwise the count is the list size. For example, four
        // photos give "4".
        mineAlbumCount.setText(userInfo.getPhotos() != null ? userInfo.getPhotos().size() + "" : "0");

        //我的动态

        if (userInfo.getMomentCount() <= 0) {
            // The moment count shows the "go_publish" prompt instead of a number when it is 0 or
            // below, mirroring the mine_mydynamic tap, which opens the publish screen in that
            // case.
            mineMydynamicCount.setText(R.string.go_publish);
        } else {
            mineMydynamicCount.setText(userInfo.getMomentCount() + "");
        }

        //我的等级

        mineMylevelNum.setText("LV." + userInfo.getLevel());

        //我的积分

        mineIntegralCount.setText(userInfo.getPoint() + "");

        //根据性别显示或隐藏任务中心和意见反馈
        if (userInfo.getGender() == Gender.MALE) {
            // Males see the task center but not feedback, and every other gender sees the reverse.
            // The level text set just above gets an "LV." prefix, so level 5 shows as "LV.5".
            mineTaskcenter.setVisibility(View.VISIBLE);
            mineFeedback.setVisibility(View.GONE);
        } else {
            mineTaskcenter.setVisibility(View.GONE);
            mineFeedback.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        // onResume casts this presenter to MinePresenter, so a different presenter type here would
        // throw ClassCastException on resume.
        return new MinePresenter();
    }

    @Override
    public final void onTabSelected() {
        // Runs the interface's default behavior first and then clears the message-tab flag in
        // AppManager. Only after that does it ask the host to redraw its tabs, which assumes the
        // host activity is MainActivity.
        MineContract.MineView.super.onTabSelected();
        AppManager.getInstance().setMessageTab(false);
        ((MainActivity) getActivity()).updateTabState();
    }
}

/*
 * Shows the user's profile tab: an avatar, a nickname with id, level, charm, wealth and three
 * counters above a three-column menu grid. A menu is built from user flags in onViewCreated and
 * then replaced by showUserInfo with MinePresenter.buildMenuList. onResume asks MinePresenter for
 * fresh user info, which comes back through showUserInfo or showErrorMessage. Header taps open
 * follow, fans, visitor or profile screens, and menu taps route to wallet, VIP, task, feedback and
 * similar screens or web pages.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.V2MenuMine;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.contract.MineContract;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.presenter.MinePresenter;
import com.meldatra.tmyl.view.activity.mine.FeedbackActivity;
import com.meldatra.tmyl.view.activity.mine.MyFansActivity;
import com.meldatra.tmyl.view.activity.mine.MyFollowActivity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsActivity;
import com.meldatra.tmyl.view.activity.mine.RankingActivity;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.moment.MyMomentActivity;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.activity.wallet.IntegralDetailActivity;
import com.comm.lib.view.widgets.DividerDecoration;
import com.meldatra.tmyl.view_v2.activity.V2IdcardAuthActivity;
import com.meldatra.tmyl.view_v2.activity.V2WalletActivity;
import com.meldatra.tmyl.view_v2.adapter.V2MineMenuAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class V2MineFragment extends BaseMvpFragment implements com.chad.library.adapter.base.listener.OnItemClickListener, MineContract.MineView {
    @BindView(R.id.mine_charm)
    TextView mineCharm;
    @BindView(R.id.mine_followme)
    LinearLayout mineFollowme;
    @BindView(R.id.mine_followme_count)
    TextView mineFollowmeCount;
    @BindView(R.id.mine_head)
    CircleImageView mineHead;
    @BindView(R.id.mine_level)
    TextView mineLevel;
    @BindView(R.id.mine_level_charm)
    LinearLayout mineLevelCharm;
    @BindView(R.id.mine_my_follow)
    LinearLayout mineMyFollow;
    @BindView(R.id.mine_my_follow_count)
    TextView mineMyFollowCount;
    @BindView(R.id.mine_nickname)
    TextView mineNickname;
    @BindView(R.id.mine_recyclerview)
    RecyclerView mineRecyclerview;
    @BindView(R.id.mine_title)
    TextView mineTitle;
    @BindView(R.id.mine_visiteme)
    LinearLayout mineVisiteme;
    @BindView(R.id.mine_visiteme_count)
    TextView mineVisitemeCount;
    @BindView(R.id.mine_wealth)
    TextView mineWealth;
    private V2MineMenuAdapter menuAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_v2mine;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Builds 8 entries, with TASK added when the task center is enabled and ANCHOR added for
        // female users. For example, a female user with the task center gets 10 entries.
        // showUserInfo at the end of this method replaces the list with buildMenuList when it is
        // given a non-null user.
        List arrayList = new ArrayList();
        arrayList.add(V2MenuMine.COIN);
        arrayList.add(V2MenuMine.POINT);
        arrayList.add(V2MenuMine.VIP);
        if (UserManager.getInstance().getUser().isShowTaskCenter()) {
            arrayList.add(V2MenuMine.TASK);
        }
        arrayList.add(V2MenuMine.DYNAMIC);
        arrayList.add(V2MenuMine.WALLET);
        arrayList.add(V2MenuMine.FEEDBACK);
        arrayList.add(V2MenuMine.SETTING);
        if (UserManager.getInstance().getUser().getGender() == Gender.FEMALE) {
            arrayList.add(V2MenuMine.ANCHOR);
        }
        arrayList.add(V2MenuMine.AUTH);
        this.menuAdapter = new V2MineMenuAdapter(arrayList);
        // A 3-column grid whose canScrollVertically override returns false.
        this.mineRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        });
        // The divider colour comes from the divider colour resource.
        this.mineRecyclerview.addItemDecoration(new DividerDecoration(getActivity(), getResources().getColor(R.color.divider)));
        this.menuAdapter.setOnItemClickListener(this);
        this.mineRecyclerview.setAdapter(this.menuAdapter);
        showUserInfo(UserManager.getInstance().getUser());
    }

    @Override
    public void onResume() {
        // User info is reloaded on every resume, so counters refresh after returning from the
        // screens this tab opens.
        super.onResume();
        ((MinePresenter) this.presenter).loadUserInfo();
    }

    @OnClick({R.id.mine_head, R.id.mine_my_follow, R.id.mine_followme, R.id.mine_visiteme})
    public void onViewClicked(View view) {
        // mine_followme skips the switch and falls through to MyFansActivity below. The other
        // three ids each launch their own screen and return.
        int id = view.getId();
        if (id != R.id.mine_followme) {
            switch (id) {
                case R.id.mine_head :
                    launch(MyInfoActivity.class);
                    return;
                case R.id.mine_my_follow :
                    launch(MyFollowActivity.class);
                    return;
                case R.id.mine_visiteme :
                    launch(MyVisitorsActivity.class);
                    return;
                default :
                    return;
            }
        }
        launch(MyFansActivity.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Dispatches on the V2MenuMine value at the tapped position. The RANKING case is handled
        // here even though the list built in onViewCreated never includes it; enum values without
        // a case do nothing.
        switch (this.menuAdapter.getData().get(i)) {
            case COIN :
                HybridRouter.openCoinRecharge(getActivity(), PayEntry.USER_CENTER);
                return;
            case POINT :
                launch(IntegralDetailActivity.class);
                return;
            case VIP :
                // Non-VIP users get either the pay dialog or the web VIP recharge page, depending
                // on shouldShowPayDialog. Existing VIPs get a confirm dialog whose callback is
                // openRechargeDialog.
                if (!UserManager.getInstance().getUser().isVip()) {
                    if (UserManager.getInstance().shouldShowPayDialog()) {
                        UiHelper.payDialog().showPayDialog(getActivity(), PayEntry.USER_CENTER);
                    } else {
                        HybridRouter.openVipRecharge(getActivity(), PayEntry.USER_CENTER);
                    }
                    return;
                }
                UiHelper.dialogUtil().showConfirmDialog(getActivity(), getString(R.string.hint), getString(R.string.hint_already_have_vip), getString(R.string.cancel), getString(R.string.confirm), clickedView -> openRechargeDialog(clickedView));
                return;
            case TASK :
                launch(TaskCenterV2Activity.class);
                return;
            case DYNAMIC :
                launch(MyMomentActivity.class);
                return;
            case WALLET :
                launch(V2WalletActivity.class);
                return;
            case RANKING :
                launch(RankingActivity.class);
                return;
            case FEEDBACK :
                launch(FeedbackActivity.class);
                return;
            case SETTING :
                launch(SettingActivity.class);
                return;
            case ANCHOR :
                // Opens the anchor recruitment web path, passing null as the second argument.
                HybridRouter.openWebPage(getActivity(), null, "/web/v1/anchorRecruit");
                return;
            case AUTH :
                // Users who have already passed real-name verification only get a toast; all
                // others are sent to the ID card verification screen.
                if (UserManager.getInstance().getUser().isRealNameVerify()) {
                    UiHelper.toastUtil();
                    ToastUtil.showTextRes(getActivity(), R.string.hint_has_realnameverify);
                    return;
                }
                launch(V2IdcardAuthActivity.class);
                return;
            default :
                return;
        }
    }

    /**
     * Ignores the clicked view. It shows the pay dialog when shouldShowPayDialog is true and
     * otherwise starts BuyCoinActivity, both tagged with the USER_CENTER entry.
     */
    private void openRechargeDialog(View view) {
        if (UserManager.getInstance().shouldShowPayDialog()) {
            UiHelper.payDialog().showPayDialog(getActivity(), PayEntry.USER_CENTER);
            return;
        }
        BuyCoinActivity.start(getActivity(), PayEntry.USER_CENTER);
    }

    @Override
    public final void showErrorMessage(String str) {
        UiHelper.toastUtil();
        ToastUtil.showText(getActivity(), str);
    }

    /**
     * A null user is ignored and leaves the screen unchanged. Otherwise the menu is rebuilt from
     * the hide-all-price flag and every header field is refilled.
     */
    @Override
    public final void showUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            this.menuAdapter.replaceData(MinePresenter.buildMenuList(userInfoBean.isHideAllPrice()));
            ImageLoader.load(userInfoBean.getAvatar(), this.mineHead);
            TextView textView = this.mineNickname;
            // Full-width parentheses wrap the id. For example, nickname "abc" with id 1024 shows
            // as "abc（1024）".
            StringBuilder sb = new StringBuilder();
            sb.append(userInfoBean.getNickname());
            sb.append("（");
            sb.append(userInfoBean.getId());
            sb.append("）");
            textView.setText(sb.toString());
            // Level 5 shows as "LV.5". Charm and wealth follow the pattern "<label>:<value>" with
            // the labels taken from string resources.
            this.mineLevel.setText("LV.".concat(String.valueOf(userInfoBean.getLevel())));
            this.mineCharm.setText(getString(R.string.charm).concat(":").concat(String.valueOf(userInfoBean.getGlamour())));
            this.mineWealth.setText(getString(R.string.treasure).concat(":").concat(String.valueOf(userInfoBean.getWealth())));
            this.mineMyFollowCount.setText(userInfoBean.getFollow());
            this.mineFollowmeCount.setText(userInfoBean.getFans());
            this.mineVisitemeCount.setText(userInfoBean.getVisit());
            this.menuAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows the weekly interaction reward through RewardPresenter. initView starts two separate loads,
 * this week's reward and last week's result. Each load has its own loading, result and error
 * callback, and each callback touches only its own panel, so a failure in one leaves the other as
 * it was. This week's panel fills the title, description, the income, duration and deadline line,
 * the current tier, the rules and a horizontal list of tier standards.
 */
package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.InteractiveRewardVO;
import com.meldatra.tmyl.bean.vo.RewardLastWeekVO;
import com.meldatra.tmyl.contract.RewardContract;
import com.meldatra.tmyl.presenter.RewardPresenter;
import com.meldatra.tmyl.view.adapter.CashAwardAdapter;

import java.util.ArrayList;

/**
 * Cash awards for interaction: this week's income and call time against the reward tiers, the
 * rules, and what last week brought. The two panels load on their own.
 */
public class CashAwardActivity extends BaseMvpActivity<RewardPresenter> implements RewardContract.View {
    @BindView(R.id.cashaward_title)
    TextView cashawardTitle;
    @BindView(R.id.cashaward_desc)
    TextView cashawardDesc;
    @BindView(R.id.cashaward_week)
    TextView cashawardWeek;
    @BindView(R.id.cashaward_tier)
    TextView cashawardTier;
    @BindView(R.id.cashaward_list)
    RecyclerView cashawardList;
    @BindView(R.id.cashaward_rules)
    TextView cashawardRules;
    @BindView(R.id.cashaward_lastweek)
    TextView cashawardLastweek;

    /**
     * Created with an empty list so it can be attached before any data arrives; showReward
     * replaces its items.
     */
    private final CashAwardAdapter adapter = new CashAwardAdapter(R.layout.item_cashaward, new ArrayList<>());

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_award;
    }

    @Override
    public RewardPresenter createPresenter() {
        return new RewardPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_cash_award);
        // Horizontal, so the tiers read left to right and scrollToPosition can bring the current
        // one into view.
        cashawardList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cashawardList.setAdapter(adapter);
        presenter.loadInteractiveReward();
        presenter.loadRewardLastWeek();
    }

    @Override
    public void showInteractiveRewardLoading() {
        cashawardWeek.setText(R.string.waitting);
    }

    @Override
    public void showReward(InteractiveRewardVO reward) {
        cashawardTitle.setText(reward.getTitle());
        cashawardDesc.setText(reward.getDesc());
        cashawardWeek.setText(getString(R.string.cash_award_week, reward.getWeekIncome(), reward.getWeekDuration(), reward.getDeadline()));
        // currentIndex is zero-based, and a negative value means no tier has been reached; it is
        // shown one-based, so index 2 reads as tier 3.
        cashawardTier.setText(reward.getCurrentIndex() < 0 ? getString(R.string.cash_award_no_tier)
                : getString(R.string.cash_award_tier, reward.getCurrentIndex() + 1));
        cashawardRules.setText(reward.getRewardRules());
        adapter.setList(reward.getRewardStandard());
        // Scrolls only when a tier has been reached, because a negative index is not a valid list
        // position.
        if (reward.getCurrentIndex() >= 0) {
            cashawardList.scrollToPosition(reward.getCurrentIndex());
        }
    }

    @Override
    public void showRewardLastWeekLoading() {
        cashawardLastweek.setText(R.string.waitting);
    }

    @Override
    public void showRewardLastWeek(RewardLastWeekVO lastWeek) {
        cashawardLastweek.setText(getString(R.string.cash_award_last_week, lastWeek.getLastWeekIncome(), lastWeek.getLastWeekDuration(), lastWeek.getMessage()));
    }

    @Override
    public void showInteractiveRewardError(String msg) {
        // Clears the waiting text so the panel does not stay on the loading message after a
        // failure.
        cashawardWeek.setText("");
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void showRewardLastWeekError(String msg) {
        cashawardLastweek.setText("");
        ToastUtil.showMessage(this, msg);
    }
}

/*
 * Shows the host-level rules through TeamLevelPresenter. initView sets the title and asks the
 * presenter to load the team level. The presenter answers through the View2 callbacks: a result
 * fills the rules text, and an error shows its message as a toast.
 */
package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TeamLevelResponse;
import com.meldatra.tmyl.contract.TeamLevelContract;
import com.meldatra.tmyl.presenter.TeamLevelPresenter;

/**
 * The host levels: the rules of the host level.
 */
public class HostLevelActivity extends BaseMvpActivity<TeamLevelPresenter> implements TeamLevelContract.View2 {
    @BindView(R.id.hostlevel_rules)
    TextView hostlevelRules;

    @Override
    public int getLayoutId() {
        return R.layout.activity_host_level;
    }

    @Override
    public TeamLevelPresenter createPresenter() {
        return new TeamLevelPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_host_level);
        // Only the rules string of the response is used; the other callbacks below handle the
        // empty and failed cases.
        presenter.loadTeamLevel();
    }

    @Override
    public void showTeamLevel(TeamLevelResponse resp) {
        hostlevelRules.setText(resp.getRules());
    }

    @Override
    public void showTeamLevelEmpty() {
    }

    @Override
    public void showTeamLevelError(String msg) {
        ToastUtil.showMessage(this, msg);
    }
}

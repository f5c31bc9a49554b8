/*
 * Shows my host team through MyTeamPresenter. initView attaches an empty level adapter to a
 * vertical list and asks the presenter to load. A result, through either showMyTeam or showTeam,
 * sets the rule text and replaces the level list. An empty answer changes nothing, and an error
 * shows a toast.
 */
package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyTeamResponse;
import com.meldatra.tmyl.contract.MyTeamContract;
import com.meldatra.tmyl.presenter.MyTeamPresenter;
import com.meldatra.tmyl.view.adapter.MyTeamLevelAdapter;

import java.util.ArrayList;

/**
 * My host team: the team levels with what each requires, and the team rule.
 */
public class V2MyTeamActivity extends BaseMvpActivity<MyTeamPresenter> implements MyTeamContract.View2 {
    @BindView(R.id.myteam_rule)
    TextView myteamRule;
    @BindView(R.id.myteam_recyclerview)
    RecyclerView myteamRecyclerview;

    private MyTeamLevelAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_v2_my_team;
    }

    @Override
    public MyTeamPresenter createPresenter() {
        return new MyTeamPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_v2_my_team);
        // The adapter starts with an empty list and is attached before loading, so the callbacks
        // can fill it.
        adapter = new MyTeamLevelAdapter(R.layout.item_myteamlevel, new ArrayList<>());
        myteamRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        myteamRecyclerview.setAdapter(adapter);
        // Called after the adapter is set, since showTeam writes into it.
        presenter.loadMyTeam();
    }

    @Override
    public void showMyTeam(MyTeamResponse resp) {
        // Both result callbacks of the contract render in the same way by delegating to showTeam.
        showTeam(resp);
    }

    @Override
    public void showTeam(MyTeamResponse myTeamResponse) {
        myteamRule.setText(myTeamResponse.getRule());
        // The adapter's list is replaced by the response's teams.
        adapter.setList(myTeamResponse.getTeams());
    }

    @Override
    public void showTeamEmpty() {
    }

    @Override
    public void showTeamError(String msg) {
        // On error the current content stays; only the message is shown.
        ToastUtil.showMessage(this, msg);
    }
}

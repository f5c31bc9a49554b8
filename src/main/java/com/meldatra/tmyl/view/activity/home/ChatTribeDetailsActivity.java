/*
 * Shows a clan's header from values passed in the intent extras, then loads its members through
 * ClanMembersPresenter. The presenter answers through the ClanMembersContract.View methods. The
 * refresh flag sent with each load comes back to showMembers, which uses it to choose between
 * replacing and appending. Joining also goes through the presenter; on success the join button is
 * hidden, the count goes up by one and the members reload.
 */
package com.meldatra.tmyl.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.contract.ClanMembersContract;
import com.meldatra.tmyl.presenter.ClanMembersPresenter;
import com.meldatra.tmyl.view.adapter.ChatTribeDetailsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A chat tribe (clan): its image, name and member count (extras "id", "clanName", "clanImage",
 * "memberNum", "isJoin"), its members, paged, and a button to join it when I am not a member.
 */
public class ChatTribeDetailsActivity extends BaseMvpActivity<ClanMembersPresenter> implements ClanMembersContract.View {
    @BindView(R.id.tribe_image)
    ImageView tribeImage;
    @BindView(R.id.tribe_name)
    TextView tribeName;
    @BindView(R.id.tribe_member_num)
    TextView tribeMemberNum;
    @BindView(R.id.tribe_join)
    TextView tribeJoin;
    @BindView(R.id.tribe_refresh)
    SmartRefreshLayout tribeRefresh;
    @BindView(R.id.tribe_members)
    RecyclerView tribeMembers;

    private String clanId;
    private ChatTribeDetailsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_tribe_details;
    }

    @Override
    public ClanMembersPresenter createPresenter() {
        return new ClanMembersPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Reads the extras bundle directly, so this page expects to be started with those extras.
        clanId = extras.getString("id");
        setPageTitle(extras.getString("clanName"));
        tribeName.setText(extras.getString("clanName"));
        ImageLoader.loadImage(extras.getString("clanImage"), tribeImage);
        tribeMemberNum.setText(String.valueOf(extras.getInt("memberNum")));
        // The join button is shown only when isJoin is false or missing.
        tribeJoin.setVisibility(extras.getBoolean("isJoin") ? View.GONE : View.VISIBLE);
        adapter = new ChatTribeDetailsAdapter(R.layout.item_chat_tribe_member);
        // Two members per row.
        tribeMembers.setLayoutManager(new GridLayoutManager(this, 2));
        tribeMembers.setAdapter(adapter);
        // A true flag asks for a fresh first page; false, from load-more, asks for the next one.
        tribeRefresh.setOnRefreshListener(layout -> presenter.loadMembers(null, clanId, true));
        tribeRefresh.setOnLoadMoreListener(layout -> presenter.loadMembers(null, clanId, false));
        // The first load runs once, on create, not on every resume.
        presenter.loadMembers(null, clanId, true);
    }

    @OnClick(R.id.tribe_join)
    public void onClick(View view) {
        // Sends a JOIN action for this clan. The presenter answers with showJoinLoading, then
        // showJoinResult or showJoinError, and both of those close the dialog.
        presenter.joinClan(0, new ClansOpsRequest(clanId, ClansOpsRequest.Action.JOIN));
    }

    @Override
    public void showMembersLoading() {
    }

    @Override
    public void showMembers(ClanMemberResponse clanMemberResponse, boolean refresh) {
        tribeRefresh.finishRefresh();
        tribeRefresh.finishLoadMore();
        // A refresh replaces the list with whatever comes back, even null; a load-more appends
        // only a non-null list.
        if (refresh) {
            adapter.setList(clanMemberResponse.getList());
        } else if (clanMemberResponse.getList() != null) {
            adapter.addData(clanMemberResponse.getList());
        }
    }

    @Override
    public void showJoinLoading() {
        showLoadingDialog((String) null);
    }

    @Override
    public void showJoinResult(int position, Boolean result) {
        dismissLoadingDialog();
        // Only an explicit TRUE counts as joined; false or null leaves the button in place.
        if (Boolean.TRUE.equals(result)) {
            tribeJoin.setVisibility(View.GONE);
            // The new count comes from the original extra, not from the reloaded data: a memberNum
            // of 12 now shows 13.
            tribeMemberNum.setText(String.valueOf(getIntent().getIntExtra("memberNum", 0) + 1));
            presenter.loadMembers(null, clanId, true);
        }
    }

    @Override
    public void showMembersError(String msg) {
        // Both spinners are stopped, because this error can follow either a refresh or a
        // load-more.
        tribeRefresh.finishRefresh();
        tribeRefresh.finishLoadMore();
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void showJoinError(String msg) {
        dismissLoadingDialog();
        ToastUtil.showMessage(this, msg);
    }
}

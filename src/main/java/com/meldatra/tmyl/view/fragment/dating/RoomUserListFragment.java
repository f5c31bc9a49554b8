/*
 * Shows the members of one room list, loaded page by page through MemberListPresenter, and records
 * which member the user last picked. initView reads the arguments and asks for the first page. The
 * presenter answers through showMemberList or showMemberListError. Pull-to-refresh and load-more
 * call loadMembers again with the same index, room and gender, and differ only in the refresh
 * flag. The host reads getSelectedMember after a pick and may register an OnCloseListener to learn
 * of a failed load.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.contract.MemberListContract;
import com.meldatra.tmyl.presenter.MemberListPresenter;
import com.meldatra.tmyl.view.adapter.RoomUserListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * One list of a room's users (arguments "index" = the list, "roomId", "sex"), paged, to pick one
 * from: a tap or the row's button selects the user; getSelectedMember gives the choice. When the
 * list cannot be loaded, the close listener is told.
 */
public class RoomUserListFragment extends BaseFragment<MemberListPresenter> implements MemberListContract.View2 {
    @BindView(R.id.room_userlist_refresh)
    SmartRefreshLayout roomUserlistRefresh;
    @BindView(R.id.room_userlist_recyclerview)
    RecyclerView roomUserlistRecyclerview;

    public interface OnCloseListener {
        void onClose();
    }

    private OnCloseListener onCloseListener;
    private RoomUserListAdapter adapter;
    /**
     * Null until a row is tapped, and set back to null whenever a refresh replaces the rows, so
     * after a refresh nothing is selected until the next tap.
     */
    private MemberVO selectedMember;
    private int index;
    private String roomId;
    private Gender gender;

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public MemberVO getSelectedMember() {
        return selectedMember;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_user_list;
    }

    @Override
    protected Object createPresenter() {
        return new MemberListPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // All three arguments are required. A missing bundle fails here, and "sex" must be the
        // exact name of a Gender constant or Gender.valueOf throws.
        index = getArguments().getInt("index");
        roomId = getArguments().getString("roomId");
        gender = Gender.valueOf(getArguments().getString("sex"));
        adapter = new RoomUserListAdapter(R.layout.item_room_userlist, false);
        adapter.setOnItemClickListener((a, view, position) -> selectedMember = adapter.getItem(position));
        // Tapping any clickable child of a row selects the member just as tapping the row does.
        adapter.setOnItemChildClickListener((a, view, position) -> selectedMember = adapter.getItem(position));
        roomUserlistRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        roomUserlistRecyclerview.setAdapter(adapter);
        roomUserlistRefresh.setOnRefreshListener(layout -> presenter.loadMembers(index, roomId, gender, true));
        roomUserlistRefresh.setOnLoadMoreListener(layout -> presenter.loadMembers(index, roomId, gender, false));
        presenter.loadMembers(index, roomId, gender, true);
    }

    @Override
    public void showMemberList(MemberListResponse resp, boolean isRefresh) {
        roomUserlistRefresh.finishRefresh();
        roomUserlistRefresh.finishLoadMore();
        // The response's isLast flag alone decides whether pulling up can ask for another page.
        roomUserlistRefresh.setEnableLoadMore(!resp.isLast());
        if (isRefresh) {
            selectedMember = null;
            adapter.setList(resp.getList());
        } else if (resp.getList() != null) {
            adapter.addData(resp.getList());
        }
    }

    /**
     * Nothing changes on an empty result; the rows already shown stay.
     */
    @Override
    public void showMemberListEmpty() {
    }

    @Override
    public void showMemberListError(String msg) {
        roomUserlistRefresh.finishRefresh();
        roomUserlistRefresh.finishLoadMore();
        ToastUtil.showMessage(getContext(), msg);
        // Any failed load calls onClose, whether it was the first load, a refresh or a load-more.
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
    }
}

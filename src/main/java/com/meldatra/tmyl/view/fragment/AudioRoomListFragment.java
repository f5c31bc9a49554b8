/*
 * Shows the rooms for one tab in a pull-to-refresh list and enters the tapped room through
 * RoomManager. The tab is the fragment's index among the FragmentManager's fragments when its view
 * is created, and each loadRoomList call passes that tab with a refresh flag. Refresh replaces the
 * data and enables load-more only if the response is not the last page, while load-more appends.
 * onVisible refreshes again whenever the list holds 20 items or fewer, and the presenter answers
 * through onLoading, onError and showRoomList.
 */
package com.meldatra.tmyl.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.bean.vo.RoomVO;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.AudioRoomListContract;
import com.meldatra.tmyl.presenter.AudioRoomListPresenter;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.view.adapter.AudioRoomListAdapter;

public class AudioRoomListFragment extends BaseFragment implements com.chad.library.adapter.base.listener.OnItemClickListener,
        AudioRoomListContract.AudioRoomListView {

    @BindView(R.id.audioroomlist_list)
    RecyclerView audioroomlistList;
    @BindView(R.id.audioroomlist_refresh)
    SmartRefreshLayout audioroomlistRefresh;

    private LoadingAndRetryManager loadService;

    private AudioRoomListAdapter audioRoomAdapter;
    /**
     * 在那个Tab
     */
    int tab;

    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);
        // The tab comes from this fragment's place in the manager's fragment list, so it depends
        // on the order fragments were added; a fragment not in the list gets -1.
        tab =  getFragmentManager().getFragments().indexOf(this);
        // The callbacks only install click listeners on the error or empty view; tapping that view
        // reloads the tab as a refresh.
        loadService = LoadingAndRetryManager.register(audioroomlistRefresh, new LoadingAndRetryCallback() {
            @Override
            public final void onRetryClicked(View view) {
                // reload when the error view is tapped
                view.setOnClickListener(clickedView -> ((AudioRoomListPresenter) presenter).loadRoomList(tab,true));
            }

            @Override
            public final void onEmptyRetryClicked(View view) {
                // reload when the empty view is tapped
                view.setOnClickListener(clickedView -> ((AudioRoomListPresenter) presenter).loadRoomList(tab, true));
            }
        });
        audioroomlistRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshlayout) {
                ((AudioRoomListPresenter) presenter).loadRoomList(tab, true);
            }

            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((AudioRoomListPresenter) presenter).loadRoomList(tab, false);
            }
        });
        audioRoomAdapter = new AudioRoomListAdapter();
        audioRoomAdapter.setAnimationEnable(true);
        audioRoomAdapter.setOnItemClickListener(this);
        audioroomlistList.setLayoutManager(new LinearLayoutManager(getActivity()));
        audioroomlistList.setAdapter(audioRoomAdapter);
    }

    @Override
    public final void onVisible() {
        super.onVisible();
        // A list of 20 items or fewer is refreshed each time the fragment becomes visible; with 15
        // rooms it reloads, with 40 after paging it keeps its rows and scroll position.
        if(audioRoomAdapter.getItemCount() <= 20) {
            ((AudioRoomListPresenter) presenter).loadRoomList(tab, true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The room is read from the fragment's own adapter field, not from the adapter parameter.
        RoomVO roomVO = (RoomVO) audioRoomAdapter.getItem(position);
        RoomManager.getInstance().enterRoom(getActivity(), roomVO.getRoomId(), roomVO.getMode(), null, false);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new AudioRoomListPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_audioroomlist;
    }


    @Override
    public final void onLoading() {
        // The full-screen loading view appears only while the list is empty, so a refresh over
        // existing rooms keeps them on screen.
        if (audioRoomAdapter.getData().size() == 0) {
            loadService.showLoading();
        }
    }

    @Override
    public final void onError(String e) {
        // An empty list swaps in the error view; with rooms already shown, both the refresh and
        // load-more indicators are stopped and the rows stay.
        if (audioRoomAdapter.getData().size() == 0) {
            loadService.showError();
        }else{
            audioroomlistRefresh.finishRefresh();
            audioroomlistRefresh.finishLoadMore();
        }
        UiHelper.dismissLoading();
        ToastUtil.showToast(getActivity(), e);
    }


    @Override
    public final void showRoomList(boolean isRefresh, RoomListResponse userResponse) {
        if (isRefresh) {
            audioroomlistRefresh.finishRefresh();
            if (userResponse.getList() != null && userResponse.getList().size() != 0) {
                // Load-more is switched on or off only here, from isLast of a non-empty refreshed
                // page.
                audioroomlistRefresh.setEnableLoadMore(!userResponse.isLast());
                loadService.showSuccess();
                audioRoomAdapter.replaceData(userResponse.getList());
            } else {
                // An empty refresh shows the empty view and leaves the load-more setting as
                // before.
                loadService.showEmpty();
            }
        } else {
            audioroomlistRefresh.finishLoadMore();
            // An empty page while paging only shows a no-more-data toast; load-more stays enabled,
            // so another pull asks again.
            if (userResponse.getList().size() == 0) {
                UiHelper.dismissLoading();
                ToastUtil.showToastRes(getActivity(), R.string.no_more_data);
            } else {
                audioRoomAdapter.addData(userResponse.getList());
            }
        }
    }

}

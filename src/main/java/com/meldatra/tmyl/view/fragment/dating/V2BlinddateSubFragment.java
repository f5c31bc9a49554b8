/*
 * Lists party rooms for one tab index in a two-column grid with pull-to-refresh and paging, and
 * for tab 0 adds a header of friends' live rooms in a four-column grid. Every load goes through
 * loadRooms, which sends the shared listRequest to the presenter. The presenter answers through
 * the loading, failed and loaded callbacks, which switch the overlay and fill both adapters. A
 * refresh may also auto-join a room named in the response. Tapping a room in either grid joins it,
 * and a LOCK_3P room hosted by another user goes through the paid private-room path.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.HomeTab;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomFriends;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.bean.vo.RoomCoverVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.V2BlinddateContract;
import com.meldatra.tmyl.presenter.V2BlinddatePresenter;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.dating.AllPartyFriendsActivity;
import com.meldatra.tmyl.view.adapter.PartyFriendsAdapter;
import com.meldatra.tmyl.view.adapter.V2BlinddateSubAdapter;

public class V2BlinddateSubFragment extends BaseFragment implements OnItemClickListener, V2BlinddateContract.IView {

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;

    /**
     * Tab index from the arguments; it is also written into listRequest, and only 0 gets the
     * party-friends header.
     */
    private int type;
    private V2BlinddateSubAdapter blindDateAdapter = new V2BlinddateSubAdapter();
    private LoadingAndRetryManager loadService;
    /**
     * One request object is reused for every page: its tab is set once in onViewCreated, and its
     * tap-tab flag is set before each load.
     */
    private RoomListRequest listRequest = new RoomListRequest();
    private GridLayoutManager gridLayoutManager;
    /**
     * Null unless type is 0; it is created together with partyFriendsAdapter, so a non-null
     * adapter means a non-null header.
     */
    private View headerView;
    private PartyFriendsAdapter partyFriendsAdapter;

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    public static V2BlinddateSubFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        V2BlinddateSubFragment sub = new V2BlinddateSubFragment();
        sub.setArguments(args);
        return sub;
    }

    protected V2BlinddatePresenter createPresenter() {
        return new V2BlinddatePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        type = getArguments().getInt("type");
        listRequest.setTab(type);
        initView();
        if (type == 0) {
            // 仅 type 为 0 时添加派对好友头部
            createPartyHeader();
        }
    }

    /**
     * Nothing is requested before the presenter exists.
     */
    private void loadRooms(boolean isRefresh) {
        if (presenter != null) {
            // The activity's tap-tab flag is copied into the request and then reset to false, so
            // only the first load after the flag is set carries true.
            if (getActivity() instanceof MainActivity) {
                listRequest.setTapTab(((MainActivity) getActivity()).getTapTab());
                ((MainActivity) getActivity()).setTapTab(false);
            }
            ((V2BlinddatePresenter) presenter).loadRoomList(isRefresh, listRequest);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads from page one each time the fragment becomes visible, but only while the main
        // activity is on the ROOM tab; in any other host activity it never reloads here.
        if (getActivity() instanceof MainActivity) {
            if (((MainActivity) getActivity()).getCurrentTab() == HomeTab.ROOM) {
                if (presenter != null) {
                    loadRooms(true);
                }
            }
        }
    }

    private void createPartyHeader() {
        // The guard keeps a second call from adding a duplicate header.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_party_friends, null);
            headerView.findViewById(R.id.btn_all_friends_party).setOnClickListener(this::onAllFriendsPartyClick);
            RecyclerView rcvData = headerView.findViewById(R.id.rcv_data);
            rcvData.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            partyFriendsAdapter = new PartyFriendsAdapter();
            rcvData.setAdapter(partyFriendsAdapter);
            partyFriendsAdapter.setOnItemClickListener(this::onPartyFriendClick);

            blindDateAdapter.addHeaderView(headerView);
        }
    }

    private void onAllFriendsPartyClick(View view) {
        openActivity(AllPartyFriendsActivity.class);
    }

    /**
     * Uses the same join rules as onItemClick, but ownership is checked against the room's host
     * user id.
     */
    private void onPartyFriendClick(BaseQuickAdapter<?,?> adapter, View view, int position) {
        RoomFriends room = partyFriendsAdapter.getItem(position);
        // A LOCK_3P room hosted by the current user is joined directly, and anyone else's goes
        // through joinPrivateRoom with the room's private-date price; all other modes join
        // directly.
        if (room.getMode() == RoomMode.LOCK_3P) {
            if (TextUtils.equals(room.getHostUserId(), UserManager.getInstance().getUser().getId())) {
                RoomManager.getInstance().joinRoom(getActivity(), room.getId(), null, false);
            } else {
                RoomManager.getInstance().joinPrivateRoom(getActivity(), this, room.getId(), room.getPrivateDatePrice());
            }
        } else {
            RoomManager.getInstance().joinRoom(getActivity(), room.getId(), null, false);
        }
    }

    private void initView() {
        loadService = LoadingAndRetryManager.create(refreshData, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(v -> retryLoad(v));
            }

            private void retryLoad(View v) {
                loadRooms(true);
            }

            @Override
            public void setEmptyEvent(View view) {
                view.setOnClickListener(v -> retryEmptyLoad(v));
            }

            private void retryEmptyLoad(View v) {
                loadRooms(true);
            }
        });

        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadRooms(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRooms(true);
            }
        });

        blindDateAdapter.setOnItemClickListener(this);

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        rcvData.setLayoutManager(gridLayoutManager);
        rcvData.setAdapter(blindDateAdapter);
    }

    @Override
    public void onRoomListLoading() {
        // Full-screen loading is shown only while no rooms are on screen.
        if (blindDateAdapter.getData().size() == 0) {
            loadService.showLoading();
        }
    }

    @Override
    public void onRoomListFailed(String s) {
        // With rooms on screen the list stays and only the indicators are stopped; with none, the
        // retry overlay takes over. In both cases the message is toasted.
        if (blindDateAdapter.getData().size() == 0) {
            loadService.showRetry();
        } else {
            refreshData.finishRefresh();
            refreshData.finishLoadMore();
        }

        UiHelper.getInstance().showToast(getActivity(), s);
    }

    @Override
    public void onRoomListLoaded(RoomListResponse response, boolean isRefresh) {
        if (isRefresh) {
            refreshData.finishRefresh();
            if (response.getList() == null || response.getList().size() == 0) {
                loadService.showEmpty();
            } else {
                // Load-more is turned off when the first page is already the last, for example
                // when all results fit on one page.
                refreshData.setEnableLoadMore(!response.isLast());
                loadService.showContent();
                blindDateAdapter.setList(response.getList());
            }

            // Any refresh response that names an auto-join room opens it at once, whether or not
            // the list was empty.
            if (response.getAutoJoinRoom() != null) {
                RoomManager.getInstance().joinRoom(getActivity(), response.getAutoJoinRoom().getId(), null, false);
            }

            // The header is shown only when it exists and the response has live friend rooms;
            // otherwise it is hidden rather than removed, so a later refresh can show it again.
            if (partyFriendsAdapter != null && response.getRoomLives() != null && !response.getRoomLives().isEmpty()) {
                headerView.setVisibility(View.VISIBLE);
                partyFriendsAdapter.setList(response.getRoomLives());
            } else {
                if (headerView != null) {
                    headerView.setVisibility(View.GONE);
                }
            }

        } else {
            refreshData.finishLoadMore();
            // An empty page appends nothing, and on this path the last-page flag only triggers the
            // toast.
            if (response.getList() != null && response.getList().size() > 0) {
                blindDateAdapter.addData(response.getList());
            }
            if (response.isLast()) {
                UiHelper.getInstance().showToastRes(getActivity(), R.string.no_more_data);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_blinddatesub_v2;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        RoomCoverVO room = blindDateAdapter.getItem(position);
        if (room.getMode() == RoomMode.LOCK_3P) {
            // Here ownership is the room owner's id; a LOCK_3P room owned by someone else is
            // joined as a paid private room.
            if (TextUtils.equals(room.getOwner().getId(), UserManager.getInstance().getUser().getId())) {
                RoomManager.getInstance().joinRoom(getActivity(), room.getId(), null, false);
            } else {
                RoomManager.getInstance().joinPrivateRoom(getActivity(), this, room.getId(), room.getPrivateDatePrice());
            }
        } else {
            RoomManager.getInstance().joinRoom(getActivity(), room.getId(), null, false);
        }
    }
}

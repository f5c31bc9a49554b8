/*
 * Shows the current room's blacklist as a paged, pull-to-refresh list and lets the user lift a ban
 * from any row. onViewCreated sets up the loading/retry overlay and the refresh layout. Every
 * trigger, including the initial load, ends in loadBlackList: true means start over from the first
 * page and false means fetch the next page. Fetched pages replace or extend the adapter's rows,
 * and an unban removes a single row. An empty first page, or removing the last row, switches the
 * overlay to its empty view. The back button only posts a cancel event for whoever hosts the
 * room-settings screens.
 */
package com.meldatra.tmyl.view.fragment.roomsettings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.bus.EventBus;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.RoomBlackListRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.SPUser;
import com.meldatra.tmyl.bean.rxbus.RoomSettingsDialogEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.adapter.RoomBlackListAdapter;

public class RoomBlackListFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;


    /**
     * The same request object is reused for every fetch, and loadBlackList only overwrites its
     * room id and refresh flag, so any other state it holds carries over from one call to the
     * next.
     */
    private RoomBlackListAdapter blackListAdapter = new RoomBlackListAdapter();
    private RoomBlackListRequest blackListRequest = new RoomBlackListRequest();
    /**
     * Wraps refreshData with loading, retry and empty views; it is created in onViewCreated, so it
     * is null before that.
     */
    private LoadingAndRetryManager loadingManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_blacklist;
    }

    @OnClick({ R.id.btn_back, })
    public void onClick() {
        postCancelEvent();
    }

    /**
     * Sends a CANCEL tag on the app's event bus; this fragment does not close itself, leaving that
     * to whichever subscriber handles RoomSettingsDialogEvent.
     */
    private void postCancelEvent() {
        EventBus.post(new RoomSettingsDialogEvent(RoomSettingsDialogEvent.FragmentTagType.CANCEL));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The retry and empty views both reload from the first page, so tapping either one after a
        // failure or an empty result starts a fresh refresh.
        loadingManager = LoadingAndRetryManager.generate(refreshData, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View clickedView) {
                clickedView.setOnClickListener(v -> {
                    retryLoad(v);
                });
            }

            private void retryLoad(View view) {
                loadBlackList(true);
            }

            @Override
            public void setEmptyEvent(View clickedView) {
                clickedView.setOnClickListener(v -> {
                    retryEmpty(v);
                });
            }

            private void retryEmpty(View view) {
                loadBlackList(true);
            }
        });

        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadBlackList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadBlackList(true);
            }
        });

        initRecyclerView();
        // The first fetch is a refresh, so its rows replace whatever the adapter holds.
        loadBlackList(true);
    }

    private void initRecyclerView() {
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(blackListAdapter);
        // Registers btn_cancel_manager inside each row so that taps on it reach onItemChildClick;
        // the row itself gets no click handler here.
        blackListAdapter.addChildClickViewIds(R.id.btn_cancel_manager);
        blackListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
    }

    /**
     * The user is read and the position kept at tap time; on success that position is removed,
     * e.g. unbanning the only row at position 0 leaves zero items and shows the empty view.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SPUser user = blackListAdapter.getItem(position);

        if (view.getId() == R.id.btn_cancel_manager) {
            // true takes the user off the room blacklist
            RoomManager.getInstance().updateBlacklist(null, user.getId(), true, new RoomCallback<Object>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Object data) {
                    UiHelper.toast().show(getContext(), "取消黑名单成功");
                    blackListAdapter.removeAt(position);
                    if (blackListAdapter.getItemCount() == 0) {
                        loadingManager.showEmpty();
                    }
                }

                @Override
                public void onError(String error) {
                    UiHelper.toast().show(getContext(), error);
                }
            });
        }
    }


    /**
     * Does nothing when the user is not in a room, since the request needs the current room's id;
     * isRefresh then picks between refresh and load-more handling in every callback below.
     */
    private void loadBlackList(boolean isRefresh) {
        if (!RoomManager.getInstance().isInRoom()) {
            return;
        }
        blackListRequest.setRoomId(RoomManager.getInstance().getCurrentRoom().getId());
        blackListRequest.setRefresh(isRefresh);

        ApiHelper.getApi()
                .roomBlackList(blackListRequest)
                .compose(MainScheduler.create())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        // The observer is untyped, so the payload is cast here; any other response
                        // type would fail with a ClassCastException.
                        handleBlackList((PageResponse) data);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        UiHelper.toast().show(getContext(), error.getErrorMessage());
                        // Finishing with false ends the matching spinner as failed; the retry view
                        // appears only when there are no rows, so a failed load-more keeps the
                        // rows already shown.
                        if (isRefresh) {
                            refreshData.finishRefresh(false);
                        } else {
                            refreshData.finishLoadMore(false);
                        }
                        if (blackListAdapter.getItemCount() == 0) {
                            loadingManager.showRetry();
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // The full-screen loading view appears only over an empty list, so a
                        // refresh or load-more over existing rows keeps those rows visible.
                        if (blackListAdapter.getItemCount() == 0) {
                            loadingManager.showLoading();
                        }
                    }

                    public void handleBlackList(PageResponse<SPUser> response) {
                        if (isRefresh) {
                            refreshData.finishRefresh();
                            if (response.getList() == null || response.getList().size() == 0) {
                                loadingManager.showEmpty();
                            } else {
                                // Load-more stays enabled only while the server reports more
                                // pages, e.g. isLast false on page one lets the user pull up for
                                // page two.
                                refreshData.setEnableLoadMore(!response.isLast());
                                loadingManager.showContent();
                                // setList replaces all rows, so a refresh drops any pages loaded
                                // earlier.
                                blackListAdapter.setList(response.getList());
                            }
                        } else {
                            refreshData.finishLoadMore();
                            // A null or empty page on load-more appends nothing and does not
                            // change the overlay.
                            if (response.getList() != null && response.getList().size() > 0) {
                                blackListAdapter.addData(response.getList());
                            }
                            // The last page's rows are appended first; this toast only tells the
                            // user nothing more is coming, and load-more is not disabled in this
                            // branch.
                            if (response.isLast()) {
                                UiHelper.toast().showRes(getActivity(), R.string.no_more_data);
                            }
                        }
                    }
                });
    }
}

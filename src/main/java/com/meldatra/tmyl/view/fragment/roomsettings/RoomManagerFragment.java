/*
 * Lists the current room's managers, lets the user add one through a dialog, and revokes a manager
 * after a confirmation dialog. onViewCreated sets up the loading/retry overlay over the list and
 * calls loadManagers, which fetches the full list in one request with no paging. Adding a manager
 * reloads the whole list on success. Revoking removes only the tapped row and shows the empty view
 * once none remain. The back button posts a cancel event for the host of the room-settings
 * screens.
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
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.ManagerListRequest;
import com.meldatra.tmyl.bean.response.ManagerListResponse;
import com.meldatra.tmyl.bean.rxbus.RoomSettingsDialogEvent;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.adapter.RoomManagerAdapter;
import com.meldatra.tmyl.view.widget.BTextView;

public class RoomManagerFragment extends BaseFragment {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.btn_add_manager)
    BTextView btnAddManager;

    /**
     * Holds the displayed managers; each load replaces its rows, and each revoke removes one row.
     */
    private RoomManagerAdapter managerAdapter = new RoomManagerAdapter();
    /**
     * Wraps rcvData directly because this screen has no refresh layout; it is set in
     * onViewCreated.
     */
    private LoadingAndRetryManager loadingManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_manager;
    }


    /**
     * Both buttons share this handler; the binding passes in the clicked view, so the switch tells
     * them apart by id.
     */
    @OnClick({R.id.btn_back, R.id.btn_add_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_manager:
                // The dialog hands the chosen user id to setManager through this method reference.
                UiHelper.dialogs().showAddManagerDialog(getChildFragmentManager(), this::setManager);
                break;
            case R.id.btn_back:
                postCancelEvent();
                break;
        }
    }

    /**
     * On success this refetches the full list rather than inserting a row, so the new manager
     * shows up in the server's order.
     */
    private void setManager(String userId) {
        // 1 grants the manager role
        RoomManager.getInstance().updateManager(null, userId, 1, new RoomCallback<Object>(){
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object data) {
                UiHelper.toast().showRes(getContext(), R.string.set_manager_success);
                loadManagers();
            }

            @Override
            public void onError(String error) {
                UiHelper.toast().show(getContext(), error);
            }
        });
    }

    private void postCancelEvent() {
        EventBus.post(new RoomSettingsDialogEvent(RoomSettingsDialogEvent.FragmentTagType.CANCEL));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The retry and empty views both just rerun loadManagers, since there is no page state to
        // reset.
        loadingManager = LoadingAndRetryManager.generate(rcvData, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View clickedView) {
                clickedView.setOnClickListener(v -> {
                    retryLoad(v);
                });
            }

            private void retryLoad(View view) {
                loadManagers();
            }

            @Override
            public void setEmptyEvent(View clickedView) {
                clickedView.setOnClickListener(v -> {
                    retryEmpty(v);
                });
            }

            private void retryEmpty(View view) {
                loadManagers();
            }
        });

        initRecyclerView();
        loadManagers();
    }

    private void loadManagers() {
        // Returns without touching the overlay when the user is not in a room, since the request
        // needs the current room's id.
        if (!RoomManager.getInstance().isInRoom()) {
            return;
        }
        ApiHelper.getApi().getManagerList(new ManagerListRequest( RoomManager.getInstance().getCurrentRoom().getId()))
                .compose(MainScheduler.create())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        // The observer is untyped, so the payload is cast here; any other response
                        // type would fail with a ClassCastException.
                        handleManagerList((ManagerListResponse) data);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        UiHelper.toast().show(getContext(), error.getErrorMessage());
                        // The retry view replaces the list only when nothing is shown, so a failed
                        // reload keeps the earlier rows and only shows the toast.
                        if (managerAdapter.getItemCount() == 0){
                            loadingManager.showRetry();
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                       // The full-screen loading view appears only over an empty list, so a reload
                       // keeps the existing rows visible.
                       if (managerAdapter.getItemCount() == 0) {
                           loadingManager.showLoading();
                       }
                    }

                    public void handleManagerList(ManagerListResponse response) {
                        // A null list and an empty list both count as no managers.
                        if(response.getList() == null || response.getList().size() == 0){
                            loadingManager.showEmpty();
                        }else{
                            loadingManager.showContent();
                            // setList replaces every row, so the list matches the latest server
                            // response.
                            managerAdapter.setList(response.getList());
                        }
                    }
                });
    }

    private void initRecyclerView() {
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(managerAdapter);
        managerAdapter.addChildClickViewIds(R.id.btn_cancel_manager);
        managerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MemberVO member = managerAdapter.getItem(position);

        if (view.getId() == R.id.btn_cancel_manager) {
            // The member and position read at tap time are carried through the confirmation into
            // cancelManager.
            showCancelManagerConfirm(position, member);
        }
    }

    private void showCancelManagerConfirm(int position, MemberVO member) {
        // cancelManager runs only from the confirm callback passed to show.
        UiHelper.dialogs().confirmDialog().message(getString(R.string.cancel_manager_tip)).show(getActivity(), () -> {
            cancelManager(member, position);
        });
    }

    private void cancelManager(MemberVO member, int position) {
        // 2 revokes the manager role
        RoomManager.getInstance().updateManager(null, member.getId(), 2, new RoomCallback<Object>(){
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object data) {
                UiHelper.toast().showRes(getContext(), R.string.cancel_manager_success);
                // Removes the row at the position captured at tap time, e.g. revoking the only
                // manager at position 0 leaves zero items and shows the empty view.
                managerAdapter.removeAt(position);
                if (managerAdapter.getItemCount() == 0){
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

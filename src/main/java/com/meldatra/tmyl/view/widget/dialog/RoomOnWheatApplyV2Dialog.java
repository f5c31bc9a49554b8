/*
 * Bottom sheet that lists room members in the apply-for-mic tab, with paging and per-row buttons
 * to cancel, reject or accept a request. onViewCreated reads the gender and lookMine arguments,
 * wires the empty and retry placeholders and pull-to-refresh, then starts the first load as a
 * refresh. loadMembers passes each page to handleMemberList, which replaces rows on refresh and
 * appends them on load-more. Row buttons go through onItemChildClick to cancelApply, receiveApply
 * or inviteMember. Each of these removes the row on success and switches to the empty placeholder
 * once the last row is gone. Every request reads the id of RoomManager's current room.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MemberTab;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.request.ApplyCancelRequest;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.adapter.RoomOnWheatApplyAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;
import com.meldatra.tmyl.view.widget.BTextView;

import io.reactivex.disposables.Disposable;

public class RoomOnWheatApplyV2Dialog extends BaseDialog {

    @Override
    protected int getDialogHeight() {
        // Fixed height of 450 dp converted to pixels for the current screen, for example roughly
        // 1350 px at density 3.
        return DensityUtil.dp2px(getActivity(), 450.0F);
    }

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;

    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;

    @BindView(R.id.tv_title)
    BTextView tvTitle;

    /**
     * When true, the adapter shows its apply actions, the title reads as a waiting list, and
     * cancelApply sends no target id.
     */
    private boolean lookMine;

    /**
     * Gender filter copied into every member-list request; it is null if the arguments hold no
     * "gender" entry.
     */
    private Gender gender;

    /**
     * One request object is reused for every page; loadMembers sets its refresh flag, gender, tab
     * and room id before each call.
     */
    private MemberListRequest memberRequest = new MemberListRequest();

    private RoomOnWheatApplyAdapter applyAdapter = new RoomOnWheatApplyAdapter();

    /**
     * Switches refreshData between loading, empty, retry and content states; it is created in
     * onViewCreated, so loadMembers must not run before that.
     */
    private LoadingAndRetryManager loadingService;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() must be non-null here; the dialog expects to be shown with a Bundle
        // carrying these keys.
        gender = (Gender) getArguments().getSerializable("gender");

        // A missing key defaults to false, which gives the applicant-list mode.
        lookMine = getArguments().getBoolean("lookMine", false);

        applyAdapter.setShowApplyActions(lookMine);

        tvTitle.setText(lookMine ? "等待上麦的用户" : "申请上麦的用户");

        // Both the empty view and the error view retry with a full refresh, so tapping either
        // restarts from the first page.
        loadingService = LoadingAndRetryManager.generate(refreshData, new LoadingAndRetryCallback(){
            @Override
            public void setEmptyEvent(View view) {
                view.setOnClickListener(v -> retryEmpty(v));
            }

            private void retryEmpty(View view) {
                loadMembers(true);
            }

            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(v -> retryError(v));
            }

            private void retryError(View view) {
                loadMembers(true);
            }
        });

        initRecyclerView();

        // Pull-down reloads from the first page, while pull-up asks for the next page and appends
        // it.
        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMembers(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMembers(true);
            }
        });

        // The first load counts as a refresh, so the list is replaced and load-more is enabled
        // from the first response's isLast flag.
        loadMembers(true);

    }

    private void initRecyclerView() {
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(applyAdapter);
        // Only these three button ids inside a row are routed to onItemChildClick; taps elsewhere
        // in the row are not handled here.
        applyAdapter.addChildClickViewIds(R.id.btn_reject_apply, R.id.btn_receive_apply, R.id.btn_cancel_apply);
        applyAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read before the switch, and position is the adapter index at click time; it
        // is passed on so a successful action can remove that row.
        MemberVO item = applyAdapter.getItem(position);
        switch (view.getId()) {
            // Cancel and reject share one server call; lookMine decides whether a target member id
            // is attached.
            case R.id.btn_cancel_apply:
            case R.id.btn_reject_apply://取消申请
                cancelApply(position, item);
                break;
            case R.id.btn_receive_apply://通过上麦
                // In LOCK_3P mode acceptance goes through inviteToLockMic; every other mode falls
                // through to a plain INVITE mic command.
                if (RoomManager.getInstance().getCurrentRoom().getMode() == RoomMode.LOCK_3P) {
                    receiveApply(item, position);
                    break;
                }
                inviteMember(item, position);
                break;
        }
    }

    /**
     * 取消申请
     */
    private void cancelApply(int position, MemberVO vo) {
        // The request always carries the current room id; the target id is added only in the
        // non-lookMine list, where the row is another member's application.
        ApplyCancelRequest request = new ApplyCancelRequest(RoomManager.getInstance().getCurrentRoom().getId());
        if (!lookMine) {
            request.setTargetId(vo.getId());
        }
        // A blocking loading dialog shows from subscription until success or failure, and both of
        // those paths dismiss it.
        ApiHelper.getApi().micApplyCancel(request).compose(MainScheduler.applySchedulers()).subscribe(new ApiObserver<Object>() {
            @Override
            public void onFailure(ApiException error) {
                dismissLoadingDialog();
                UiHelper.getInstance().showToast(UiHelper.getAppContext(), error.getMsg());
            }

            @Override
            public void onStartRequest(Disposable disposable) {
                showLoadingDialog(R.string.waitting);
            }

            @Override
            public void onSuccess(Object vipResponse) {
                dismissLoadingDialog();
                UiHelper.getInstance().showToastRes(UiHelper.getAppContext(), R.string.operate_success);
                // Removes only the acted-on row instead of reloading; for example, with one row
                // left the count drops to 0 and the empty placeholder replaces the list.
                applyAdapter.removeAt(position);
                if (applyAdapter.getItemCount() == 0) {
                    loadingService.showEmpty();
                }
            }
        });
    }

    /**
     * Shared by the first load, pull-to-refresh, load-more and the placeholder retries;
     * refresh=true replaces the list, false appends the next page.
     */
    private void loadMembers(final boolean refresh) {
        memberRequest.setRefresh(refresh);
        memberRequest.setGender(gender);
        memberRequest.setTab(MemberTab.APPLY_MIC);
        memberRequest.setRoomId(RoomManager.getInstance().getCurrentRoom().getId());
        memberRequest.setRefresh(refresh);
        ApiHelper.getApi().getMemberList(memberRequest)
                .compose(MainScheduler.bindLifecycle(this))
                .subscribe(new ApiObserver<MemberListResponse>() {
                    @Override
                    public void onSuccess(MemberListResponse vipResponse) {
                        handleMemberList(vipResponse);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        // With no rows, the whole area switches to the retry view; with rows
                        // present, the list stays and only the refresh and load-more indicators
                        // stop.
                        if (applyAdapter.getItemCount() == 0) {
                            loadingService.showRetry();
                        } else {
                            refreshData.finishRefresh();
                            refreshData.finishLoadMore();
                        }
                    }

                    @Override
                    public void onStartRequest(Disposable disposable) {
                        // The full-area loading view appears only when the list is empty, so
                        // refreshing an existing list keeps its rows visible under the pull
                        // indicator.
                        if (applyAdapter.getItemCount() == 0) {
                            loadingService.showLoading();
                        }
                    }

                    public void handleMemberList(MemberListResponse data) {
                        if (refresh) {
                            refreshData.finishRefresh();
                            if (data.getList() != null && data.getList().size() != 0) {
                                // Load-more stays enabled until the server marks the page as the
                                // last one.
                                refreshData.setEnableLoadMore(!data.isLast());
                                loadingService.showContent();
                                applyAdapter.setList(data.getList());
                            } else {
                                // A null or empty first page shows the empty placeholder instead
                                // of the list.
                                loadingService.showEmpty();
                            }
                        } else {
                            refreshData.finishLoadMore();
                            // An empty load-more page only shows a "no more data" toast and leaves
                            // the existing rows as they are.
                            if (data.getList() == null || data.getList().size() == 0) {
                                UiHelper.getInstance().showToastRes(getActivity(), R.string.no_more_data);
                            } else {
                                applyAdapter.addData(data.getList());
                            }
                        }
                    }
                });

    }

    private void inviteMember(final MemberVO memberVO, final int position) {
        // Sends an INVITE mic command for the applicant with the first two arguments null; the
        // loading dialog covers the call from onStart until success or error.
        RoomManager.getInstance().sendMicCmd(null, null, memberVO.getId(), MicCmd.INVITE, new RoomCallback<Object>() {
            @Override
            public void onStart() {
                showLoadingDialog(R.string.waitting);
            }

            @Override
            public void onSuccess(Object o) {
                dismissLoadingDialog();
                UiHelper.getInstance().showToastRes(UiHelper.getAppContext(), R.string.operate_success);
                applyAdapter.removeAt(position);
                if (applyAdapter.getItemCount() == 0) {
                    loadingService.showEmpty();
                }
            }

            @Override
            public void onError(String error) {
                dismissLoadingDialog();
                UiHelper.getInstance().showToast(UiHelper.getAppContext(), error);
            }
        });
    }

    private void receiveApply(final MemberVO memberVO, final int position) {
        // Invites the applicant to a locked seat in the current room with the third argument null;
        // success shows invite_success rather than operate_success.
        RoomManager.getInstance()
                .inviteToLockMic(RoomManager.getInstance().getCurrentRoom().getId(), memberVO.getId(),
                        null, new RoomCallback<Object>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(R.string.waitting);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        dismissLoadingDialog();
                        UiHelper.getInstance().showToastRes(UiHelper.getAppContext(), R.string.invite_success);
                        applyAdapter.removeAt(position);
                        if (applyAdapter.getItemCount() == 0) {
                            loadingService.showEmpty();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        dismissLoadingDialog();
                        UiHelper.getInstance().showToast(UiHelper.getAppContext(), error);
                    }
                });
    }

    @Override
    protected int getDialogWidth() {
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_on_wheat_apply_v2;
    }
}

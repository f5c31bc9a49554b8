/*
 * Lists the people a prop can be given to and sends the prop to the one the user picks. The prop
 * detail, the chosen attribute and the people type arrive as fragment arguments. onViewCreated
 * reads them back and wires the loading overlay and pull-to-refresh. lazyInit then asks the
 * presenter for the first page. The presenter answers through showLoading, showPeople and
 * showListError for the list, and through showProgress, showSendSuccess and showSendFailure for
 * the send. selectedUser is shared between the confirm dialog and the success callback, so the
 * success message names the person most recently tapped.
 */
package com.meldatra.tmyl.view.fragment.props;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.InvitationPeopleType;
import com.meldatra.tmyl.bean.request.PresentPropRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.response.InvitationPeopleResponse;
import com.meldatra.tmyl.bean.response.PropAttribute;
import com.meldatra.tmyl.bean.response.PropDetailResponse;
import com.meldatra.tmyl.bean.response.PropInfoResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.PropsSendContract;
import com.meldatra.tmyl.presenter.PropsSendUserListPresenter;
import com.meldatra.tmyl.view.adapter.PropsSendUserListAdapter;
import com.meldatra.tmyl.view.widget.dialog.CommRightBlueDialog;

public class PropsSendUserListFragment extends BaseMvpFragment<PropsSendUserListPresenter> implements PropsSendContract.PropsSendView {

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;

    private LoadingAndRetryManager loadingLayout;
    /**
     * Created with the fragment rather than in setupRecyclerView, so the getItemCount checks in
     * showLoading and showListError always have an adapter to ask.
     */
    private PropsSendUserListAdapter adapter = new PropsSendUserListAdapter();

    private PropDetailResponse propDetail;
    private PropAttribute propAttr;
    private InvitationPeopleType type;

    /**
     * Written on each send tap and read when the presenter reports success; a later tap overwrites
     * it before an earlier send finishes.
     */
    private InvitationPeopleResponse selectedUser;

    /**
     * The keys "propDetail", "propAttr" and "type" must match the ones read in onViewCreated, and
     * all three values travel as Serializable.
     */
    public static PropsSendUserListFragment newInstance(PropDetailResponse propDetail, PropAttribute propAttr, InvitationPeopleType type) {
        Bundle args = new Bundle();
        args.putSerializable("propDetail", propDetail);
        args.putSerializable("propAttr", propAttr);
        args.putSerializable("type",type);
        PropsSendUserListFragment fragment = new PropsSendUserListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PropsSendUserListPresenter newPresenter() {
        return new PropsSendUserListPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments this returns early, leaving the three prop fields, the overlay, the
        // refresh listeners and the list setup all unset.
        if (bundle == null) {
            return;
        }
        propDetail = (PropDetailResponse) bundle.getSerializable("propDetail");
        propAttr = (PropAttribute) bundle.getSerializable("propAttr");
        type = (InvitationPeopleType) bundle.getSerializable("type");

        // The overlay wraps the refresh layout, and both its retry view and its empty view reload
        // from the first page.
        loadingLayout = LoadingAndRetryManager.generate(refreshData, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(PropsSendUserListFragment.this::onRetry);
            }

            @Override
            public void setEmptyEvent(View retryView) {
                retryView.setOnClickListener(PropsSendUserListFragment.this::onEmptyRetry);
            }
        });
        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false asks the presenter for the next page to append, while onRefresh passes
                // true to start again from the first page.
                presenter.loadPeople(false, type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadPeople(true, type);
            }
        });
        setupRecyclerView();
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // The first page is requested here rather than in onViewCreated, using the type restored
        // from the arguments.
        presenter.loadPeople(true, type);
    }

    private void setupRecyclerView() {
        rcvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvData.setAdapter(adapter);
        // Only taps on the btn_send view inside a row reach showSendConfirm; taps elsewhere on the
        // row do nothing.
        adapter.addChildClickViewIds(R.id.btn_send);
        adapter.setOnItemChildClickListener(this::showSendConfirm);
    }

    private void onRetry(View view) {
        presenter.loadPeople(true, type);
    }

    private void onEmptyRetry(View view) {
        presenter.loadPeople(true, type);
    }

    /**
     * The parameter named adapter shadows the field, so the row is read through this.adapter. The
     * confirm text fills its placeholders in order: coin cost, prop name, validity days, then
     * nickname. For example, 100, "Rose", 7 and "Ann" give a 100-coin, Rose x7-day message
     * addressed to Ann.
     */
    private void showSendConfirm(BaseQuickAdapter adapter, View view, int position) {
        selectedUser = this.adapter.getItem(position);
        String desc = String.format("是否花费 %s钻 赠送 %sx%s天给 %s", propAttr.getCoin(), propDetail.getName(), propAttr.getValidityTerm().getDays(), selectedUser.getNickName());
        UiHelper.dialogs().rightBlueDialog()
                .setConfirmText("确定")
                .setCancelText("取消")
                .setContent(desc)
                .show(getActivity(), new CommRightBlueDialog.RightBlueButtonListener() {
                    @Override
                    public void onLeftBtnClick() {
                    }

                    @Override
                    public void onCancel() {
                        // The request carries the selected user id, the prop pid, the attribute
                        // aid and the people type. It is issued from the onCancel callback, while
                        // onLeftBtnClick does nothing.
                        presenter.presentProp(new PresentPropRequest(selectedUser.getUserId(), propDetail.getPid(), propAttr.getAid(), type));
                    }
                });
    }


    @Override
    public void showLoading() {
        // The full-screen loader appears only on an empty list, so reloading a filled list keeps
        // its rows visible.
        if (adapter.getItemCount() == 0)
            loadingLayout.showLoading();
    }

    @Override
    public void showListError(String msg) {
        // With no rows, the retry view replaces the list. Otherwise both refresh and load-more are
        // finished, because either may be running. The toast shows in both cases.
        if (adapter.getItemCount() == 0) {
            loadingLayout.showRetry();
        } else {
            refreshData.finishRefresh();
            refreshData.finishLoadMore();
        }
        UiHelper.toasts().showToast(getActivity(), msg);
    }

    @Override
    public void showPeople(InvitationPeopleListResponse data, boolean refresh) {
        if (refresh) {
            refreshData.finishRefresh();
            // On a refresh with no items, the empty view covers the list, and the adapter keeps
            // whatever rows it had.
            if (data.getList() == null || data.getList().size() == 0) {
                loadingLayout.showEmpty();
            } else {
                // A full page enables load-more: 10 items turns it on, while 7 items turns it off
                // because there is nothing further to fetch.
                refreshData.setEnableLoadMore(data.getList().size() >= 10);
                loadingLayout.showContent();
                adapter.setList(data.getList());
            }
        } else {
            refreshData.finishLoadMore();
            // Unlike the refresh branch, this one assumes getList is non-null. An empty page only
            // shows the no-more-data toast and leaves the rows as they are.
            if (data.getList().size() == 0) {
                UiHelper.toasts().showToastRes(getActivity(), R.string.no_more_data);
            } else {
                adapter.addData(data.getList());
            }
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog(R.string.waitting);
    }

    @Override
    public void showSendFailure(String msg) {
        // The progress dialog is closed before the toast, and the toast uses the application
        // context instead of the activity.
        dismissProgress();
        UiHelper.toasts().showToast(UiHelper.appContext(), msg);
    }

    @Override
    public void showSendSuccess(PropInfoResponse propInfo) {
        dismissProgress();
        // Without a tapped user there is no nickname or id for the dialog, so nothing is shown.
        if (selectedUser == null) {
            return;
        }
        // A non-empty description from the server wins. Otherwise a local message is built from
        // the prop name, the validity days and the selected nickname.
        String desc = TextUtils.isEmpty(propInfo.getDesc())
                ? String.format("你已赠送 %sx%s天给 %s，快去告诉Ta吧", propDetail.getName(), propAttr.getValidityTerm().getDays(), selectedUser.getNickName())
                : propInfo.getDesc();
        UiHelper.dialogs().showPropSentDialog(getActivity(), false, desc, selectedUser.getUserId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_props_send_user_list;
    }
}

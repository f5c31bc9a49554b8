/*
 * Shows a list of invitable people for a single InvitationPeopleType and sends an invite when a
 * row is tapped. newInstance stores the type in the arguments. onViewCreated reads it back and
 * wires a loading-and-retry overlay, pull-to-refresh and load-more to
 * InvitationPeoplePresenter.loadPeople, and lazyInit issues the first load. The presenter reports
 * back through the View2 callbacks. showLoading, showError and showList choose between the
 * full-screen overlay and the inline list by whether the adapter already holds rows. The adapter,
 * the loading manager and the type are the state those callbacks share.
 */
package com.meldatra.tmyl.view.fragment.invitefriends;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.InvitationPeopleType;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.response.InvitationPeopleResponse;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.InvitationContract;
import com.meldatra.tmyl.model.AuthNavigator;
import com.meldatra.tmyl.presenter.InvitationPeoplePresenter;
import com.meldatra.tmyl.view.adapter.FriendsSubAdapter;

import io.reactivex.disposables.Disposable;

public class FriendsSubFragment extends BaseMvpFragment implements InvitationContract.View2 {

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    /**
     * Created with the fragment, so showLoading and showError can read its size before any data
     * arrives.
     */
    private FriendsSubAdapter adapter = new FriendsSubAdapter();
    private LoadingAndRetryManager loadingManager;
    private InvitationPeopleType type;


    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    public static FriendsSubFragment newInstance(InvitationPeopleType invitationPeopleType) {
        Bundle bundle = new Bundle();
        // The "type" key must match the one read back in onViewCreated.
        bundle.putSerializable("type", invitationPeopleType);
        FriendsSubFragment tabFriendsFragment = new FriendsSubFragment();
        tabFriendsFragment.setArguments(bundle);
        return tabFriendsFragment;
    }


    protected InvitationPeoplePresenter createPresenter() {
        return new InvitationPeoplePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sub_friends;
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Without arguments the type is unknown, so a toast is shown and none of the wiring below
        // is done.
        if (arguments == null) {
            UiHelper.getInstance().showToast(getActivity(), getString(R.string.error_null_data));
            return;
        }
        this.type = (InvitationPeopleType) arguments.getSerializable("type");
        // The overlay wraps the refresh layout. Tapping either its empty view or its retry view
        // reloads from the first page.
        this.loadingManager = LoadingAndRetryManager.generate(this.refreshData, new LoadingAndRetryCallback() {
            @Override
            public void setEmptyEvent(View view) {
                view.setOnClickListener(v -> retryEmpty(v));
            }

            private void retryEmpty(View v) {
                ((InvitationPeoplePresenter) FriendsSubFragment.this.presenter).loadPeople(true, FriendsSubFragment.this.type);
            }

            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(v -> retryError(v));
            }

            private void retryError(View v) {
                ((InvitationPeoplePresenter) FriendsSubFragment.this.presenter).loadPeople(true, FriendsSubFragment.this.type);
            }
        });
        // Pull-to-refresh passes true to reload page one; load-more passes false to fetch the next
        // page.
        this.refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((InvitationPeoplePresenter) FriendsSubFragment.this.presenter).loadPeople(false, FriendsSubFragment.this.type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((InvitationPeoplePresenter) FriendsSubFragment.this.presenter).loadPeople(true, FriendsSubFragment.this.type);
            }
        });
        initRecyclerView();
    }

    @Override
    public void lazyInit() {
        // The first-page load is requested here, after the base class's lazy init, rather than in
        // onViewCreated.
        super.lazyInit();
        ((InvitationPeoplePresenter) this.presenter).loadPeople(true, this.type);
    }

    protected void initRecyclerView() {
        this.rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rcvData.setAdapter(this.adapter);
        // The row position indexes the adapter's current data to pick the user to invite.
        this.adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> inviteUser(baseQuickAdapter, view, i));
    }

    private void inviteUser(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only the user id is given. InviteFriendsFragment calls the same invite with a null user
        // and a family id instead.
        AuthNavigator.getInstance().invite(this.adapter.getItem(i).getUserId(), null, new ApiObserver<Object>() {
            @Override
            public void onSubscribed(Disposable disposable) {
            }

            @Override
            public void onFailure(ApiException error) {
                // The application context is used so the toast does not need this fragment to
                // still be attached when the reply arrives.
                UiHelper.getInstance().showToast(UiHelper.getAppContext(), error.getErrorMessage());
            }

            @Override
            public void onSuccess(Object obj) {
                UiHelper.getInstance().showToast(UiHelper.getAppContext(), "邀请成功");
            }
        });
    }

    @Override
    public void showLoading() {
        // The full-screen loader appears only while the list is empty; with rows present, the list
        // stays visible.
        if (this.adapter.getData().size() == 0) {
            this.loadingManager.showLoading();
        }
    }

    @Override
    public void showError(String str) {
        // With no rows, the retry screen replaces the list. Otherwise both refresh and load-more
        // are stopped, since either may have been running. The message is toasted in both cases.
        if (this.adapter.getData().size() == 0) {
            this.loadingManager.showRetry();
        } else {
            this.refreshData.finishRefresh();
            this.refreshData.finishLoadMore();
        }
        UiHelper.getInstance().showToast(getActivity(), str);
    }

    /**
     * refresh is true for a first-page load. That path replaces the list, or shows the empty view if the
     * list is null or empty.
     */
    @Override
    public void showList(boolean refresh, InvitationPeopleListResponse invitationPeopleListResponse) {
        if (refresh) {
            this.refreshData.finishRefresh();
            if (invitationPeopleListResponse.getList() == null || invitationPeopleListResponse.getList().size() == 0) {
                this.loadingManager.showEmpty();
            } else {
                // Load-more stays on only while more pages exist. A first page of 20 rows with
                // isLast false enables it, and one with isLast true disables it.
                this.refreshData.setEnableLoadMore(!invitationPeopleListResponse.isLast());
                this.loadingManager.showContent();
                this.adapter.setList(invitationPeopleListResponse.getList());
            }
        } else {
            this.refreshData.finishLoadMore();
            // A next page that is null or empty appends nothing, but isLast is still checked
            // below.
            if (invitationPeopleListResponse.getList() != null && invitationPeopleListResponse.getList().size() > 0) {
                this.adapter.addData(invitationPeopleListResponse.getList());
            }
            if (invitationPeopleListResponse.isLast()) {
                // Shown each time a load-more reply is marked last, whether or not it added rows.
                UiHelper.getInstance().showToastRes(getActivity(), R.string.no_more_data);
            }
        }
    }
}

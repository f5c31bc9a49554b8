/*
 * Shows one user's moments in a pageable list, whose user id and name come from the fragment
 * arguments "uid" and "name". onInit must run before anything else, because it reads the
 * arguments, wraps the refresh layout in a state view, wires the refresh and tap listeners,
 * creates the adapter and requests the first page. Item taps open the detail page, the media view
 * opens video playback, and the delete and more buttons lead to confirmation dialogs. Delete and
 * block requests are sent through the presenter's model API, bound to the view's lifecycle, and
 * handed to the presenter's DeleteObserver and BlockObserver. Results come back through the
 * contract callbacks that update the list or close the screen.
 */
package com.meldatra.tmyl.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MomentHandleType;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.rxbus.MomentEvent;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.PMomentContract;
import com.meldatra.tmyl.model.PMomentModel;
import com.meldatra.tmyl.presenter.PMomentPresenter;
import com.meldatra.tmyl.view.activity.moment.MomentDetailActivity;
import com.meldatra.tmyl.view.activity.other.VideoPlayActivity;
import com.meldatra.tmyl.view.activity.user.ReportActivity;
import com.meldatra.tmyl.view.adapter.MomentAdapter;

import java.util.ArrayList;
import java.util.List;

public class PMomentFragment extends com.comm.lib.view.base.BaseMvpFragment implements com.chad.library.adapter.base.listener.OnItemChildClickListener, com.chad.library.adapter.base.listener.OnItemClickListener, PMomentContract.IView {

    @BindView(R.id.mymoment_recyclerview)
    RecyclerView mymomentRecyclerview;
    @BindView(R.id.mymoment_refresh)
    SmartRefreshLayout mymomentRefresh;

    private String name;
    /**
     * -1 until the block option is chosen from a row's menu; it records that row's position for
     * the event posted after a successful block.
     */
    private int position = -1;
    private MomentAdapter adapter;

    private com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager stateLayout;
    /**
     * User whose moments are listed; used for every load and as the target of a block.
     */
    private String uid;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_pmoment;
    }

    @Override
    public final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // Arguments must be present, since getString is called on them directly.
        this.uid = getArguments().getString("uid");
        this.name = getArguments().getString("name");
        // Only the error view gets a retry tap; the empty view has no listener here.
        this.stateLayout = com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager.wrap(this.mymomentRefresh, new com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback() {

            private void retryLoad(View view) {
                ((PMomentPresenter) PMomentFragment.this.presenter).loadMoments(true, PMomentFragment.this.uid);
            }

            @Override
            public final void bindErrorView(View view) {
                view.setOnClickListener(clicked -> retryLoad(clicked));
            }
        });
        this.mymomentRefresh.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((PMomentPresenter) PMomentFragment.this.presenter).loadMoments(false, PMomentFragment.this.uid);
            }

            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ((PMomentPresenter) PMomentFragment.this.presenter).loadMoments(true, PMomentFragment.this.uid);
            }
        });
        // The adapter starts with an empty list, so the first onLoadStart shows the full loading
        // view.
        ArrayList<MomentBean> arrayList = new ArrayList<>();
        this.adapter = new MomentAdapter(arrayList);
        this.mymomentRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter.setOnItemChildClickListener(this);
        this.adapter.setOnItemClickListener(this);
        this.mymomentRecyclerview.setAdapter(this.adapter);
        ((PMomentPresenter) this.presenter).loadMoments(true, this.uid);
    }

    @Override
    public final com.comm.lib.mvp.BasePresenter createPresenter() {
        return new PMomentPresenter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Handles three child ids: delete asks for confirmation, the image opens video playback,
        // and more2 shows the block/report menu; any other id is ignored.
        if (id != R.id.item_moment_del) {
            if (id != R.id.item_moment_img) {
                if (id == R.id.item_moment_more2) {
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity()).items(R.array.array_more_udetail)
                            .itemsCallback((dialog, itemView, which, text) -> onMoreItemSelected(position, dialog, itemView, which, text)).show();
                }
                return;
            }
            Bundle bundle = new Bundle();
            // The video URL is the key of the row's first media item, with the moment text passed
            // along as its description.
            bundle.putString("url", this.adapter.getItem(position).getMedias().get(0).getKey());
            bundle.putString("des", this.adapter.getItem(position).getContent());
            openActivity(VideoPlayActivity.class, bundle);
            return;
        }
        // The delete request is sent only if the positive button is pressed; cancel just closes
        // the dialog.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext()).content(R.string.delete_this_moment)
                .onPositive((dialog, action) -> deleteMoment(view, position, dialog, action)).negativeText(R.string.cancel).positiveText(R.string.delete).show();
    }

    private void deleteMoment(View view, int position, com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        PMomentPresenter presenter = (PMomentPresenter) this.presenter;
        String id = this.adapter.getData().get(position).getId();
        // The row's view and position are passed to DeleteObserver so the result can be tied back
        // to that row.
        presenter.model.api.deleteMoment(id).compose(com.comm.lib.net.scheduler.MainScheduler.applyLifecycle((com.trello.rxlifecycle2.LifecycleProvider) presenter.getView())).subscribe(presenter.new DeleteObserver(view, position));
    }

    private void onMoreItemSelected(int position, com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Which index follows the order of array_more_udetail: 0 starts the block flow and 1 opens
        // the report page.
        switch (which) {
            case 0: {
                // Stored now because the event posted after a successful block needs this
                // position.
                this.position = position;
                String name = this.name;
                String uid = this.uid;
                // The title is formatted with the user's name, and the block is sent only on the
                // positive button.
                new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity()).title(getString(R.string.block_who, name))
                        .content(R.string.hint_block_desc).onPositive((blockDialog, action) -> blockUser(uid, blockDialog, action)).negativeText(R.string.cancel)
                        .positiveText(R.string.confirm).show();
                return;
            }
            case 1: {
                Bundle bundle = new Bundle();
                // The report carries the moment's own uid and id taken from the tapped row.
                bundle.putString("uid", this.adapter.getData().get(position).getUid());
                bundle.putString("momentId", this.adapter.getData().get(position).getId());
                openActivity(ReportActivity.class, bundle);
                break;
            }
            default:
                break;
        }
    }

    private void blockUser(String uid, com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        PMomentPresenter presenter = (PMomentPresenter) this.presenter;
        presenter.model.api.block(uid).compose(com.comm.lib.net.scheduler.MainScheduler.applyLifecycle((com.trello.rxlifecycle2.LifecycleProvider) presenter.getView())).subscribe(presenter.new BlockObserver());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MomentBean momentBean = this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", momentBean.getId());
        bundle.putInt("position", position);
        openActivity(MomentDetailActivity.class, bundle);
    }

    @Override
    public final void onLoadStart() {
        if (this.adapter.getData().size() == 0) {
            this.stateLayout.showLoading();
        }
    }

    @Override
    public final void onLoadFailed(String str) {
        // Both spinners are stopped whatever the load type; the error view replaces the list only
        // when it is empty, and a toast shows the message either way.
        this.mymomentRefresh.finishRefresh();
        this.mymomentRefresh.finishLoadMore();
        if (this.adapter.getData().size() == 0) {
            this.stateLayout.showError();
        }
        UiHelper.getInstance();
        ToastUtil.show(getActivity(), str);
    }

    @Override
    public final void onMomentsLoaded(List<MomentBean> list, boolean refresh) {
        int i = 0;
        if (refresh) {
            this.mymomentRefresh.finishRefresh();
            if (list == null || list.size() == 0) {
                this.stateLayout.showEmpty();
                return;
            }
            // Padding on the wrapper's root view is reset to zero before the content is shown.
            this.stateLayout.rootView.setPadding(0, 0, 0, 0);
            SmartRefreshLayout smartRefreshLayout = this.mymomentRefresh;
            // A page of 10 or more rows enables load-more: 10 rows enables it, 9 rows disables it.
            if (list.size() >= 10) {
                i = 1;
            }
            smartRefreshLayout.setEnableLoadMore(i != 0);
            this.stateLayout.showContent();
            this.adapter.replaceData(list);
            return;
        }
        this.mymomentRefresh.finishLoadMore();
        // An empty or null later page only shows the no-more-data toast; the existing rows stay.
        if (list == null || list.size() == 0) {
            UiHelper.getInstance();
            ToastUtil.show(getActivity(), R.string.no_more_data);
            return;
        }
        this.adapter.addData(list);
    }

    @Override
    public final void onDeleteFailed(String str) {
        UiHelper.getInstance();
        ToastUtil.show(getContext(), str);
    }

    @Override
    public final void onMomentDeleted(int i) {
        // After removing the row, an empty list switches to the empty view.
        this.adapter.remove(i);
        if (this.adapter.getData().size() == 0) {
            this.stateLayout.showEmpty();
        }
    }

    @Override
    public final void onBlockFailed(String str) {
        UiHelper.getInstance();
        ToastUtil.show(getContext(), str);
    }

    @Override
    public final void onBlockSuccess() {
        // Closes the hosting activity, then posts a BLOCK MomentEvent carrying the recorded
        // position and no moment.
        getActivity().finish();
        com.comm.lib.bus.EventBus.post(new MomentEvent(this.position, null, MomentHandleType.BLOCK));
    }
}

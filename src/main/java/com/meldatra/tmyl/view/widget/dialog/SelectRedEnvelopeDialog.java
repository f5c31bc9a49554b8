/*
 * Bottom-anchored dialog that fetches the red packages tied to the package id passed in its
 * arguments, lists them, and reports the one the user taps. onViewCreated reads the id, sets up
 * the list and starts the request. The request's observer then either fills the adapter and
 * reveals the root view, or dismisses the dialog when the request fails or the result is empty. A
 * tap on a row goes to the registered OnSelectListener, marks the row in the adapter and closes
 * the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.RedPackageRequest;
import com.meldatra.tmyl.bean.response.RedPackageResponse;
import com.meldatra.tmyl.bean.response.RedPackageVO;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.adapter.SelectRedEnvelopeAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;
import com.meldatra.tmyl.view.widget.BTextView;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class SelectRedEnvelopeDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    BTextView tvTitle;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;

    /**
     * Shared by initRecyclerView, onItemSelected and the request callback. The click lambda's own
     * adapter parameter shadows this name, which is why onItemSelected reads the field through
     * this.
     */
    private SelectRedEnvelopeAdapter adapter = new SelectRedEnvelopeAdapter();
    /**
     * Optional. When it is never set, a tap still marks the row and dismisses the dialog, but
     * nothing receives the choice.
     */
    private OnSelectListener selectListener;
    /**
     * Taken from the "pId" argument and sent in the request that loadData builds.
     */
    private String packageId;

    public void setSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments there is no id to query, so the dialog reports the error and closes
        // before any list setup or network call.
        if (arguments == null) {
            UiHelper.getInstance().showToast(getActivity(), getString(R.string.error_null_data));
            dismissAllowingStateLoss();
            return;
        }
        // The default keeps the field non-null even when the key is absent.
        packageId = arguments.getString("pId", "");
        initRecyclerView();
        loadData();
    }

    @OnClick
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        rcvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvData.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemSelected(adapter, view, position);
        });
    }

    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        RedPackageVO item = this.adapter.getItem(position);
        if (selectListener != null) {
            selectListener.selected(item);
        }
        this.adapter.setSelectedPosition(position);
        dismissAllowingStateLoss();

    }

    // Loads the user's red packages; the dialog closes itself when there are none.
    private void loadData() {
        ApiHelper.getInstance().getMyRedPackage(new RedPackageRequest(packageId))
                .compose(MainScheduler.bindLifecycle(this))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        onLoaded((RedPackageResponse) o);
                    }

                    @Override
                    public void onFail(ApiException apiError) {
                        // The progress shown in onSubscribe must be hidden here too, or it would
                        // stay up after a failed request. No error text is shown to the user.
                        dismissProgress();
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Pairs with the dismissProgress calls in onLoaded and onFail.
                        showProgress(R.string.waitting);
                    }

                    public void onLoaded(RedPackageResponse response) {
                        dismissProgress();
                        // A null list and an empty list are handled the same way.
                        if (response.getList() == null || response.getList().isEmpty()) {
                            dismissAllowingStateLoss();
                        } else {
                            // The root view is revealed only on this path, so the panel appears
                            // only once there are rows to show.
                            rootView.setVisibility(View.VISIBLE);
                            adapter.setList(response.getList());
                        }
                    }
                });
    }

    /**
     * Together with the two overrides below, this makes the dialog full width and as tall as its
     * content, docked at the bottom of the screen.
     */
    @Override
    protected int getWindowWidth() {
        return MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return WRAP_CONTENT;
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_red_envelope;
    }

    /**
     * Implemented by the caller and registered through setSelectListener. It receives the row
     * object the adapter holds at the tapped position.
     */
    public interface OnSelectListener {
        void selected(RedPackageVO item);
    }
}

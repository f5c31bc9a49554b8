/*
 * Lists the user's point records. The list is set up empty, one request with a default
 * PagerRequest loads them, and the answer replaces the adapter's data. Errors only show the
 * server's message.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.IntegralDetailAdapter;
import io.reactivex.disposables.Disposable;

/**
 * The records of my points (first page).
 */
public class IntegralDetailActivity extends BaseActivity {
    @BindView(R.id.integral_detail_recyclerview)
    RecyclerView integralDetailRecyclerview;

    private IntegralDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_integral_detail);
        adapter = new IntegralDetailAdapter(R.layout.item_integraldetail);
        integralDetailRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        integralDetailRecyclerview.setAdapter(adapter);
        // PagerRequest is built with no arguments and no later page is requested, so the screen
        // shows only what this single request returns.
        RetrofitProvider.getInstance().createService(SAPI.class).getPointRecordList(new PagerRequest()).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<PointRecordResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PointRecordResponse response) {
                // Replaces the adapter's data rather than appending to it.
                adapter.setList(response.getList());
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}

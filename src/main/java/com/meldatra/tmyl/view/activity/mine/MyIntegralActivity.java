/*
 * Shows my points text and the point levels list. initView attaches an adapter with an empty list,
 * then a single getMyPoints request writes the description and replaces the adapter's list with
 * the response's. A failed request shows the server message as a toast, leaving the text as in the
 * layout and the list empty.
 */
package com.meldatra.tmyl.view.activity.mine;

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
import com.meldatra.tmyl.bean.response.MyPointsResponse;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.MyIntegralAdapter;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;

/**
 * My points: the points and level text, and the point levels list.
 */
public class MyIntegralActivity extends BaseActivity {
    @BindView(R.id.my_integral_desc)
    TextView myIntegralDesc;
    @BindView(R.id.my_integral_recyclerview)
    RecyclerView myIntegralRecyclerview;

    private MyIntegralAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_my_integral);
        // The adapter starts empty and is attached before the request, so onNext only has to call
        // setList.
        adapter = new MyIntegralAdapter(R.layout.item_myintegral, new ArrayList<>());
        myIntegralRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        myIntegralRecyclerview.setAdapter(adapter);
        // No loading indicator: onSubscribe does nothing and nothing shows until the answer
        // arrives.
        RetrofitProvider.getInstance().createService(SAPI.class).getMyPoints().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<MyPointsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MyPointsResponse response) {
                myIntegralDesc.setText(response.getDesc());
                // setList replaces the list wholesale; with one request per screen, nothing is
                // appended.
                adapter.setList(response.getList());
            }

            @Override
            public void onError(ApiException e) {
                // Only a toast; there is no retry, so reopening the screen is the way to request
                // again.
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}

package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.MyKnapsackAdapter;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;

/**
 * My backpack: the gifts I received.
 */
public class MyKnapsackActivity extends BaseActivity {
    @BindView(R.id.my_knapsack_recyclerview)
    RecyclerView myKnapsackRecyclerview;

    private MyKnapsackAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_knapsack;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_my_knapsack);
        // The adapter starts empty and is attached before the request, so onNext only has to
        // replace the data.
        adapter = new MyKnapsackAdapter(R.layout.item_myknapsack, new ArrayList<>());
        // Four columns per row: ten gifts fill rows of 4, 4 and 2.
        myKnapsackRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        myKnapsackRecyclerview.setAdapter(adapter);
        RetrofitProvider.getInstance().createService(SAPI.class).getMyGifts().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<MyGiftsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MyGiftsResponse response) {
                // The entities replace the whole list; nothing is appended.
                adapter.setList(response.getEntities());
            }

            @Override
            public void onError(ApiException e) {
                // Only a toast; the grid keeps its empty list.
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}

/*
 * Shows my level text and the levels list. initView attaches an adapter with an empty list, then a
 * single getMyLevel request writes the description and replaces the list with the response's. A
 * failed request shows the server message as a toast, leaving the text as in the layout and the
 * list empty.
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
import com.meldatra.tmyl.bean.response.MyLevelResponse;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.MyLevelAdapter;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;

/**
 * My level: the level and what is needed for the next one, and the levels list.
 */
public class MyLevelActivity extends BaseActivity {
    @BindView(R.id.my_level_desc)
    TextView myLevelDesc;
    @BindView(R.id.my_level_recyclerview)
    RecyclerView myLevelRecyclerview;

    private MyLevelAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_level;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_my_level);
        // The adapter starts empty and is attached before the request, so onNext only has to call
        // setList.
        adapter = new MyLevelAdapter(R.layout.item_mylevel, new ArrayList<>());
        myLevelRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        myLevelRecyclerview.setAdapter(adapter);
        // No loading indicator: onSubscribe does nothing and nothing shows until the answer
        // arrives.
        RetrofitProvider.getInstance().createService(SAPI.class).getMyLevel().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<MyLevelResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MyLevelResponse response) {
                myLevelDesc.setText(response.getDesc());
                // The response's list replaces the adapter's data wholesale.
                adapter.setList(response.getList());
            }

            @Override
            public void onError(ApiException e) {
                // Only a toast; there is no retry on this screen.
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}

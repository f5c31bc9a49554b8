/*
 * Shows who visited my page. initView first checks the kept user's VIP flag: a non-VIP is sent to
 * MyVisitorsInterceptActivity and this screen finishes without touching its views. For a VIP it
 * attaches a list adapter whose row taps open that visitor's page. A single getMyVisitors request
 * then fills the count text and the list. A failed request shows the server message as a toast.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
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
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.MyVisitorsAdapter;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;

/**
 * Who visited my page: the visit count and the visitors; a tap opens the visitor's page.
 */
public class MyVisitorsActivity extends BaseActivity {
    @BindView(R.id.my_visitors_desc)
    TextView myVisitorsDesc;
    @BindView(R.id.my_visitors_recyclerview)
    RecyclerView myVisitorsRecyclerview;

    private MyVisitorsAdapter adapter;

    /**
     * No extras are needed; the VIP check in initView decides whether this screen stays open.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyVisitorsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_visitors;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Visitors are a VIP privilege: everyone else gets the intercept screen, which offers the VIP purchase.
        if (!UserManager.getInstance().getUser().isVip()) {
            MyVisitorsInterceptActivity.start(this);
            finish();
            // The return matters: without it a finishing screen would still set its title, build
            // its list and send the request.
            return;
        }
        setPageTitle(R.string.title_my_visitors);
        adapter = new MyVisitorsAdapter(R.layout.item_my_visitors, new ArrayList<>());
        // The item is read from the adapter at tap time, so the id matches the row shown; the row
        // position is passed along with it.
        adapter.setOnItemClickListener((a, view, position) -> HybridRouter.openUserPage(this, false, adapter.getItem(position).getId(), position));
        myVisitorsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        myVisitorsRecyclerview.setAdapter(adapter);
        RetrofitProvider.getInstance().createService(SAPI.class).getMyVisitors().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<VisitorUserResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(VisitorUserResponse response) {
                // The visit count is formatted into R.string.visit_count, so a count of 12 shows
                // as that string with 12 filled in.
                myVisitorsDesc.setText(getString(R.string.visit_count, response.getVisitCount()));
                // The visitors replace the adapter's list wholesale.
                adapter.setList(response.getVisitors());
            }

            @Override
            public void onError(ApiException e) {
                // Only a toast; the count text and the list stay as they were.
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}

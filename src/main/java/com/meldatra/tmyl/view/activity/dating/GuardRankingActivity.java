/*
 * Shows the guard ranking for the user whose id arrives in the "userId" extra. initView first sets
 * up an empty list, then asks the server for the ranking with that id. The one response fills both
 * the explanation text and the list. No loading dialog is shown, and a failure only raises a
 * toast, leaving the list empty.
 */
package com.meldatra.tmyl.view.activity.dating;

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
import com.meldatra.tmyl.bean.request.MomentUserRequest;
import com.meldatra.tmyl.bean.response.GuardRankResponse;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.GuardRankingAdapter;
import io.reactivex.disposables.Disposable;

/**
 * The guards of a user ("userId" extra): how guarding works and the guard ranking.
 */
public class GuardRankingActivity extends BaseActivity {
    @BindView(R.id.guard_ranking_desc)
    TextView guardRankingDesc;
    @BindView(R.id.guard_ranking_recyclerview)
    RecyclerView guardRankingRecyclerview;

    /**
     * Created in initView before the request starts, so onNext always has an adapter to fill.
     */
    private GuardRankingAdapter adapter;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, GuardRankingActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guard_ranking;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_guard_ranking);
        // The user id travels in a MomentUserRequest as uid; a launch without the extra sends a
        // null uid.
        MomentUserRequest request = new MomentUserRequest();
        request.setUid(getIntent().getStringExtra("userId"));
        adapter = new GuardRankingAdapter(R.layout.item_guardranking);
        guardRankingRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        guardRankingRecyclerview.setAdapter(adapter);
        // The request is made once, when the view is set up.
        RetrofitProvider.getInstance().createService(SAPI.class).getGuardRank(request).compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<GuardRankResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GuardRankResponse response) {
                guardRankingDesc.setText(response.getExplanation());
                // The ranking sits inside a wrapper object, so it is read through
                // getGuardRankUserList().getList().
                adapter.setList(response.getGuardRankUserList().getList());
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}

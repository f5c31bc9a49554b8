/*
 * Lists the rewards for exchanging talent income into coins. The list is set up empty, one request
 * loads the rewards, and the result replaces the adapter's data. A failed request leaves the list
 * empty and shows the server's message.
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
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.ExchangeCoinAdapter;
import io.reactivex.disposables.Disposable;

/**
 * Exchanging talent income for coins: the rewards that can be exchanged.
 */
public class ExchangeCoinActivity extends BaseActivity {
    @BindView(R.id.exchange_coin_recyclerview)
    RecyclerView exchangeCoinRecyclerview;

    private ExchangeCoinAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_coin;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_exchange_coin);
        // The adapter is created and attached before the request is sent, since onNext writes into
        // it.
        adapter = new ExchangeCoinAdapter(R.layout.item_exchangecoin);
        exchangeCoinRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        exchangeCoinRecyclerview.setAdapter(adapter);
        RetrofitProvider.getInstance().createService(SAPI.class).talentCoinReward().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<TalentCoinRewardResponse>() {
            // Left empty, so no loading indicator shows while the rewards load.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(TalentCoinRewardResponse response) {
                // setList replaces whatever the adapter held; this screen has no paging or reload.
                adapter.setList(response.getList());
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}

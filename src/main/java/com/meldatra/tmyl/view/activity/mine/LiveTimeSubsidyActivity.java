/*
 * Loads the duration subsidy task once in initView through SAPI.getFindDurationSubsidy() and
 * spreads the response over three text views and a list. The amount line depends on
 * isCanReceiveSubsidies(): it shows the formatted subsidy amount when the subsidy can be received,
 * and otherwise the server's receiving-condition text.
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
import com.meldatra.tmyl.bean.response.DurationSubsidyTaskVO;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.LiveTimeSubsidyAdapter;

import io.reactivex.disposables.Disposable;

/**
 * Live time subsidies; "isAnchor" tells whose subsidies are shown. Today's task of each room type
 * (live and call minutes done of those asked, its reward and state), today's and this period's
 * income, the subsidy it makes and the rules.
 */
public class LiveTimeSubsidyActivity extends BaseActivity {
    @BindView(R.id.livetimesubsidy_income)
    TextView livetimesubsidyIncome;
    @BindView(R.id.livetimesubsidy_amount)
    TextView livetimesubsidyAmount;
    @BindView(R.id.livetimesubsidy_list)
    RecyclerView livetimesubsidyList;
    @BindView(R.id.livetimesubsidy_rules)
    TextView livetimesubsidyRules;

    protected boolean isAnchor;
    /**
     * Created with the activity, so it exists before initView attaches it to the list.
     */
    private final LiveTimeSubsidyAdapter adapter = new LiveTimeSubsidyAdapter(R.layout.item_live_time_subsidy);

    public static void start(Context context, boolean isAnchor) {
        Intent intent = new Intent(context, LiveTimeSubsidyActivity.class);
        intent.putExtra("isAnchor", isAnchor);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_time_subsidy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_live_time_subsidy);
        // Reads false when the screen was started without the extra.
        isAnchor = getIntent().getBooleanExtra("isAnchor", false);
        livetimesubsidyList.setLayoutManager(new LinearLayoutManager(this));
        livetimesubsidyList.setAdapter(adapter);
        // There is no refresh, so data loads once per activity instance; an error shows a toast
        // and leaves the views as the layout defines them.
        RetrofitProvider.getInstance().createService(SAPI.class).getFindDurationSubsidy().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<DurationSubsidyTaskVO>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DurationSubsidyTaskVO response) {
                // Today's income and the current income fill one formatted string, in that order.
                livetimesubsidyIncome.setText(getString(R.string.live_time_subsidy_income, response.getTodayIncome(), response.getCurrentIncome()));
                // For example, when the subsidy can be received and the amount is 30, the line is
                // the amount string filled with 30; otherwise the condition text is shown as sent.
                livetimesubsidyAmount.setText(response.isCanReceiveSubsidies()
                        ? getString(R.string.live_time_subsidy_amount, response.getDurationSubsidyAmount()) : response.getReceivingCondition());
                livetimesubsidyRules.setText(response.getSubsidyRules());
                // The task list replaces whatever the adapter held before.
                adapter.setList(response.getDurationSubsidies());
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}

/*
 * Lists the one-person live-room strategies. initView attaches an empty adapter to a vertical
 * list, then fetches singlePeopleLiveStrategy once and fills the description and the list from the
 * reply. A click the adapter reports at a position takes that item, treats it as a
 * StrategyButtonVO and hands it to StrategyActions.open with this activity.
 */
package com.meldatra.tmyl.view.activity.host;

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
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.meldatra.tmyl.bean.vo.StrategyButtonVO;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.activity.user.StrategyActions;
import com.meldatra.tmyl.view.adapter.LiveOneHelpAdapter;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;

/**
 * Help for the one-person live room: the strategies, each with buttons that open the screen that does it.
 */
public class LiveOneHelpActivity extends BaseActivity {
    @BindView(R.id.live_one_help_desc)
    TextView liveOneHelpDesc;
    @BindView(R.id.live_one_help_recyclerview)
    RecyclerView liveOneHelpRecyclerview;

    /**
     * Created in initView before the request starts, so the reply always finds it set.
     */
    private LiveOneHelpAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_one_help;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_live_one_help);
        // The listener casts the item at the clicked position to StrategyButtonVO, so an item of
        // any other class at that position throws ClassCastException on click.
        adapter = new LiveOneHelpAdapter(R.layout.item_liveonehelp, new ArrayList<>(), (a, view, position) -> StrategyActions.open(this, (StrategyButtonVO) a.getItem(position)));
        liveOneHelpRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        liveOneHelpRecyclerview.setAdapter(adapter);
        // The strategies are fetched once per creation with no reload on resume, so the data stays
        // as first loaded until the activity is recreated.
        RetrofitProvider.getInstance().createService(SAPI.class).singlePeopleLiveStrategy().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<InteractiveStrategyVO>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(InteractiveStrategyVO response) {
                liveOneHelpDesc.setText(response.getDescription());
                // setList replaces the adapter's content with the reply's strategies rather than
                // adding to it.
                adapter.setList(response.getStrategies());
            }

            @Override
            public void onError(ApiException e) {
                // On failure the description and the list stay empty; only the error message is
                // shown.
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}

/*
 * Lists the three-person live-room strategies. initView puts an empty adapter on a vertical list
 * and requests threePeopleLiveStrategy once. The reply supplies the description text and replaces
 * the list. A click the adapter reports at a position passes the item there, cast to
 * StrategyButtonVO, to StrategyActions.open with this activity.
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
import com.meldatra.tmyl.view.adapter.LiveThreeHelpAdapter;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;

/**
 * Help for the three-person live room: the strategies, each with buttons that open the screen that does it.
 */
public class LiveThreeHelpActivity extends BaseActivity {
    @BindView(R.id.live_three_help_desc)
    TextView liveThreeHelpDesc;
    @BindView(R.id.live_three_help_recyclerview)
    RecyclerView liveThreeHelpRecyclerview;

    /**
     * Assigned in initView before the request is made, which the reply handler relies on.
     */
    private LiveThreeHelpAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_three_help;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_live_three_help);
        // Whatever the adapter holds at the clicked position is cast to StrategyButtonVO; an item
        // of another class throws ClassCastException when clicked.
        adapter = new LiveThreeHelpAdapter(R.layout.item_livethreehelp, new ArrayList<>(), (a, view, position) -> StrategyActions.open(this, (StrategyButtonVO) a.getItem(position)));
        liveThreeHelpRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        liveThreeHelpRecyclerview.setAdapter(adapter);
        // The strategies are requested only here, not on resume, so the page shows one load until
        // the activity is created again.
        RetrofitProvider.getInstance().createService(SAPI.class).threePeopleLiveStrategy().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<InteractiveStrategyVO>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(InteractiveStrategyVO response) {
                liveThreeHelpDesc.setText(response.getDescription());
                // The reply's strategies replace the adapter's list as a whole.
                adapter.setList(response.getStrategies());
            }

            @Override
            public void onError(ApiException e) {
                // A failed load leaves the text and the list empty and only shows the message.
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}

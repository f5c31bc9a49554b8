/*
 * Sets up an empty income list, then requests the exclusive boon data once and fills both the
 * description text and the list from that single response. A failed request leaves the description
 * and list empty and shows the server message.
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
import com.meldatra.tmyl.bean.response.ExclusiveBoonResponse;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.ExclusiveBoonAdapter;
import io.reactivex.disposables.Disposable;

/**
 * Exclusive boons: the rules and the income list. The "isAnchor" extra of start is not needed for
 * them: the server answers for the signed-in user.
 */
public class ExclusiveBoonActivity extends BaseActivity {
    @BindView(R.id.exclusive_boon_desc)
    TextView exclusiveBoonDesc;
    @BindView(R.id.exclusive_boon_recyclerview)
    RecyclerView exclusiveBoonRecyclerview;

    /**
     * Created in initView before the request, so the list exists, empty, until the answer arrives.
     */
    private ExclusiveBoonAdapter adapter;

    public static void start(Context context, boolean isAnchor) {
        Intent intent = new Intent(context, ExclusiveBoonActivity.class);
        intent.putExtra("isAnchor", isAnchor);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exclusive_boon;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_exclusive_boon);
        adapter = new ExclusiveBoonAdapter(R.layout.item_exclusiveboon);
        exclusiveBoonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        exclusiveBoonRecyclerview.setAdapter(adapter);
        // The service is created for this one request rather than kept in a field.
        RetrofitProvider.getInstance().createService(SAPI.class).getExclusiveBoon().compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<ExclusiveBoonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ExclusiveBoonResponse response) {
                // Shows the rules alone when there is no level error; otherwise the level error
                // follows on a new line, so rules "A" and error "B" give "A\nB".
                exclusiveBoonDesc.setText(response.getLevelErrorDesc() == null ? response.getRulesDesc() : response.getRulesDesc() + "\n" + response.getLevelErrorDesc());
                // The whole list is replaced with the response's income list.
                adapter.setList(response.getIncomeList());
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }
}

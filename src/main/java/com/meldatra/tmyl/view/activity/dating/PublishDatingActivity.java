/*
 * Lets the user pick a dating type from a four-column grid, fill in content, address and time, and
 * post them as one request, closing the page on success. initView fills the grid with one entry
 * per DatingType value. A tap on an entry stores the value in the field type and shows its
 * description. publish reads that field and the three trimmed inputs. The request runs through
 * MainScheduler.ioMainLoading, and its result or error comes back to an ApiObserver.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.DatingType;
import com.meldatra.tmyl.bean.other.DatingTypeBean;
import com.meldatra.tmyl.bean.request.PublishDatingRequest;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.DatingTypeAdapter;

import io.reactivex.disposables.Disposable;

/**
 * Publishing a dating appointment: a type from the grid of dating types, what to do, where and
 * when.
 */
public class PublishDatingActivity extends BaseActivity {
    @BindView(R.id.publishdating_types)
    RecyclerView publishdatingTypes;
    @BindView(R.id.publishdating_type)
    TextView publishdatingType;
    @BindView(R.id.publishdating_content)
    EditText publishdatingContent;
    @BindView(R.id.publishdating_address)
    EditText publishdatingAddress;
    @BindView(R.id.publishdating_time)
    EditText publishdatingTime;

    /**
     * Created from the shared Retrofit provider when the activity is constructed, and kept for its
     * lifetime.
     */
    private final SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
    /**
     * Null until a grid entry is tapped; publish sends whatever it holds at the moment of the
     * click.
     */
    private DatingType type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_dating;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_publish_dating);
        // Anonymous subclass, so each grid cell inflates item_datingtype.
        DatingTypeAdapter typeAdapter = new DatingTypeAdapter() {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return createBaseViewHolder(parent, R.layout.item_datingtype);
            }
        };
        // One bean per enum constant, in declaration order, so a grid position is also that
        // constant's ordinal.
        for (DatingType datingType : DatingType.values()) {
            typeAdapter.addData(new DatingTypeBean(datingType));
        }
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's own data, so the bean is the one shown in the
            // tapped cell.
            type = typeAdapter.getItem(position).getDatingType();
            publishdatingType.setText(type.getDes());
        });
        // Four columns, so eight types fill two rows.
        publishdatingTypes.setLayoutManager(new GridLayoutManager(this, 4));
        publishdatingTypes.setAdapter(typeAdapter);
    }

    @OnClick(R.id.publishdating_publish)
    public void publish() {
        // Each input is trimmed, so text that is only spaces is sent as an empty string.
        PublishDatingRequest request = new PublishDatingRequest(type, publishdatingContent.getText().toString().trim(),
                publishdatingAddress.getText().toString().trim(), publishdatingTime.getText().toString().trim());
        api.publishDating(request).compose(MainScheduler.ioMainLoading(this)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean published) {
                // The Boolean value is not read, so any value that arrives counts as success: a
                // toast is shown and the page closes.
                UiHelper.getInstance().showToast(getActivity(), R.string.publish_success);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                // The page stays open, so the inputs are still there for another try.
                UiHelper.getInstance().showToast(getActivity(), e.getErrorMessage());
            }
        });
    }
}

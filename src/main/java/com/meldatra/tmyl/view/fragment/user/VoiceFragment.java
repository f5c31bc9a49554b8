/*
 * Lists the user's call records page by page, fetching them from the API itself rather than
 * through a presenter. Every resume reloads the first page, and pull-to-refresh does the same.
 * Load-more asks for the page after the last one that loaded, with pageNumber as the only paging
 * state. Tapping a row's avatar opens the other user's page, and its other clickable parts start a
 * call to them.
 */
package com.meldatra.tmyl.view.fragment.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.view.adapter.VoiceAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

/**
 * The call records page of the message tab (msg/v1/audioRecordList), paged: who, when, how long,
 * the coins it made or cost. The avatar opens the user's page, the call icon calls back with the
 * same call type.
 */
public class VoiceFragment extends BaseFragment {
    @BindView(R.id.voice_refresh)
    SmartRefreshLayout voiceRefresh;
    @BindView(R.id.voice_recyclerview)
    RecyclerView voiceRecyclerview;

    /**
     * Created with the fragment, so it survives a destroyed view and is set on each new recycler
     * view in initView.
     */
    private final VoiceAdapter adapter = new VoiceAdapter(R.layout.item_voice);
    /**
     * The number of the last page loaded, 0 after a refresh. Only a successful load moves it, so a
     * failed load-more asks for the same page again.
     */
    private int pageNumber;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        voiceRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        voiceRecyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            AudioRecordVO record = adapter.getItem(position);
            if (view.getId() == R.id.item_voice_head) {
                ActivityRouter.openPersonHome(getActivity(), record.getUser().getId(), 0);
            } else {
                CallManager.getInstance().startCall(getActivity(), record.getUser().getId(), record.getCallType(), CallSource.RECORD_LIST);
            }
        });
        voiceRefresh.setOnRefreshListener(layout -> loadRecords(true));
        voiceRefresh.setOnLoadMoreListener(layout -> loadRecords(false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is also the first load, since initView starts none. Inside the message tab's pager
        // it runs whenever this page becomes the current one.
        loadRecords(true);
    }

    private void loadRecords(boolean refresh) {
        PagerRequest request = new PagerRequest();
        request.setRefresh(refresh);
        // Example: after a refresh pageNumber is 0, so load-more asks for page 1. Once page 1
        // arrives pageNumber becomes 1, and the next load-more asks for page 2.
        request.setPageNumber(refresh ? 0 : pageNumber + 1);
        RetrofitProvider.getInstance().createService(SAPI.class).getAudioRecord(request)
                .compose(MainScheduler.bindUntilDestroy(this))
                .subscribe(new ApiObserver<AudioRecordResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AudioRecordResponse response) {
                        voiceRefresh.finishRefresh();
                        voiceRefresh.finishLoadMore();
                        // Taken from this request rather than incremented, so an arriving refresh
                        // sets it back to 0.
                        pageNumber = request.getPageNumber();
                        // The list has no "last" flag: an empty page ends it.
                        voiceRefresh.setEnableLoadMore(!response.getList().isEmpty());
                        if (refresh) {
                            adapter.setList(response.getList());
                        } else {
                            adapter.addData(response.getList());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        voiceRefresh.finishRefresh();
                        voiceRefresh.finishLoadMore();
                        // On an error the rows already shown stay.
                        ToastUtil.showMessage(getContext(), e.getErrorMessage());
                    }
                });
    }
}

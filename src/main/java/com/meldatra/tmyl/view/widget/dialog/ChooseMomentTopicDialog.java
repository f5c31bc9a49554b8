/*
 * Bottom dialog that fetches moment topics from the server and returns the tapped topic to a
 * listener. onViewCreated attaches an empty TopicAdapter before loadData starts the request, so
 * the response handler only has to fill it. The dialog itself is the item click listener: a tap
 * passes the item to OnTopicChooseListener and dismisses, while the cancel view dismisses without
 * a choice. A failed request shows the server's error message in a toast.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.WordTipRequest;
import com.meldatra.tmyl.bean.response.TopicResponse;
import com.meldatra.tmyl.bean.response.TopicVO;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.reactivex.disposables.Disposable;

/**
 * 选择动态话题
 */

public class ChooseMomentTopicDialog extends BaseDialog implements OnItemClickListener {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private OnTopicChooseListener listener;
    /**
     * Created in onViewCreated; handleTopicResponse checks it for null before filling it.
     */
    private TopicAdapter adapter;

    public ChooseMomentTopicDialog() {
    }

    public void setOnTopicChooseListener(OnTopicChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty, and rows appear only after loadData succeeds with a non-empty
        // list.
        adapter = new TopicAdapter(R.layout.item_choose_moment_topic);
        adapter.setOnItemClickListener(this);
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvData.setAdapter(adapter);
        loadData();
    }

    /**
     * The binding class attaches this only to the cancel view, so a click here simply closes the
     * dialog without a choice.
     */
    @OnClick
    public void onBindClick() {
        dismissAllowingStateLoss();
    }

    private void loadData() {
        // Sends a freshly built WordTipRequest; the result arrives through ApiObserver's onSuccess
        // or onFailure.
        ApiHelper.getApi().getWordTipList(new WordTipRequest())
                .compose(MainScheduler.transform(null))
                .subscribe(new ApiObserver<TopicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(TopicResponse topicResponse) {
                        handleTopicResponse(topicResponse);
                    }

                    @Override
                    public void onFailure(ApiException apiEx) {
                        // Uses the application context so the toast can still be shown if the
                        // response arrives after the dialog has left its activity.
                        UiHelper.getInstance().showToast(UiHelper.getAppContext(), apiEx.getErrorMsg());
                    }
                });
    }

    private void handleTopicResponse(TopicResponse response) {
        // A null or empty topic list leaves the adapter unchanged (still empty), while a non-empty
        // one replaces its data through setList.
        if (adapter != null && response.getWordTipVOS() != null && response.getWordTipVOS().size() > 0) {
            adapter.setList(response.getWordTipVOS());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        if (listener != null) {
            listener.onChoose(adapter.getItem(i));
        }
        dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_moment_topic;
    }

    /**
     * Each row puts the topic's name and description into the two text views of
     * item_choose_moment_topic.
     */
    private class TopicAdapter extends BaseQuickAdapter<TopicVO, BaseViewHolder> {

        public TopicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopicVO item) {
            bindTopic(helper, item);
        }

        protected void bindTopic(BaseViewHolder holder, TopicVO item) {
            holder.setText(R.id.item_cmt_title, item.getTipName());
            holder.setText(R.id.item_cmt_desc, item.getTipDes());
        }
    }

    /**
     * Called with the tapped topic just before the dialog dismisses.
     */
    public interface OnTopicChooseListener {
        void onChoose(TopicVO topicVO);
    }
}

/*
 * Shows a single host's tasks through SingleLiveTaskPresenter. initView puts an empty adapter on a
 * vertical list and asks the presenter to load. The presenter answers through three View2
 * callbacks. A result sets the description and replaces the list, the empty callback clears the
 * list, and an error only shows a toast, so earlier content stays.
 */
package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.SingleLiveTaskVO;
import com.meldatra.tmyl.contract.SingleLiveTaskContract;
import com.meldatra.tmyl.presenter.SingleLiveTaskPresenter;
import com.meldatra.tmyl.view.adapter.SingleHostTaskAdapter;

import java.util.ArrayList;

/**
 * The tasks of a single host: what they are about, and each tier with its sub-tasks and their progress.
 */
public class SingleHostTaskActivity extends BaseMvpActivity<SingleLiveTaskPresenter> implements SingleLiveTaskContract.View2 {
    @BindView(R.id.singlehosttask_desc)
    TextView singlehosttaskDesc;
    @BindView(R.id.singlehosttask_list)
    RecyclerView singlehosttaskList;

    private SingleHostTaskAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_host_task;
    }

    @Override
    public SingleLiveTaskPresenter createPresenter() {
        return new SingleLiveTaskPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_single_host_task);
        // Starts with an empty list so the list has an adapter before any data arrives.
        adapter = new SingleHostTaskAdapter(R.layout.item_sht, new ArrayList<>());
        singlehosttaskList.setLayoutManager(new LinearLayoutManager(this));
        singlehosttaskList.setAdapter(adapter);
        // The load is started only after the adapter exists, since every result callback uses it.
        presenter.loadSingleLiveTask();
    }

    @Override
    public void showLiveTask(SingleLiveTaskVO resp) {
        singlehosttaskDesc.setText(resp.getDesc());
        // The adapter's whole list is replaced, not appended to.
        adapter.setList(resp.getTasks());
    }

    /** Called as the load starts: the tasks of an earlier load are cleared. */
    @Override
    public void showLiveTaskEmpty() {
        // Only the list is emptied; the description keeps its earlier text.
        adapter.setList(new ArrayList<>());
    }

    @Override
    public void showLiveTaskError(String msg) {
        // An error leaves the description and the list as they were.
        ToastUtil.showMessage(this, msg);
    }
}

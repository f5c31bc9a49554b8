/*
 * Shows two task lists, newcomer and daily, each in its own RecyclerView with an adapter built by
 * setUpList. The TaskCenterPresenter loads both lists at start, and showTasks fills the two
 * adapters from one response. A tap on a row's child view leads to receiveAward, which calls the
 * network service directly rather than through the presenter. A successful answer reloads both
 * lists so the row's state updates.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.TaskRewardRequest;
import com.meldatra.tmyl.bean.response.TaskInfo;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.contract.TaskContract;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.presenter.TaskCenterPresenter;
import com.meldatra.tmyl.view.adapter.TaskCenterV2Adapter;

import io.reactivex.disposables.Disposable;

/**
 * The task centre: the newcomer tasks and the daily tasks; the button of a task whose reward can
 * be received receives it (taskCenter/receiveAward) and the lists reload.
 */
public class TaskCenterV2Activity extends BaseMvpActivity<TaskCenterPresenter> implements TaskContract.View2 {
    @BindView(R.id.taskcenter_newbie)
    RecyclerView taskcenterNewbie;
    @BindView(R.id.taskcenter_day)
    RecyclerView taskcenterDay;

    /**
     * Both adapters are assigned in initView before loadTaskCenter is called, so showTasks has
     * adapters to fill.
     */
    private TaskCenterV2Adapter newbieAdapter;
    private TaskCenterV2Adapter dayAdapter;

    /**
     * No extras are passed; the screen loads everything itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskCenterV2Activity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_center_v2;
    }

    @Override
    public TaskCenterPresenter createPresenter() {
        return new TaskCenterPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_task_center);
        newbieAdapter = setUpList(taskcenterNewbie);
        dayAdapter = setUpList(taskcenterDay);
        presenter.loadTaskCenter();
    }

    private TaskCenterV2Adapter setUpList(RecyclerView list) {
        TaskCenterV2Adapter adapter = new TaskCenterV2Adapter(R.layout.item_taskcenterv2);
        // Any child click in a row leads here. Each adapter resolves the position against its own
        // data, so the two lists never mix up tasks.
        adapter.setOnItemChildClickListener((a, view, position) -> receiveAward(adapter.getItem(position)));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        return adapter;
    }

    private void receiveAward(TaskInfo task) {
        // A task whose reward cannot be received is ignored without any message, so the request
        // goes out only for eligible tasks.
        if (!task.isEnableReceiveAward()) {
            return;
        }
        RetrofitProvider.getInstance().createService(SAPI.class).receiveAward(new TaskRewardRequest(task.getTaskId()))
                .compose(MainScheduler.bindUntilDestroy(this)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean received) {
                // The Boolean is not checked, so any successful answer, true or false, reloads
                // both lists.
                presenter.loadTaskCenter();
            }

            @Override
            public void onError(ApiException e) {
                // A failure only shows a toast; the lists are not reloaded.
                ToastUtil.showMessage(getActivity(), e.getErrorMessage());
            }
        });
    }

    @Override
    public void showTasks(TaskResponse taskResponse) {
        // setList replaces each list's data. The two lists come from separate fields of the same
        // response.
        newbieAdapter.setList(taskResponse.getNewBieTask());
        dayAdapter.setList(taskResponse.getDayTask());
    }

    @Override
    public void showTask(TaskResponse resp) {
        showTasks(resp);
    }

    @Override
    public void showTaskEmpty() {
    }

    @Override
    public void hideTaskLoading() {
    }

    @Override
    public void showTaskError(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void showRewardError(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void showClaimError(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    /**
     * The withdraw and bank callbacks of the shared contract have empty bodies here.
     */
    @Override
    public void showWithdrawSuccess() {
    }

    @Override
    public void showBankError(String msg) {
    }

    @Override
    public void showWxConfigError(String msg) {
        ToastUtil.showMessage(this, msg);
    }
}

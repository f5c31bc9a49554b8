/*
 * Shows the party task list as a full-width bottom sheet. onViewCreated wires the two list
 * adapters and calls loadData, which fetches the current room's tasks and fills the views
 * according to the response's task model. In DAILY mode the first task is drawn in a top card by
 * showTask and kept in the task field, so the card's receive button can claim it, while the
 * remaining tasks go to the list. In NEW_USER mode every task goes to the list and the card is
 * hidden. Claiming a reward, from the card or from a list row, calls receiveAward, which reloads
 * everything through loadData on success.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.PartyTaskRequest;
import com.meldatra.tmyl.bean.request.TaskRewardRequest;
import com.meldatra.tmyl.bean.response.PartyTaskResponse;
import com.meldatra.tmyl.bean.response.TaskInfo;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.adapter.PartyDailyTaskAdapter;
import com.meldatra.tmyl.view.adapter.TaskProgressAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;
import com.meldatra.tmyl.view.widget.BTextView;

import top.androidman.SuperButton;
import top.androidman.SuperLinearLayout;

public class PartyDailyTaskDialog extends BaseDialog {
    @BindView(R.id.fl_party_task_top)
    FrameLayout flPartyTaskTop;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.ll_top_task)
    SuperLinearLayout llTopTask;
    @BindView(R.id.root_item)
    LinearLayout rootItem;
    @BindView(R.id.tv_task_name)
    BTextView tvTaskName;
    @BindView(R.id.rcv_progress)
    RecyclerView rcvProgress;
    @BindView(R.id.iv_task_tip)
    ImageView ivTaskTip;
    @BindView(R.id.iv_task_receive)
    ImageView ivTaskReceive;
    @BindView(R.id.tv_task_reward)
    SuperButton tvTaskReward;
    @BindView(R.id.btn_receive)
    SuperButton btnReceive;
    @BindView(R.id.view_complete_divider)
    View viewCompleteDivider;

    /**
     * Created eagerly so onViewCreated can attach it at once; each load replaces its contents
     * through setList.
     */
    private PartyDailyTaskAdapter taskAdapter = new PartyDailyTaskAdapter();
    /**
     * Rebuilt by showTask for every task shown in the card, because the adapter is constructed
     * with that task.
     */
    private TaskProgressAdapter progressAdapter;
    /**
     * Task shown in the top card. It stays null until a DAILY response arrives, which is why the
     * receive button checks it before claiming.
     */
    private TaskInfo task;

    /**
     * Close dismisses with state loss allowed. Receive claims the top-card task only when one has
     * been shown.
     */
    @OnClick({R.id.btn_close, R.id.btn_receive})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismissAllowingStateLoss();
                break;

            case R.id.btn_receive:
                if (task != null) {
                    receiveAward(task.getTaskId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_party_daily_task;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rcvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvData.setAdapter(taskAdapter);

        // The progress steps of the top task are laid out in one horizontal row.
        rcvProgress.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // Only the state button inside each row reports clicks, and those clicks go to
        // onTaskChildClick.
        taskAdapter.addChildClickViewIds(R.id.btn_task_state);
        taskAdapter.setOnItemChildClickListener((adapter, view1, position) -> PartyDailyTaskDialog.this.onTaskChildClick(adapter, view1, position));
        loadData();
    }

    /**
     * A claimable task is claimed and an unfinished task closes the dialog. A finished task that
     * has already been claimed does nothing.
     */
    private void onTaskChildClick(BaseQuickAdapter adapter, View view, int position) {
        TaskInfo task = taskAdapter.getItem(position);
        if (task.isEnableReceiveAward()) {
            receiveAward(task.getTaskId());
        } else if (!task.isFinished()){
            dismissAllowingStateLoss();
        }
    }

    private void loadData() {
        // Tasks are tied to the current room, so no request is made while the user is outside a
        // room.
        if (RoomManager.getInstance().isInRoom()) {
            ApiHelper.getApi()
                    .partyTasks(new PartyTaskRequest(RoomManager.getInstance().getCurrentRoom().getId()))
                    .compose(MainScheduler.create())
                    .subscribe(new ApiObserver<PartyTaskResponse>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            // The loading indicator shown here is cleared in handleResponse or in
                            // onError.
                            showLoading(R.string.waitting);
                        }

                        @Override
                        public void handleResponse(PartyTaskResponse response) {
                            dismissLoading();
                            // rootItem is null once the views have been unbound, so a late
                            // response only closes the dialog. A missing or empty task list closes
                            // it as well.
                            if (rootItem == null || response.getPartyTasks() == null || response.getPartyTasks().isEmpty()) {
                                dismissAllowingStateLoss();
                            } else {
                                rootItem.setVisibility(View.VISIBLE);
                                switch (response.getTaskModel()) {
                                    case DAILY:
                                        // The first task goes to the top card, the rest to the list
                                        flPartyTaskTop.setBackgroundResource(R.drawable.party_task_dialog_top);
                                        llTopTask.setVisibility(View.VISIBLE);
                                        // With a single task the list is left untouched and only
                                        // the card is filled. With three tasks, for example, items
                                        // 1 and 2 go to the list and item 0 goes to the card.
                                        if (response.getPartyTasks().size() > 1) {
                                            taskAdapter.setList(response.getPartyTasks().subList(1, response.getPartyTasks().size()));
                                        }
                                        showTask(response.getPartyTasks().get(0));
                                        break;
                                    // The card is hidden here and task is not set, so the receive
                                    // button does nothing in this mode unless an earlier DAILY
                                    // load already set it.
                                    case NEW_USER:
                                        flPartyTaskTop.setBackgroundResource(R.drawable.anchor_task_dialog_top);
                                        llTopTask.setVisibility(View.GONE);
                                        taskAdapter.setList(response.getPartyTasks());
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onError(ApiException error) {
                            // Any failure shows the server message and then closes the dialog.
                            UiHelper.getInstance().showToast(getActivity(), error.getMessage());
                            dismissLoading();
                            dismissAllowingStateLoss();
                        }
                    });
        }
    }

    /**
     * Stores task for the receive button, then fills the card. The button takes one of three
     * looks: claimable (enabled, with padding), claimed (disabled, with the receive icon shown),
     * or in progress (disabled, showing the target count).
     */
    private void showTask(TaskInfo task) {
        this.task = task;
        progressAdapter = new TaskProgressAdapter(task);
        rcvProgress.setAdapter(progressAdapter);
        progressAdapter.setList(task.getProgress());
        tvTaskName.setText(task.getTitle());
        tvTaskReward.setText(task.getReward());
        ImageLoader.load(task.getIcon(), ivTaskTip);
        if (task.isEnableReceiveAward()) {
            viewCompleteDivider.setVisibility(View.VISIBLE);
            ivTaskReceive.setVisibility(View.GONE);
            btnReceive.setEnabled(true);
            // Horizontal padding of 9dp, converted to pixels for the current screen density.
            int padding = DensityUtil.dp2px(getActivity(), 9.0F);
            btnReceive.setPadding(padding, 0, padding, 0);
            btnReceive.setText("领取");
            btnReceive.setNormalColor(Color.parseColor("#FF4D4D"));
            btnReceive.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // Padding is reset because the same button may earlier have been styled as claimable.
            btnReceive.setPadding(0, 0, 0, 0);
            btnReceive.setEnabled(false);
            if (task.isFinished()) {
                viewCompleteDivider.setVisibility(View.VISIBLE);
                ivTaskReceive.setVisibility(View.VISIBLE);
                btnReceive.setNormalColor(Color.parseColor("#00000000"));
                btnReceive.setText("已领取");
                btnReceive.setTextColor(Color.parseColor("#B1A78C"));
            } else {
                viewCompleteDivider.setVisibility(View.GONE);
                ivTaskReceive.setVisibility(View.GONE);
                btnReceive.setNormalColor(Color.parseColor("#00000000"));
                // The total number is joined directly to the unit string. For example, a total of
                // 5 becomes "5" followed immediately by the unit text, with no space.
                btnReceive.setText(task.getTotalNum() + task.getProgressUnit());
                btnReceive.setTextColor(Color.parseColor("#AC6740"));
            }
        }
    }

    /**
     * Claims the reward for taskId without showing a loading indicator; an error leaves the dialog
     * as it is.
     */
    private void receiveAward(String taskId) {
        ApiHelper.getApi()
                .partyReceiveAward(new TaskRewardRequest(taskId))
                .compose(MainScheduler.create())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void handleResponse(Boolean aBoolean) {
                        // Reloading refreshes both the card and the list, so the claimed task
                        // shows its new state.
                        loadData();
                    }

                    @Override
                    public void onError(ApiException error) {

                    }
                });
    }
}

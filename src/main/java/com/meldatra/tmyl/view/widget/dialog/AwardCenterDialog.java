/*
 * Lists the party tasks of the room the user is currently in and lets the user claim rewards.
 * Tapping a task's state button claims the reward if it can be claimed. If the task is not
 * finished, the tap closes the dialog instead. If the task is finished but cannot be claimed, the
 * tap does nothing. After a claim reports back, loadData runs again, which recounts the claimable
 * tasks for the header and replaces the rows.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.PartyTaskRequest;
import com.meldatra.tmyl.bean.request.TaskRewardRequest;
import com.meldatra.tmyl.bean.response.PartyTaskResponse;
import com.meldatra.tmyl.bean.response.TaskInfo;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.adapter.PartyDailyTaskAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Award centre of the room: the party tasks of the current room with their rewards; a done task's reward is
 * claimed from its button and the list reloads. Closes on its button.
 */
public class AwardCenterDialog extends BaseDialog {

    /**
     * Created along with the dialog, so it exists before onViewCreated registers click ids and
     * attaches it to the list.
     */
    private final PartyDailyTaskAdapter adapter = new PartyDailyTaskAdapter();
    private TextView contentText;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_award_center;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentText = view.findViewById(R.id.award_center_content);
        RecyclerView list = view.findViewById(R.id.award_center_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        // Child clicks fire only for ids registered here, so the item layout must keep
        // btn_task_state on its button.
        adapter.addChildClickViewIds(R.id.btn_task_state);
        adapter.setOnItemChildClickListener((a, v, position) -> onTaskClick(adapter.getItem(position)));
        view.findViewById(R.id.award_center_close).setOnClickListener(v -> dismissAllowingStateLoss());
        loadData();
    }

    private void onTaskClick(TaskInfo task) {
        // Claimability is checked first, so a claimable task is claimed whatever its finished flag
        // says.
        if (task.isEnableReceiveAward()) {
            ApiHelper.getApi().partyReceiveAward(new TaskRewardRequest(task.getTaskId()))
                    .compose(MainScheduler.bindToLifecycle(this))
                    .subscribe(new ApiObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean received) {
                            loadData();
                        }

                        @Override
                        public void onError(ApiException e) {
                            UiHelper.getInstance().showToast(getActivity(), e.getErrorMessage());
                        }
                    });
        } else if (!task.isFinished()) {
            // Only an unfinished task closes the dialog; a finished task that cannot be claimed
            // falls through with no action.
            dismissAllowingStateLoss();
        }
    }

    private void loadData() {
        // Outside a room nothing is requested and the list keeps its current rows; getCurrentRoom
        // is read only after this check.
        if (!RoomManager.getInstance().isInRoom()) {
            return;
        }
        ApiHelper.getApi().partyTasks(new PartyTaskRequest(RoomManager.getInstance().getCurrentRoom().getId()))
                .compose(MainScheduler.bindToLifecycle(this))
                .subscribe(new ApiObserver<PartyTaskResponse>() {
                    @Override
                    public void onNext(PartyTaskResponse response) {
                        // Counts the tasks whose reward can be claimed. For example, flags true,
                        // false and true give 2. A null task list gives 0, and setList then
                        // receives null.
                        int claimable = 0;
                        if (response.getPartyTasks() != null) {
                            for (TaskInfo task : response.getPartyTasks()) {
                                claimable += task.isEnableReceiveAward() ? 1 : 0;
                            }
                        }
                        contentText.setText("可领取奖励：" + claimable);
                        adapter.setList(response.getPartyTasks());
                    }

                    @Override
                    public void onError(ApiException e) {
                        UiHelper.getInstance().showToast(getActivity(), e.getErrorMessage());
                    }
                });
    }
}

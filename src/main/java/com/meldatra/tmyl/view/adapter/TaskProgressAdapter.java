/*
 * Draws a task's milestone track: each item is a target value, and the row shows whether the
 * task's completed count has reached it. The TaskInfo given at construction is read on every bind,
 * so its completed count and unit decide each row's state. The first row gets different divider
 * backgrounds from the rest.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TaskInfo;

import java.util.ArrayList;

public class TaskProgressAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * It is held by reference and only read while binding, so the track reflects its state at the
     * time each row is bound.
     */
    private TaskInfo taskInfo;

    public TaskProgressAdapter(TaskInfo taskInfo) {
        super(R.layout.item_task_progress, new ArrayList<>());
        this.taskInfo = taskInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer progress) {
        bindProgressItem(helper, progress);
    }

    protected void bindProgressItem(BaseViewHolder helper, Integer progress) {
        TextView tv_time = helper.getView(R.id.tv_time);
        View norDivider = helper.getView(R.id.view_nor_divider);
        View completeDivider = helper.getView(R.id.view_complete_divider);
        // A milestone counts as reached when the completed count is at least the target. With
        // completeNum 5, targets 3 and 5 show "已达成", and a target of 10 shows the target followed
        // by the unit.
        if (taskInfo.getCompleteNum() >= progress) {
            completeDivider.setVisibility(View.VISIBLE);
            // Position 0 gets the rad version of the complete divider; every later row gets the
            // plain one.
            if (helper.getAbsoluteAdapterPosition() == 0) {
                completeDivider.setBackgroundResource(R.drawable.bg_task_progress_complete_rad);
            } else {
                completeDivider.setBackgroundResource(R.drawable.bg_task_progress_complete);
            }

            tv_time.setText("已达成");
            tv_time.setTextColor(Color.parseColor("#B1A78C"));
        } else {
            completeDivider.setVisibility(View.GONE);
            // %s%s joins the target and the unit with no space, for example 10 and "次" become
            // "10次".
            tv_time.setText(String.format("%s%s", progress, taskInfo.getProgressUnit()));
            tv_time.setTextColor(Color.parseColor("#AC6740"));
        }

        // The plain divider is set for every row, reached or not. Only the row at position 0 gets
        // the rad version.
        if (helper.getAbsoluteAdapterPosition() == 0) {
            norDivider.setBackgroundResource(R.drawable.bg_task_progress_nor_rad);
        } else {
            norDivider.setBackgroundResource(R.drawable.bg_task_progress_nor);
        }
    }
}

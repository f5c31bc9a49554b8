/*
 * Lists reward tasks, each with an icon, the reward as its title, a description and an action
 * button. bindTaskInfo sets the button's text and enabled state from whether the task is finished,
 * and forwards taps to the adapter's item-child click callback.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TaskInfo;
import com.meldatra.tmyl.comm.ImageLoader;

public class TaskCenterV2Adapter  extends BaseQuickAdapter<TaskInfo, BaseViewHolder> {
    public TaskCenterV2Adapter(int layoutResId ) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfo item) {
        bindTaskInfo(helper,item);
    }

    protected void bindTaskInfo(BaseViewHolder helper, TaskInfo taskInfo){
        ImageLoader.loadImage(taskInfo.getIcon(),helper.getView(R.id.item_taskcenterv2_icon));
        helper.setText(R.id.item_taskcenterv2_title,taskInfo.getReward());
        helper.setText(R.id.item_taskcenterv2_des,taskInfo.getDesc());

        helper.setText(R.id.item_taskcenterv2_btn,taskInfo.isFinished()? getContext().getResources().getString(R.string.go_complete2) : getContext().getResources().getString(R.string.go_complete));
        // A finished task gets the go_complete2 text and a disabled button; an unfinished one gets
        // go_complete and stays clickable.
        helper.setEnabled(R.id.item_taskcenterv2_btn,!taskInfo.isFinished());
        // Subtracting the header count turns the layout position into a data index: with one
        // header, a tap at layout position 3 reports index 2.
        helper.getView(R.id.item_taskcenterv2_btn).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
    }
}

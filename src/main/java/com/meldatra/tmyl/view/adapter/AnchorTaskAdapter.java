/*
 * Lists host tasks with title, content and description, and shows a completed or uncompleted
 * status badge on one task only. The badge depends on two levels that setTasks stores before
 * replacing the data, so the list has to be filled through setTasks for the badge to appear.
 */
package com.meldatra.tmyl.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.response.HostTaskData;

import java.util.Collection;

public class AnchorTaskAdapter extends BaseQuickAdapter<HostTaskData, BaseViewHolder> {

    public AnchorTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HostTaskData item) {
        bindTask(helper, item);
    }

    protected void bindTask(BaseViewHolder holder, HostTaskData task) {
        holder.setText(R.id.item_anchortask_title, task.getTitle());
        holder.setText(R.id.item_anchortask_content, task.getContent());
        holder.setText(R.id.item_anchortask_des, task.getDesc());
        // The badge appears only for the task with id 2, and only when both levels are set and
        // equal; in every other case it is hidden.
        if(task.getId() == 2 && currentLevel != null && targetLevel != null && currentLevel == targetLevel){
            holder.setGone(R.id.item_anchortask_status, false);
            if (task.getStatus()) {
                holder.setBackgroundResource(R.id.item_anchortask_status, R.drawable.bg_anchortask_complete);
                holder.setText(R.id.item_anchortask_status, getContext().getString(R.string.anchor_task_complete));
            } else {
                holder.setBackgroundResource(R.id.item_anchortask_status, R.drawable.bg_rect_red_rad30);
                holder.setText(R.id.item_anchortask_status, getContext().getString(R.string.anchor_task_uncomplete));
            }
        }else {
            holder.setGone(R.id.item_anchortask_status, true);
        }
    }

    private HostLevel currentLevel;
    private HostLevel targetLevel;

    /**
     * The levels are stored before replaceData because the rows bound after the data is replaced
     * read them.
     */
    public void setTasks(@Nullable Collection<? extends HostTaskData> data, HostLevel currentLevel, HostLevel targetLevel){
        this.currentLevel = currentLevel;
        this.targetLevel = targetLevel;
        replaceData(data);
    }
}

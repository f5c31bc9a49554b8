/*
 * Shows anchor tasks toward a host-level goal. Each row has a title, a description, a read-only
 * progress bar, a finished/total count and a completion mark. The task kind and the current and
 * target levels are fixed in the constructor for all rows, and they decide when the progress block
 * and the mark appear. For PROTECT tasks the current level must equal the target; for other kinds
 * the current level's size must be below the target's. The mark also needs the task itself to be
 * completed.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.Html;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.TaskGradeType;
import com.meldatra.tmyl.bean.vo.AnchorDoTask;

import java.util.List;

public class ProtectLevelAdapter extends BaseQuickAdapter<AnchorDoTask, BaseViewHolder> {

    private boolean complete;

    private TaskGradeType taskGradeType;
    private HostLevel currentLevel;
    private HostLevel targetLevel;

    public ProtectLevelAdapter(int layoutResId, List<AnchorDoTask> data, boolean complete,TaskGradeType taskGradeType, HostLevel currentLevel, HostLevel targetLevel) {
        super(layoutResId, data);
        this.complete = complete;
        this.taskGradeType = taskGradeType;
        this.currentLevel = currentLevel;
        this.targetLevel = targetLevel;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorDoTask item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, AnchorDoTask item){
        helper.setText(R.id.item_protectlevel_title, item.getTitle());

        helper.setText(R.id.item_protectlevel_content, item.getDesc());

        SeekBar seekBar = (SeekBar) helper.getView(R.id.item_protectlevel_progress);

        if (taskGradeType == TaskGradeType.PROTECT) {
            helper.setImageResource(R.id.item_protectlevel_complete, R.drawable.ic_protect_level_succ);
            // == is enough for enum constants, which are compared by identity.
            helper.setGone(R.id.item_protectlevel_progress_ll, !(currentLevel == targetLevel));
            helper.setImageResource(R.id.item_protectlevel_complete, R.drawable.ic_protect_level_succ);
            if (currentLevel != targetLevel || !item.isCompleted()) {
                helper.setGone(R.id.item_protectlevel_complete, true);
            } else {
                helper.setGone(R.id.item_protectlevel_complete, false);
            }
        } else {
            helper.setImageResource(R.id.item_protectlevel_complete, R.drawable.ic_promotion_level_succ);
            // Both levels must be non-null here. With current size 2 and target size 3, the
            // progress block shows and the mark appears once the task is completed; with sizes 3
            // and 3, both are hidden.
            helper.setGone(R.id.item_protectlevel_progress_ll, !(currentLevel.getSize() < targetLevel.getSize() ? true : false));
            helper.setImageResource(R.id.item_protectlevel_complete, R.drawable.ic_promotion_level_succ);
            if (currentLevel.getSize() >= targetLevel.getSize() || !item.isCompleted()) {
                helper.setGone(R.id.item_protectlevel_complete, true);
            } else {
                helper.setGone(R.id.item_protectlevel_complete, false);
            }
        }

        // Disabled so the user cannot drag it; it only shows getProgress.
        seekBar.setEnabled(false);

        seekBar.setProgress(item.getProgress());

        // Only the finished count sits inside the font tag, so Html.fromHtml colors just that
        // number. 3 done out of 10 reads "3/10" with the 3 colored.
        String temp = "<font color='#6150FF'>"+ item.getCurrentFinished() + "</font>/" + item.getTotal();
        TextView tv = helper.getView(R.id.item_protectlevel_progress_tv);
        tv.setText(Html.fromHtml(temp));

        // The button is hidden for every row. Its listener below reports clicks with the position
        // that skips header rows.
        helper.setGone(R.id.item_protectlevel_btn, true);
        helper.getView(R.id.item_protectlevel_btn).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
    }




}

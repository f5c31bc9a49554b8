/*
 * Shows a list of game steps, each as a checkbox with its title and selected state, followed by a
 * divider to the next step.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.graphics.Color;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.GameStepVO;

import java.util.List;

public class RoomGameStepAdapter extends BaseQuickAdapter<GameStepVO, BaseViewHolder> {

    /**
     * When true, the divider keeps the colour from the layout; when false, it is recoloured on
     * each bind.
     */
    private boolean plainDivider;

    @Override
    protected void convert(BaseViewHolder helper, GameStepVO item) {
        bindStep(helper, item);
    }

    public RoomGameStepAdapter(int layoutResId, @Nullable List<GameStepVO> data, boolean plainDivider) {
        super(layoutResId, data);
        this.plainDivider = plainDivider;
    }

    protected void bindStep(BaseViewHolder holder, GameStepVO vo) {
        CheckBox step = holder.getView(R.id.item_bs_step);
        step.setText(vo.getTitle());
        step.setChecked(vo.isSelect());
        // The divider is hidden when the step number equals the item count; with four items, step
        // 4 has no divider. This works only if steps are numbered 1 to count.
        holder.setGone(R.id.item_bs_step_divider, (vo.getStep().getStep() == holder.getBindingAdapter().getItemCount()));
        if (!plainDivider) {
            // A selected step gets a white divider and any other step a pink one.
            holder.setBackgroundColor(R.id.item_bs_step_divider, Color.parseColor(vo.isSelect() ? "#FFFFFF" : "#E754A2"));
        }
    }

}

/*
 * Shows host level options, each with its level's icon and name, and tracks one selected level.
 * setSelectedLevel stores that level, marks each item whose level matches as selected, and redraws
 * the whole list. The selected highlight and the current-level marker therefore change together.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.other.HostTypes;

import java.util.List;

/**
 * 功能描述：主播等级类型item
 */
public class HostTypesAdapter extends BaseQuickAdapter<HostTypes, BaseViewHolder> {

    /**
     * Null until setSelectedLevel is called, so no row shows the current-level marker before then.
     */
    private HostLevel selectedLevel;

    public HostTypesAdapter(int layoutResId, List<HostTypes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HostTypes item) {
        bindHostTypes(helper, item);
    }

    protected void bindHostTypes(BaseViewHolder helper, HostTypes item) {
        helper.setImageResource(R.id.item_anchortypes_icon, item.getHostLevel().getIconResId());
        helper.setText(R.id.item_anchortypes_title, item.getHostLevel().getValue());
        // setGone hides on true, so the marker is visible only on the row whose level equals the
        // selected one.
        helper.setGone(R.id.item_anchortypes_currentlevel, !((item.getHostLevel() == selectedLevel)));
        if (item.isSelected()) {
            helper.setBackgroundResource(R.id.item_anchortypes_ll, R.drawable.bg_anchortypes_selected);
            helper.setTextColor(R.id.item_anchortypes_title, Color.parseColor("#FFFFFF"));
        } else {
            helper.setBackgroundResource(R.id.item_anchortypes_ll, R.drawable.bg_anchortypes_unselected);
            helper.setTextColor(R.id.item_anchortypes_title, Color.parseColor("#99A5B4"));
        }
    }

    public void setSelectedLevel(HostLevel selectedLevel) {
        this.selectedLevel = selectedLevel;

        for (HostTypes hostTypes : getData()) {
            hostTypes.setSelected(hostTypes.getHostLevel() == selectedLevel);
        }
        notifyDataSetChanged();
    }
}

/*
 * Shows personal label groups, each with a title and a flow of selectable tags. Tapping a tag
 * toggles its selected flag in the data itself. A new selection is refused once eight tags are
 * selected across all groups together. After every accepted toggle, the optional listener receives
 * the names of all selected tags, gathered from every group in data order.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.LabelEnum;
import com.meldatra.tmyl.bean.other.LabelBean;
import com.meldatra.tmyl.bean.other.LabelEntity;
import com.meldatra.tmyl.comm.UiHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonalLabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {
    /**
     * Optional and may stay null; onLabelTagClick checks for null before calling it.
     */
    private OnLabelSelectedListener labelSelectedListener;

    public PersonalLabelAdapter() {
        super(R.layout.item_personal_label, new ArrayList<>());
    }

    public void setOnLabelSelectedListener(OnLabelSelectedListener labelSelectedListener) {
        this.labelSelectedListener = labelSelectedListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, LabelBean item) {
        bindLabelItem(holder, item);
    }

    /**
     * A new TagAdapter is built on every bind over the group's own LabelEntity list, so the tag
     * views always reflect the current selected flags.
     */
    protected void bindLabelItem(BaseViewHolder holder, LabelBean item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TagFlowLayout tagState = holder.getView(R.id.tag_state);

        tvTitle.setText(item.getName());

        tagState.setAdapter(new TagAdapter<LabelEntity>(item.getData()) {
            @Override
            public View getView(FlowLayout parent, int position, LabelEntity o) {
                // Inflated with no parent, so each tag view is sized by the FlowLayout that
                // receives it.
                LinearLayout ll = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_tag_label, null, false);
                ll.setBackgroundResource(o.isSelected() ? R.drawable.bg_tag_item_root_checked : R.drawable.bg_tag_item_root_check_nor);
                ImageView ivImg = ll.findViewById(R.id.iv_img);
                LabelEnum label = LabelEnum.findByName(o.getName());
                // When the name matches no LabelEnum, the image view keeps whatever the inflated
                // layout gives it.
                if (label != null) {
                    ivImg.setImageResource(label.getIcon());
                }
                TextView tvLabel = ll.findViewById(R.id.tv_label);
                tvLabel.setText(o.getName());
                tvLabel.setTextColor(Color.parseColor(o.isSelected() ? "#FFFFFF" : "#545863"));
                return ll;
            }
        });

        // The listener's boolean return is passed back to the flow layout as the result of the
        // click.
        tagState.setOnTagClickListener((view, position, parent) -> onLabelTagClick(item, tagState, view, position, parent));
    }

    /**
     * Deselecting is always allowed. Selecting first counts the selected tags in every group of
     * the adapter, not just this one. Example: with 8 selected overall, tapping an unselected tag
     * shows a toast and returns false with nothing changed. Tapping a selected tag instead clears
     * it, and the listener receives the remaining 7 names.
     */
    private boolean onLabelTagClick(LabelBean item, TagFlowLayout tagState, View view, int position, FlowLayout parent) {
        LabelEntity toEntity = item.getData().get(position);
        if (!toEntity.isSelected()) {
            int maxNum = 8;
            int selectedNum = 0;
            for (LabelBean beanItem : getData()) {
                for (LabelEntity labelEntity : beanItem.getData()) {
                    if (labelEntity.isSelected()) {
                        selectedNum++;
                    }
                }
            }
            if (selectedNum == maxNum) {
                UiHelper.getInstance().showToast(UiHelper.getTopContext(), "最多选择" + maxNum + "个标签");
                return false;
            }
        }
        // The flag is flipped before the names are collected, so the list sent to the listener
        // already includes this change.
        toEntity.setSelected(!toEntity.isSelected());

        List<String> tags = new ArrayList<>();
        for (LabelBean beanItem : getData()) {
            for (LabelEntity labelEntity : beanItem.getData()) {
                if (labelEntity.isSelected()) {
                    tags.add(labelEntity.getName());
                }
            }
        }
        if (labelSelectedListener != null) {
            labelSelectedListener.onSelected(tags);
        }
        // Redraws only this group's tags, which is enough because no other group's flags changed.
        tagState.getAdapter().notifyDataChanged();
        return true;
    }

    /**
     * Receives the full current set of selected tag names, which is empty once every tag is
     * deselected, rather than only the toggled one.
     */
    public interface OnLabelSelectedListener {

        void onSelected(List<String> keys);
    }
}

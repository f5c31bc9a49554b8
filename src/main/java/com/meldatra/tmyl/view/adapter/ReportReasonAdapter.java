/*
 * Lists report reasons as checkable rows, each with the reason's text and a checked state that
 * mirrors the bean's selected flag. getSelectedReasons reads the same flags to collect the chosen
 * reasons into a set for the caller. Binding only reads the flag, so code that toggles a selection
 * must update the bean for it to be reflected here and in the result.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ReportReasonBean;
import com.meldatra.tmyl.bean.request.ReportReason;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReportReasonAdapter extends BaseQuickAdapter {

    public ReportReasonAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindReason(baseViewHolder, (ReportReasonBean) o);
    }

    protected void bindReason(BaseViewHolder baseViewHolder, ReportReasonBean data) {
        // The same view id serves as the text holder and is cast to Checkable, so the layout must
        // use a checkable text view such as a CheckBox.
        baseViewHolder.setText(R.id.item_reportreason_cb, data.getReportReason().getValue());
        ((android.widget.Checkable) baseViewHolder.getView(R.id.item_reportreason_cb)).setChecked(data.isSelected());
    }

    /**
     * Walks every bean in the current data and adds the reason of each selected one. The set
     * collapses duplicates when two beans hold the same reason. Empty data or no selection yields
     * an empty set, never null. The cast assumes every item is a ReportReasonBean.
     */
    public Set<ReportReason> getSelectedReasons() {
        Set<ReportReason> reasons = new HashSet<>();
        for (ReportReasonBean d : (List<ReportReasonBean>) getData()) {
            if (d.isSelected()) {
                reasons.add(d.getReportReason());
            }
        }
        return reasons;
    }
}

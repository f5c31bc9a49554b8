/*
 * Wraps a ReportReason with a selection flag, so a list of reasons can mark which ones are chosen.
 * The flag starts false and changes only through setSelected.
 */
package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.bean.request.ReportReason;

public class ReportReasonBean {
    private ReportReason reportReason;
    private boolean isSelected;

    public ReportReason getReportReason() {
        return reportReason;
    }

    public void setReportReason(ReportReason reportReason) {
        this.reportReason = reportReason;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ReportReasonBean(ReportReason reportReason) {
        this.reportReason = reportReason;
    }
}

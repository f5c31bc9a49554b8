/*
 * Attaches ReportActivity's reason list and content field to their views and routes taps on the
 * submit view to its onClick. unbind() reverses each step, and a second call fails.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds ReportActivity's views and clicks; unbind() undoes it.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;
  private View viewReportSubmit;

  /**
   * Each lookup throws if source lacks the id or the view has another type. The quoted text names
   * the field or method in that error.
   */
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;
    View view;
    target.reportReasons = Utils.findRequiredViewAsType(source, R.id.report_reasons, "field 'reportReasons'", RecyclerView.class);
    target.reportContent = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'reportContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.report_submit, "method 'onClick'");
    viewReportSubmit = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, so one
    // press submits once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportReasons = null;
    target.reportContent = null;
    // Removing the listener stops the view from reaching the activity through the captured target.
    viewReportSubmit.setOnClickListener(null);
    viewReportSubmit = null;
  }
}

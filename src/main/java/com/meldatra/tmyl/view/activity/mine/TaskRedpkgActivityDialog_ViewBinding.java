/*
 * Stores the reward dialog's title and content views in the activity's fields and routes the
 * confirm button's clicks to the activity's onClick. unbind() clears the fields, removes the
 * listener, and throws if called a second time.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds TaskRedpkgActivityDialog's views and clicks; unbind() undoes it.
 */
public class TaskRedpkgActivityDialog_ViewBinding implements Unbinder {
  private TaskRedpkgActivityDialog target;
  /**
   * The confirm button has no activity field, so this reference is the only handle unbind() has
   * for removing its listener.
   */
  private View viewTaskredpkgConfirm;

  public TaskRedpkgActivityDialog_ViewBinding(final TaskRedpkgActivityDialog target, View source) {
    this.target = target;
    View view;
    target.taskredpkgTitle = Utils.findRequiredViewAsType(source, R.id.taskredpkg_title, "field 'taskredpkgTitle'", TextView.class);
    target.taskredpkgContent = Utils.findRequiredViewAsType(source, R.id.taskredpkg_content, "field 'taskredpkgContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.taskredpkg_confirm, "method 'onClick'");
    viewTaskredpkgConfirm = view;
    // The debouncing listener lets a quick double tap reach onClick only once, so finish() runs
    // once per burst of taps.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskRedpkgActivityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskredpkgTitle = null;
    target.taskredpkgContent = null;
    viewTaskredpkgConfirm.setOnClickListener(null);
    viewTaskredpkgConfirm = null;
  }
}

/*
 * Binds PersonalLabelActivity's counter text, list and complete button from the given root view,
 * and routes clicks on the button to onBindClick through a debouncing listener; unbind undoes all
 * of it and may run only once.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalLabelActivity_ViewBinding implements Unbinder {
  private PersonalLabelActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own button field has been
   * cleared.
   */
  private View completeView;

  public PersonalLabelActivity_ViewBinding(final PersonalLabelActivity target, View source) {
    this.target = target;

    View view;
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    // One required lookup serves both the button field and the click handler, so the layout must
    // contain this id.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onBindClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalLabelActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSelectedNum = null;
    target.rcvData = null;
    target.btnComplete = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}

/*
 * Finds the teacher list RecyclerView by id in the given root view and assigns it to the
 * activity's field, failing if the view is missing or of another type. unbind clears that field
 * and drops the target.
 */
package com.meldatra.tmyl.view.activity.auth;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds BindingTeacherActivity's views; unbind() undoes it.
 */
public class BindingTeacherActivity_ViewBinding implements Unbinder {
  private BindingTeacherActivity target;

  public BindingTeacherActivity_ViewBinding(final BindingTeacherActivity target, View source) {
    this.target = target;
    target.bindingTeacherList = Utils.findRequiredViewAsType(source, R.id.binding_teacher_list, "field 'bindingTeacherList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BindingTeacherActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindingTeacherList = null;
  }
}

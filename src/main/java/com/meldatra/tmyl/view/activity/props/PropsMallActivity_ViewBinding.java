/*
 * Sets PropsMallActivity's tab and pager fields from the inflated view, and clears them again on
 * unbind.
 */
package com.meldatra.tmyl.view.activity.props;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.meldatra.tmyl.R;

/**
 * Binds PropsMallActivity's views; unbind() undoes it.
 */
public class PropsMallActivity_ViewBinding implements Unbinder {
  private PropsMallActivity target;

  public PropsMallActivity_ViewBinding(final PropsMallActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws, naming the field, when the id is missing or holds another
    // view type, so a layout change fails here at bind time.
    target.propsmallTabs = Utils.findRequiredViewAsType(source, R.id.propsmall_tabs, "field 'propsmallTabs'", TabLayout.class);
    target.propsmallViewpager = Utils.findRequiredViewAsType(source, R.id.propsmall_viewpager, "field 'propsmallViewpager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    PropsMallActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propsmallTabs = null;
    target.propsmallViewpager = null;
  }
}

/*
 * Connects InviteUser2FamilyActivity's tab layout and pager fields to views found under a given
 * root view. unbind clears both fields and may run only once.
 */
package com.meldatra.tmyl.view.activity.family;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;

public class InviteUser2FamilyActivity_ViewBinding implements Unbinder {
  private InviteUser2FamilyActivity target;

  public InviteUser2FamilyActivity_ViewBinding(InviteUser2FamilyActivity target, View source) {
    this.target = target;

    target.iu2fTablelayout = Utils.findRequiredViewAsType(source, R.id.iu2f_tablelayout, "field 'iu2fTablelayout'", SlidingTabLayout2.class);
    target.iu2fViewpager = Utils.findRequiredViewAsType(source, R.id.iu2f_viewpager, "field 'iu2fViewpager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    InviteUser2FamilyActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iu2fTablelayout = null;
    target.iu2fViewpager = null;
  }
}

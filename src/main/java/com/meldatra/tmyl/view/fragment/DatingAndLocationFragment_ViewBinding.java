/*
 * Connects DatingAndLocationFragment to its layout. Four views are looked up into the fragment's
 * fields, and the city label and the add button also get click listeners that call the fragment's
 * onClick with the tapped view. Those two views are remembered here, so unbind can remove their
 * listeners after nulling the fragment fields.
 */
package com.meldatra.tmyl.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.BanSlideViewPager;
import com.google.android.material.tabs.TabLayout;
import com.meldatra.tmyl.R;

public class DatingAndLocationFragment_ViewBinding implements Unbinder {
  private DatingAndLocationFragment target;

  private View viewDatingandlocationSwitch;

  private View viewDatingandlocationAdd;

  /**
   * Throws an IllegalStateException if any id is missing or a view has an unexpected type, for
   * example if datingandlocation_add were not an ImageView.
   */
  public DatingAndLocationFragment_ViewBinding(final DatingAndLocationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.datingandlocation_switch, "field 'datingandlocationSwitch' and method 'onClick'");
    target.datingandlocationSwitch = Utils.castView(view, R.id.datingandlocation_switch, "field 'datingandlocationSwitch'", TextView.class);
    viewDatingandlocationSwitch = view;
    // The debounced listener holds target, so the view keeps the fragment reachable until unbind
    // removes the listener. Rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.datingandlocationIndicator = Utils.findRequiredViewAsType(source, R.id.datingandlocation_indicator, "field 'datingandlocationIndicator'", TabLayout.class);
    target.datingandlocationViewpager = Utils.findRequiredViewAsType(source, R.id.datingandlocation_viewpager, "field 'datingandlocationViewpager'", BanSlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.datingandlocation_add, "field 'datingandlocationAdd' and method 'onClick'");
    target.datingandlocationAdd = Utils.castView(view, R.id.datingandlocation_add, "field 'datingandlocationAdd'", ImageView.class);
    viewDatingandlocationAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DatingAndLocationFragment target = this.target;
    // Clearing target first makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datingandlocationSwitch = null;
    target.datingandlocationIndicator = null;
    target.datingandlocationViewpager = null;
    target.datingandlocationAdd = null;

    viewDatingandlocationSwitch.setOnClickListener(null);
    viewDatingandlocationSwitch = null;
    viewDatingandlocationAdd.setOnClickListener(null);
    viewDatingandlocationAdd = null;
  }
}

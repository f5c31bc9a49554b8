/*
 * Binds the tab strip and pager fields of RoomCharmRankFragment to views in a given root and sets
 * them back to null on unbind.
 */
package com.meldatra.tmyl.view.fragment.roomrank;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;

public class RoomCharmRankFragment_ViewBinding implements Unbinder {
  private RoomCharmRankFragment target;

  public RoomCharmRankFragment_ViewBinding(RoomCharmRankFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout2.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    RoomCharmRankFragment target = this.target;
    // A second unbind throws, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
  }
}

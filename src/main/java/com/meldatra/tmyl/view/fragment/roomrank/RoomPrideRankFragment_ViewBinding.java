/*
 * Fills the tab strip and pager fields of RoomPrideRankFragment from its layout by id and clears
 * them in unbind. A missing id or wrong view type fails in the constructor, and a second unbind
 * throws.
 */
package com.meldatra.tmyl.view.fragment.roomrank;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;

public class RoomPrideRankFragment_ViewBinding implements Unbinder {
  private RoomPrideRankFragment target;

  public RoomPrideRankFragment_ViewBinding(RoomPrideRankFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout2.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    RoomPrideRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
  }
}

/*
 * Connects VoiceRoomRankActivity's annotated fields and back-button handler to the views under a
 * given root, and undoes this in unbind. The constructor needs the layout already inflated, and
 * unbind may run only once.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;

public class VoiceRoomRankActivity_ViewBinding implements Unbinder {
  private VoiceRoomRankActivity target;

  private View btnBackView;

  public VoiceRoomRankActivity_ViewBinding(final VoiceRoomRankActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails at bind time and not on first use.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout2.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap calls onClick, and with it onBackPressed, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.flTopBg = Utils.findRequiredViewAsType(source, R.id.fl_top_bg, "field 'flTopBg'", FrameLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    target.flTitleBar = Utils.findRequiredViewAsType(source, R.id.fl_title_bar, "field 'flTitleBar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VoiceRoomRankActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.btnBack = null;
    target.flTopBg = null;
    target.vpContent = null;
    target.flTitleBar = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

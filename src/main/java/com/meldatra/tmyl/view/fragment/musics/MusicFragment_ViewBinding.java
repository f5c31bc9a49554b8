/*
 * Binds the tab strip, search button and pager of a MusicFragment from the inflated layout, and
 * sends search-button taps through a debouncing listener to the fragment's onClick. The
 * constructor fills the target's view fields. unbind clears them again, detaches the listener and
 * throws if the bindings were already cleared, so it may run only once per binding.
 */
package com.meldatra.tmyl.view.fragment.musics;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;

import top.androidman.SuperFrameLayout;

public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's btnSearch field has been
   * nulled.
   */
  private View viewBtnSearch;

  public MusicFragment_ViewBinding(final MusicFragment target, View source) {
    this.target = target;

    View view;
    target.tabMusic = Utils.findRequiredViewAsType(source, R.id.tab_music, "field 'tabMusic'", SlidingTabLayout2.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", SuperFrameLayout.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    final MusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMusic = null;
    target.btnSearch = null;
    target.vpContent = null;

    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}

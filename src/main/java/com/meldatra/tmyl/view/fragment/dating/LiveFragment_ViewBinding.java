/*
 * Binds LiveFragment's six view fields from the source view and sends clicks on the blind-date
 * button to onViewClicked with no argument, matching that method's empty parameter list. The
 * constructor throws if any id is missing or has the wrong type. The button is also kept in its
 * own field so its listener can be removed after the fragment's field is set to null, and unbind
 * throws if it has already run.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;
import com.youth.banner.Banner;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * Separate from target.blinddateBtn, which unbind sets to null before it detaches the listener
   * through this field.
   */
  private View blinddateBtnClickView;

  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.shortId = Utils.findRequiredViewAsType(source, R.id.short_id, "field 'shortId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blinddate_btn, "field 'blinddateBtn' and method 'onViewClicked'");
    target.blinddateBtn = Utils.castView(view, R.id.blinddate_btn, "field 'blinddateBtn'", BTextView.class);
    blinddateBtnClickView = view;
    // Debounced, so a quick second tap does not open the auth dialog or the recruit page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.liveTablelayout = Utils.findRequiredViewAsType(source, R.id.live_tablelayout, "field 'liveTablelayout'", SlidingTabLayout2.class);
    target.liveViewpager = Utils.findRequiredViewAsType(source, R.id.live_viewpager, "field 'liveViewpager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // target marks the binding as live: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortId = null;
    target.blinddateBtn = null;
    target.banner = null;
    target.llContent = null;
    target.liveTablelayout = null;
    target.liveViewpager = null;

    // Removing the listener drops the anonymous listener's reference to the fragment it captured.
    blinddateBtnClickView.setOnClickListener(null);
    blinddateBtnClickView = null;
  }
}

/*
 * Binds the activity's view fields from the inflated layout and wires btn_back to onBindClick
 * through a debouncing click listener. Each lookup is required, so a missing id or wrong view type
 * fails at binding time with the field named in the message. unbind clears the fields and the
 * click listener, and a second call throws because target is already null.
 */
package com.meldatra.tmyl.view.activity.other;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class VideoCoverViewActivity_ViewBinding implements Unbinder {
  private VideoCoverViewActivity target;

  private View btnBackView;

  public VideoCoverViewActivity_ViewBinding(VideoCoverViewActivity target, View source) {
    this.target = target;

    target.guideTip = Utils.findRequiredViewAsType(source, R.id.guide_tip, "field 'guideTip'", FrameLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.guideAnimTip = Utils.findRequiredViewAsType(source, R.id.guide_anim_tip, "field 'guideAnimTip'", LottieAnimationView.class);
    View view;
    // The back button is looked up once and kept in btnBackView so unbind can remove its listener.
    // The same view is then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBindClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.flTitleBar = Utils.findRequiredViewAsType(source, R.id.fl_title_bar, "field 'flTitleBar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoCoverViewActivity target = this.target;
    // Clearing target before the fields means any repeat call always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideTip = null;
    target.rcvData = null;
    target.refreshData = null;
    target.guideAnimTip = null;
    target.btnBack = null;
    target.flTitleBar = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

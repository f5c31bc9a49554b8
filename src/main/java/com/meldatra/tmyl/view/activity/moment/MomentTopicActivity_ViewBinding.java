/*
 * Attaches the topic screen's views to a MomentTopicActivity through ButterKnife and routes taps
 * on both back arrows and the publish button to its onBindClick. The constructor finds each view
 * by id in the source view, throwing if one is missing or of the wrong class. It also keeps the
 * three clickable views so unbind can detach their listeners. unbind nulls every bound field on
 * the activity and removes those listeners; it may run once, and a second call throws.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

public class MomentTopicActivity_ViewBinding implements Unbinder {
  private MomentTopicActivity target;

  /**
   * These three raw views are held only so unbind can detach their click listeners; the activity's
   * fields hold the same views cast to their widget types.
   */
  private View ivBackHideView;

  private View ivBackView;

  private View sbPublishView;

  public MomentTopicActivity_ViewBinding(final MomentTopicActivity target, View source) {
    this.target = target;

    View view;
    target.momentTopicBg = Utils.findRequiredViewAsType(source, R.id.moment_topic_bg, "field 'momentTopicBg'", ImageView.class);
    target.momentTopicCount = Utils.findRequiredViewAsType(source, R.id.moment_topic_count, "field 'momentTopicCount'", TextView.class);
    target.momentTopicDesc = Utils.findRequiredViewAsType(source, R.id.moment_topic_desc, "field 'momentTopicDesc'", TextView.class);
    target.momentTopicTitle = Utils.findRequiredViewAsType(source, R.id.moment_topic_title, "field 'momentTopicTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and castView then throws if the view is not an
    // ImageView, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.ivBackHide, "field 'ivBackHide' and method 'onBindClick'");
    target.ivBackHide = Utils.castView(view, R.id.ivBackHide, "field 'ivBackHide'", ImageView.class);
    ivBackHideView = view;
    // All three clickable views forward to the same onBindClick, which switches on the view id;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlHideShowBar = Utils.findRequiredViewAsType(source, R.id.rlHideShowBar, "field 'rlHideShowBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.rlDefaultShowBar = Utils.findRequiredViewAsType(source, R.id.rlDefaultShowBar, "field 'rlDefaultShowBar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    // The activity uses this layout as the host of its loading overlay, so it must be bound before
    // initView runs.
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.slRefresh, "field 'slRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sbPublish, "field 'sbPublish' and method 'onBindClick'");
    target.sbPublish = Utils.castView(view, R.id.sbPublish, "field 'sbPublish'", SuperButton.class);
    sbPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MomentTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw at the check above instead of clearing
    // twice.
    this.target = null;

    // After this the activity's view fields are null, which is why the app bar listener in the
    // activity checks them before use.
    target.momentTopicBg = null;
    target.momentTopicCount = null;
    target.momentTopicDesc = null;
    target.momentTopicTitle = null;
    target.ivBackHide = null;
    target.tvTitle = null;
    target.rlHideShowBar = null;
    target.ivBack = null;
    target.rlDefaultShowBar = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.rvData = null;
    target.slRefresh = null;
    target.sbPublish = null;
    target.clRoot = null;

    // The anonymous listeners capture the activity, so removing them drops the views' last
    // reference back to it.
    ivBackHideView.setOnClickListener(null);
    ivBackHideView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    sbPublishView.setOnClickListener(null);
    sbPublishView = null;
  }
}

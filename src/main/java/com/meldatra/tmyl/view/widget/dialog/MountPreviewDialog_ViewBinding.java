/*
 * Links the dialog's view fields to views in its layout by id, failing at once if a view is
 * missing or has the wrong type. Clicks on the get and close buttons are routed to onBindClick.
 * unbind nulls every field and listener, and the dialog's asynchronous loaders check their views
 * for null because of this.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

public class MountPreviewDialog_ViewBinding implements Unbinder {
  private MountPreviewDialog target;

  private View btnGetPropView;

  private View btnCloseView;

  public MountPreviewDialog_ViewBinding(MountPreviewDialog target, View source) {
    this.target = target;

    target.svgaPreview = Utils.findRequiredViewAsType(source, R.id.svga_preview, "field 'svgaPreview'", SVGAImageView.class);
    target.tvPropName = Utils.findRequiredViewAsType(source, R.id.tv_prop_name, "field 'tvPropName'", TextView.class);
    target.tvPropSource = Utils.findRequiredViewAsType(source, R.id.tv_prop_source, "field 'tvPropSource'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_prop, "field 'btnGetProp' and method 'onBindClick'");
    target.btnGetProp = Utils.castView(view, R.id.btn_get_prop, "field 'btnGetProp'", SuperButton.class);
    btnGetPropView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, and this happens before the dialog's own throttle runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onBindClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_apng, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MountPreviewDialog target = this.target;
    // target is cleared on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaPreview = null;
    target.tvPropName = null;
    target.tvPropSource = null;
    target.btnGetProp = null;
    target.btnClose = null;
    target.ivImage = null;

    btnGetPropView.setOnClickListener(null);
    btnGetPropView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}

/*
 * Binds AddPicGreetingDialog's views from its inflated layout and routes clicks on close,
 * addGreeting and btn_add_img to onViewClicked. The constructor looks up each view and fails if
 * one is absent from the layout. It stores the two ImageView fields on the target and keeps the
 * clickable views so unbind can detach their listeners. unbind clears the target's fields and
 * every listener and may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class AddPicGreetingDialog_ViewBinding implements Unbinder {
  private AddPicGreetingDialog target;

  private View closeView;

  private View addGreetingView;

  private View addImgView;

  public AddPicGreetingDialog_ViewBinding(AddPicGreetingDialog target, View source) {
    this.target = target;

    View view;
    // close is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // addGreeting and btn_add_img are only click sources; no target field holds them.
    view = Utils.findRequiredView(source, R.id.addGreeting, "method 'onViewClicked'");
    addGreetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_img, "method 'onViewClicked'");
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddPicGreetingDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.ivImg = null;

    closeView.setOnClickListener(null);
    closeView = null;
    addGreetingView.setOnClickListener(null);
    addGreetingView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
  }
}

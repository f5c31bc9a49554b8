/*
 * Wires ImageAuthenticationDialog's close icon and action button. The constructor looks up each
 * view, casts it into the matching field, and routes its clicks through a debouncing listener to
 * onViewClicked. The raw view references are kept so unbind can detach those listeners and then
 * null both the dialog's fields and its own references.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class ImageAuthenticationDialog_ViewBinding implements Unbinder {
  private ImageAuthenticationDialog target;

  private View dialogCommonCloseView;

  private View dialogCommonBtnView;

  public ImageAuthenticationDialog_ViewBinding(ImageAuthenticationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the inflated layout.
    view = Utils.findRequiredView(source, R.id.dialog_common_close, "field 'dialogCommonClose' and method 'onViewClicked'");
    target.dialogCommonClose = Utils.castView(view, R.id.dialog_common_close, "field 'dialogCommonClose'", ImageView.class);
    dialogCommonCloseView = view;
    // The debouncing listener filters out rapid repeated clicks, so one quick double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_common_btn, "field 'dialogCommonBtn' and method 'onViewClicked'");
    target.dialogCommonBtn = Utils.castView(view, R.id.dialog_common_btn, "field 'dialogCommonBtn'", TextView.class);
    dialogCommonBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImageAuthenticationDialog target = this.target;
    // Calling unbind a second time throws rather than clearing state that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogCommonClose = null;
    target.dialogCommonBtn = null;

    // Removing the listeners stops the views from keeping a reference back to the dialog.
    dialogCommonCloseView.setOnClickListener(null);
    dialogCommonCloseView = null;
    dialogCommonBtnView.setOnClickListener(null);
    dialogCommonBtnView = null;
  }
}

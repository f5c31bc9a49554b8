/*
 * Binds ImageLicensingDialog's fields to the views in its inflated layout. Taps on the close,
 * upload and protocol views go to onBindClick, each through a debouncing listener that passes the
 * tapped view so the dialog can switch on its id. The clickable views are also kept in this
 * class's own fields, so unbind can detach their listeners after it clears the dialog's
 * references. unbind works once; calling it again throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

public class ImageLicensingDialog_ViewBinding implements Unbinder {
  private ImageLicensingDialog target;

  /**
   * These three hold only the clickable views for unbind; the title and the checkbox get no
   * listener, so only the dialog's fields need clearing for them.
   */
  private View viewBtnUpload;

  private View viewBtnClose;

  private View viewBtnPermissionProtocol;

  public ImageLicensingDialog_ViewBinding(final ImageLicensingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing from
    // the layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onBindClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the tapped view, whose id onBindClick switches on to pick the action.
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onBindClick'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", BTextView.class);
    viewBtnUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // The checkbox gets no listener; the dialog only reads its checked state when upload is
    // tapped.
    target.cbAgreeHeadPhoto = Utils.findRequiredViewAsType(source, R.id.cb_agree_head_photo, "field 'cbAgreeHeadPhoto'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_permission_protocol, "field 'btnPermissionProtocol' and method 'onBindClick'");
    target.btnPermissionProtocol = Utils.castView(view, R.id.btn_permission_protocol, "field 'btnPermissionProtocol'", TextView.class);
    viewBtnPermissionProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImageLicensingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnClose = null;
    target.btnUpload = null;
    target.cbAgreeHeadPhoto = null;
    target.btnPermissionProtocol = null;

    // Listeners are removed through the saved views because the dialog's matching fields were just
    // set to null.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnUpload.setOnClickListener(null);
    viewBtnUpload = null;
    viewBtnPermissionProtocol.setOnClickListener(null);
    viewBtnPermissionProtocol = null;
  }
}

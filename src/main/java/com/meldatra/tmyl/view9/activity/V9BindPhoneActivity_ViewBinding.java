/*
 * Binds the phone-binding screen's back button and title bar into the activity's fields, and
 * clears them again in unbind. It sits on top of the parent binding: the constructor calls the
 * parent first, and unbind calls it last, so the parent's views are bound for as long as these
 * are.
 */
package com.meldatra.tmyl.view9.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity_ViewBinding;

public class V9BindPhoneActivity_ViewBinding extends BindPhoneActivity_ViewBinding {
  private V9BindPhoneActivity target;

  private View btnBackView;

  public V9BindPhoneActivity_ViewBinding(V9BindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, and the error names the quoted field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBindClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Kept so that unbind can detach the click listener after the activity's field has been
    // nulled.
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
    V9BindPhoneActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.flTitleBar = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    super.unbind();
  }
}

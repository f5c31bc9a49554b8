/*
 * Binds the update-phone screen's back button and title bar into the activity's fields, and clears
 * them in unbind. The constructor runs the parent binding first and unbind runs it last, so the
 * parent's views stay bound while these are live.
 */
package com.meldatra.tmyl.view9.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.mine.BindUpdatePhoneActivity_ViewBinding;

public class V9BindUpdatePhoneActivity_ViewBinding extends BindUpdatePhoneActivity_ViewBinding {
  private V9BindUpdatePhoneActivity target;

  private View btnBackView;

  public V9BindUpdatePhoneActivity_ViewBinding(V9BindUpdatePhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with the quoted field and method names if the layout lacks btn_back.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBindClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Held so that unbind can still remove the listener after target.btnBack is set to null.
    btnBackView = view;
    // The debouncing listener drops a rapid repeat tap, so goBack is not fired twice in a row.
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
    V9BindUpdatePhoneActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.flTitleBar = null;

    // Detaching the listener stops a late tap from calling onBindClick on an unbound activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    super.unbind();
  }
}

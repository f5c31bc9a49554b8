/*
 * Wires BindPhoneActivity's fields and its two buttons to their layout views; both buttons call
 * the activity's single onClick, which tells them apart by id. The constructor throws when a
 * required view is missing or of another type, and a second unbind throws as well.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds BindPhoneActivity's views and clicks; unbind() undoes it.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;
  /**
   * Kept so unbind can clear the listeners.
   */
  private View viewBindphoneSendCode;
  private View viewBindphoneConfirm;

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;
    View view;
    target.bindphonePhone = Utils.findRequiredViewAsType(source, R.id.bindphone_phone, "field 'bindphonePhone'", EditText.class);
    target.bindphoneCode = Utils.findRequiredViewAsType(source, R.id.bindphone_code, "field 'bindphoneCode'", EditText.class);
    // The send-code button is both a field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.bindphone_send_code, "field 'bindphoneSendCode' and method 'onClick'");
    target.bindphoneSendCode = Utils.castView(view, R.id.bindphone_send_code, "field 'bindphoneSendCode'", Button.class);
    viewBindphoneSendCode = view;
    // A debounced listener that forwards to onClick; a tap arriving before the previous one has
    // been handled is dropped.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindphone_confirm, "method 'onClick'");
    viewBindphoneConfirm = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindphonePhone = null;
    target.bindphoneCode = null;
    target.bindphoneSendCode = null;
    // Listeners are removed so the views no longer hold the activity.
    viewBindphoneSendCode.setOnClickListener(null);
    viewBindphoneSendCode = null;
    viewBindphoneConfirm.setOnClickListener(null);
    viewBindphoneConfirm = null;
  }
}

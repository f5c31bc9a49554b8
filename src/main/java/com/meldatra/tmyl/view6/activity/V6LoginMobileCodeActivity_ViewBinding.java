/*
 * Looks up the two views and the confirm button on the activity's layout and wires the button's
 * clicks to onClick. It keeps the button so that unbind can clear the fields and remove the
 * listener again.
 */
package com.meldatra.tmyl.view6.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

/**
 * Binds V6LoginMobileCodeActivity's views and clicks; unbind() undoes it.
 */
public class V6LoginMobileCodeActivity_ViewBinding implements Unbinder {
  private V6LoginMobileCodeActivity target;
  private View viewLogincodeConfirm;

  public V6LoginMobileCodeActivity_ViewBinding(final V6LoginMobileCodeActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.logincodeMobile = Utils.findRequiredViewAsType(source, R.id.logincode_mobile, "field 'logincodeMobile'", TextView.class);
    target.logincodeCode = Utils.findRequiredViewAsType(source, R.id.logincode_code, "field 'logincodeCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.logincode_confirm, "method 'onClick'");
    viewLogincodeConfirm = view;
    // The debouncing listener ignores a second click that comes before it re-enables itself on the
    // next main-thread pass.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    V6LoginMobileCodeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logincodeMobile = null;
    target.logincodeCode = null;
    viewLogincodeConfirm.setOnClickListener(null);
    viewLogincodeConfirm = null;
  }
}

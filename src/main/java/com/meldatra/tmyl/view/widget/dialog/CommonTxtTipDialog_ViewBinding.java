/*
 * Binds the tip text view and the button from the inflated view into the dialog's fields and wires
 * the button through a DebouncingOnClickListener to onClick. unbind undoes this, and a second call
 * throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommonTxtTipDialog_ViewBinding implements Unbinder {
  private CommonTxtTipDialog target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View btnKnowView;

  public CommonTxtTipDialog_ViewBinding(CommonTxtTipDialog target, View source) {
    this.target = target;

    View view;
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_know, "field 'btnKnow' and method 'onClick'");
    target.btnKnow = Utils.castView(view, R.id.btn_know, "field 'btnKnow'", TextView.class);
    btnKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommonTxtTipDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipContent = null;
    target.btnKnow = null;

    // Removing the listener releases the anonymous class that holds the dialog.
    btnKnowView.setOnClickListener(null);
    btnKnowView = null;
  }
}

/*
 * Connects CommRightBlueDialog's view fields and click handler to its inflated layout, and later
 * disconnects them. The constructor looks up each required view by id, casts it to the field's
 * type, and wires both buttons to the dialog's onClick through debouncing listeners. unbind
 * reverses this and works only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

public class CommRightBlueDialog_ViewBinding implements Unbinder {

  private CommRightBlueDialog target;

  private View btnSureView;
  private View btnCancelView;

  public CommRightBlueDialog_ViewBinding(final CommRightBlueDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing, so the
    // layout must contain all three ids.
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", SuperButton.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException, because the first call already set target to
    // null.
    CommRightBlueDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTipContent = null;
    target.btnSure = null;
    target.btnCancel = null;

    // Removing the listeners releases the anonymous classes that hold the dialog, so the views no
    // longer reference it.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}

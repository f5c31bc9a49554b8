/*
 * Binds the dialog's popupQuickGreetList field to the RecyclerView with id popup_quick_greet_list
 * and clears it on unbind. findRequiredViewAsType throws if the view is missing or has another
 * type.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class ImQuickGreetDialog_ViewBinding implements Unbinder {
  private ImQuickGreetDialog target;

  public ImQuickGreetDialog_ViewBinding(ImQuickGreetDialog target, View source) {
    this.target = target;

    target.popupQuickGreetList = Utils.findRequiredViewAsType(source, R.id.popup_quick_greet_list, "field 'popupQuickGreetList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImQuickGreetDialog target = this.target;
    // A second unbind call fails fast instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupQuickGreetList = null;
  }
}

/*
 * ButterKnife binding that assigns the popup's RecyclerView from its inflated layout and sets it
 * back to null on unbind, which can run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class ListPopupWindow_ViewBinding implements Unbinder {
  private ListPopupWindow target;

  public ListPopupWindow_ViewBinding(ListPopupWindow target, View source) {
    this.target = target;

    target.popupRecyclerview = Utils.findRequiredViewAsType(source, R.id.popup_recyclerview, "field 'popupRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListPopupWindow target = this.target;
    // Because target is cleared first, a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupRecyclerview = null;
  }
}

package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

/**
 * Binds RoomMenuDialog's grid field to its view in the layout, failing if it is missing. unbind
 * clears the field and may run only once.
 */
public class RoomMenuDialog_ViewBinding implements Unbinder {
  private RoomMenuDialog target;

  public RoomMenuDialog_ViewBinding(RoomMenuDialog target, View source) {
    this.target = target;

    target.roommenuList = Utils.findRequiredViewAsType(source, R.id.roommenu_list, "field 'roommenuList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomMenuDialog target = this.target;
    // A second call throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roommenuList = null;
  }
}

/*
 * Adds the FrameLayout title field of V8MineFragment to the parent's bindings.
 */
package com.meldatra.tmyl.view8.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.mine.NewMineFragment_ViewBinding;

public class V8MineFragment_ViewBinding extends NewMineFragment_ViewBinding {
  private V8MineFragment target;

  public V8MineFragment_ViewBinding(V8MineFragment target, View source) {
    // The inherited views are bound by the parent before the title layout.
    super(target, source);

    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    V8MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw instead of running twice.
    this.target = null;

    target.titleLayout = null;

    // The parent's fields are released after the title layout.
    super.unbind();
  }
}

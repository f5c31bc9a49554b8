/*
 * Extends the parent binding with the title layout field of V8MessageFragment.
 */
package com.meldatra.tmyl.view8.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.message.MessageFragment_ViewBinding;

public class V8MessageFragment_ViewBinding extends MessageFragment_ViewBinding {
  private V8MessageFragment target;

  public V8MessageFragment_ViewBinding(V8MessageFragment target, View source) {
    // The parent constructor binds the inherited views first.
    super(target, source);

    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    V8MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail here with the usual message.
    this.target = null;

    target.titleLayout = null;

    // The parent's bindings are released after this class's own field.
    super.unbind();
  }
}

/*
 * Puts the fragment's refresh layout and recycler view into its fields when the view is created,
 * and clears them in unbind. A second unbind throws IllegalStateException.
 */
package com.meldatra.tmyl.view.fragment.family;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds InviteUser2FamilyFragment's views; unbind() undoes it.
 */
public class InviteUser2FamilyFragment_ViewBinding implements Unbinder {
  private InviteUser2FamilyFragment target;

  public InviteUser2FamilyFragment_ViewBinding(final InviteUser2FamilyFragment target, View source) {
    this.target = target;
    // Throws if either id is absent from the layout or holds a view of another type.
    target.iu2fRefresh = Utils.findRequiredViewAsType(source, R.id.iu2f_refresh, "field 'iu2fRefresh'", SmartRefreshLayout.class);
    target.iu2fRecyclerview = Utils.findRequiredViewAsType(source, R.id.iu2f_recyclerview, "field 'iu2fRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteUser2FamilyFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iu2fRefresh = null;
    target.iu2fRecyclerview = null;
  }
}

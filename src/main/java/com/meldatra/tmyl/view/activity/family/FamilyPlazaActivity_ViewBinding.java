/*
 * Assigns FamilyPlazaActivity's refresh layout and list from the inflated source view, checking
 * each view's type. unbind clears both fields and may run only once.
 */
package com.meldatra.tmyl.view.activity.family;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds FamilyPlazaActivity's views; unbind() undoes it.
 */
public class FamilyPlazaActivity_ViewBinding implements Unbinder {
  private FamilyPlazaActivity target;

  public FamilyPlazaActivity_ViewBinding(final FamilyPlazaActivity target, View source) {
    this.target = target;
    // Throws with the field name if the view is missing or is not of the given type.
    target.familyplazaRefresh = Utils.findRequiredViewAsType(source, R.id.familyplaza_refresh, "field 'familyplazaRefresh'", SmartRefreshLayout.class);
    target.familyplazaList = Utils.findRequiredViewAsType(source, R.id.familyplaza_list, "field 'familyplazaList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FamilyPlazaActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyplazaRefresh = null;
    target.familyplazaList = null;
  }
}

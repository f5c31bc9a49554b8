/*
 * Finds the moment list and its refresh layout in an inflated view, assigns them to a
 * PMomentFragment, and clears them again on a single unbind call.
 */
package com.meldatra.tmyl.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class PMomentFragment_ViewBinding implements Unbinder {
    private PMomentFragment target;

    public PMomentFragment_ViewBinding(PMomentFragment pMomentFragment, View view) {
        this.target = pMomentFragment;
        // Both lookups are required and typed, so a layout without these ids or with other view
        // classes fails during binding.
        pMomentFragment.mymomentRecyclerview = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.mymoment_recyclerview, "field 'mymomentRecyclerview'", RecyclerView.class);
        pMomentFragment.mymomentRefresh = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.mymoment_refresh, "field 'mymomentRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PMomentFragment pMomentFragment = this.target;
        // A second unbind call throws because target is already null.
        if (pMomentFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        pMomentFragment.mymomentRecyclerview = null;
        pMomentFragment.mymomentRefresh = null;
    }
}

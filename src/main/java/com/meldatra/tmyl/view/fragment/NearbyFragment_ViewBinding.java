/*
 * Finds the nearby list and its refresh layout in an inflated view, assigns them to a
 * NearbyFragment, and clears them again on a single unbind call.
 */
package com.meldatra.tmyl.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class NearbyFragment_ViewBinding implements Unbinder {
    private NearbyFragment target;

    public NearbyFragment_ViewBinding(NearbyFragment nearbyFragment, View view) {
        this.target = nearbyFragment;
        // Each lookup is required and typed, so a missing id or a view of the wrong class fails at
        // bind time.
        nearbyFragment.nearbyRecyclerview = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.nearby_recyclerview, "field 'nearbyRecyclerview'", RecyclerView.class);
        nearbyFragment.nearbyRefresh = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.nearby_refresh, "field 'nearbyRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NearbyFragment nearbyFragment = this.target;
        // A second unbind call throws because target was already cleared by the first.
        if (nearbyFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        nearbyFragment.nearbyRecyclerview = null;
        nearbyFragment.nearbyRefresh = null;
    }
}

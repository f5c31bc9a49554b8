/*
 * Binds MineRedEnvelopeActivity's list and refresh layout fields to views looked up by id, and
 * clears them on unbind. No click listeners are set here, so unbind only nulls the two fields.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class MineRedEnvelopeActivity_ViewBinding implements Unbinder {
    private MineRedEnvelopeActivity target;

    public MineRedEnvelopeActivity_ViewBinding(MineRedEnvelopeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type.
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
        target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineRedEnvelopeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind throws.
        this.target = null;

        target.rcvData = null;
        target.refreshData = null;
    }
}

/*
 * Connects a SubListOnlineUserFragment to its inflated layout. The constructor looks up the
 * rcv_data and refresh_data views in source, casts each to its field type and fails if one is
 * missing. unbind clears those fields and the target.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class SubListOnlineUserFragment_ViewBinding implements Unbinder {
    private SubListOnlineUserFragment target;

    public SubListOnlineUserFragment_ViewBinding(SubListOnlineUserFragment target, View source) {
        this.target = target;

        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
        target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SubListOnlineUserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any second unbind throw instead of running again.
        this.target = null;

        target.rcvData = null;
        target.refreshData = null;
    }
}

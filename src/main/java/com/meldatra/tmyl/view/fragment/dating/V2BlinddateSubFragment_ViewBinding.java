/*
 * Binds V2BlinddateSubFragment's rcvData and refreshData to the rcv_data and refresh_data views
 * found in source, each cast to its field type and required to exist. unbind undoes this only
 * once: it clears both fields and drops the target.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class V2BlinddateSubFragment_ViewBinding implements Unbinder {
    private V2BlinddateSubFragment target;

    public V2BlinddateSubFragment_ViewBinding(V2BlinddateSubFragment target, View source) {
        this.target = target;

        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
        target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        V2BlinddateSubFragment target = this.target;
        // A repeated unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvData = null;
        target.refreshData = null;
    }
}

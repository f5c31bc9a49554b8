/*
 * Finds the RecyclerView with id rcv_data in the inflated layout, stores it in the fragment's
 * rcvData field, and clears that field again on unbind.
 */
package com.meldatra.tmyl.view.fragment.sendgift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class SendGiftListPageFragment_ViewBinding implements Unbinder {
    private SendGiftListPageFragment target;

    @UiThread
    public SendGiftListPageFragment_ViewBinding(SendGiftListPageFragment target, View source) {
        this.target = target;

        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendGiftListPageFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvData = null;
    }
}

/*
 * Connects InterestLabelActivity's annotated fields and its click handler to views in an inflated
 * layout, and disconnects them again in unbind. The constructor looks up each view by id, failing
 * if a view is missing or has the wrong type. It wraps the complete button's clicks in a
 * DebouncingOnClickListener that forwards to onBindClick. unbind can run only once.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class InterestLabelActivity_ViewBinding implements Unbinder {
    private InterestLabelActivity target;

    /**
     * Kept separately so unbind can still remove the listener after the activity's btnComplete
     * field is cleared.
     */
    private View completeView;

    public InterestLabelActivity_ViewBinding(final InterestLabelActivity target, View source) {
        this.target = target;

        View view;
        target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
        // The description string names the field and method and is used in the error when the view
        // is not found.
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onBindClick'");
        target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        InterestLabelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        target.tvSelectedNum = null;
        target.rcvData = null;
        target.btnComplete = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        completeView.setOnClickListener(null);
        completeView = null;
    }
}

/*
 * Wires MyVisitorsInterceptActivity's hint text field and its back and open buttons to views in
 * the inflated layout. Both buttons get a DebouncingOnClickListener that forwards to
 * onViewClicked, which tells them apart by view id. unbind clears the field, removes both
 * listeners and throws if called a second time.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class MyVisitorsInterceptActivity_ViewBinding implements Unbinder {
    private MyVisitorsInterceptActivity target;

    /**
     * The buttons have no fields on the activity, so these references are the only way for unbind
     * to detach their listeners.
     */
    private View backView;
    private View openView;

    public MyVisitorsInterceptActivity_ViewBinding(final MyVisitorsInterceptActivity target, View source) {
        this.target = target;

        View view;
        target.myvisitiorsIHint = Utils.findRequiredViewAsType(source, R.id.myvisitiors_i_hint, "field 'myvisitiorsIHint'", TextView.class);
        // The description string appears in the error raised if the view is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.myvisitiors_i_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myvisitiors_i_open, "method 'onViewClicked'");
        openView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyVisitorsInterceptActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails with the check above.
        this.target = null;

        target.myvisitiorsIHint = null;

        // Removing each listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        openView.setOnClickListener(null);
        openView = null;
    }
}

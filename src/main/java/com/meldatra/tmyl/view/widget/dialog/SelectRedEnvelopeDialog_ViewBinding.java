/*
 * Butterknife binding for SelectRedEnvelopeDialog. The constructor looks up each required view in
 * the inflated layout, stores it in the dialog's fields, and wires the close button to onBindClick
 * through a debouncing listener. unbind clears those fields and the listener, and may run only
 * once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectRedEnvelopeDialog_ViewBinding implements Unbinder {
    private SelectRedEnvelopeDialog target;
    /**
     * Kept so that unbind can still detach the click listener after it has cleared the dialog's
     * own btnClose field.
     */
    private View btnCloseView;

    public SelectRedEnvelopeDialog_ViewBinding(SelectRedEnvelopeDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BTextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onBindClick'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SelectRedEnvelopeDialog target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnClose = null;
        target.rcvData = null;
        target.rootView = null;

        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}

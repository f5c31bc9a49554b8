/*
 * Wires AddManagerDialog's EditText and two SuperButton fields to views in the inflated layout. It
 * routes both buttons to the shared onClick, which tells them apart by view ID. The click
 * listeners are debouncing wrappers, so rapid repeat taps are filtered before they reach the
 * dialog. unbind reverses all of this and can run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

public class AddManagerDialog_ViewBinding implements Unbinder {
    private AddManagerDialog target;
    private View cancelView;
    private View okView;

    public AddManagerDialog_ViewBinding(final AddManagerDialog target, View source) {
        this.target = target;
        target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", EditText.class);
        // findRequiredView throws if the layout lacks this ID and names the field and method in
        // the message, so a mismatched layout fails at bind time rather than on the first click.
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", SuperButton.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view1, R.id.btn_ok, "field 'btnOk'", SuperButton.class);
        // cancelView and okView are kept here so unbind can still reach the views to detach their
        // listeners after it has nulled the dialog's fields.
        okView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddManagerDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etUserId = null;
        target.btnCancel = null;
        target.btnOk = null;
        // Removing the listeners drops the anonymous classes' hold on the dialog, which they
        // captured as target at construction.
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}

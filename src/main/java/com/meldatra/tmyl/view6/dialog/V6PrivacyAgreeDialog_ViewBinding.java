/*
 * Binds the privacy dialog's content text view and sends clicks on both buttons to onViewClicked
 * through debounced listeners. unbind clears the field and both listeners, and a second call
 * throws.
 */
package com.meldatra.tmyl.view6.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class V6PrivacyAgreeDialog_ViewBinding implements Unbinder {
    private V6PrivacyAgreeDialog dialog;
    private View agreeYesView;
    private View agreeNoView;

    public V6PrivacyAgreeDialog_ViewBinding(final V6PrivacyAgreeDialog dialog, View view) {
        this.dialog = dialog;
        dialog.dialogPermissionContent = Utils.findRequiredViewAsType(view, R.id.dialog_permission_content, "field 'dialogPermissionContent'", TextView.class);
        // The buttons have no field on the dialog. They are kept here only so unbind can remove
        // their listeners.
        View agreeYes = Utils.findRequiredView(view, R.id.dialog_permission_agree_yes, "method 'onViewClicked'");
        this.agreeYesView = agreeYes;
        // Both buttons share onViewClicked, which tells them apart by view id.
        agreeYes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialog.onViewClicked(view);
            }
        });

        View agreeNo = Utils.findRequiredView(view, R.id.dialog_permission_agree_no, "method 'onViewClicked'");
        this.agreeNoView = agreeNo;
        agreeNo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialog.onViewClicked(view);
            }
        });

    }

    @Override
    public void unbind() {
        V6PrivacyAgreeDialog dialog = this.dialog;
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this field marks the binding as cleared, so any later unbind throws.
        this.dialog = null;
        dialog.dialogPermissionContent = null;

        this.agreeYesView.setOnClickListener(null);
        this.agreeYesView = null;

        this.agreeNoView.setOnClickListener(null);
        this.agreeNoView = null;

    }
}

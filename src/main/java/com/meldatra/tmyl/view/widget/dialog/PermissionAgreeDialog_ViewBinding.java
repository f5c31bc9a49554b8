/*
 * Connects PermissionAgreeDialog's four buttons (two privacy links, agree and decline) to its
 * onViewClicked, each through a debouncing click listener. It keeps each button so unbind can
 * remove the listeners. The dialog has no bound view fields, so unbind only detaches listeners and
 * refuses a second call.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

public class PermissionAgreeDialog_ViewBinding implements Unbinder {
    private PermissionAgreeDialog target;

    private View privacyView;
    private View privacy2View;
    private View agreeYesView;
    private View agreeNoView;

    public PermissionAgreeDialog_ViewBinding(PermissionAgreeDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks that id, and the message names onViewClicked as
        // the method that needed it.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.dialog_permission_privacy, "method 'onViewClicked'");
        privacyView = view;
        // All four listeners pass the tapped view through unchanged, and onViewClicked tells them
        // apart by its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.dialog_permission_privacy2, "method 'onViewClicked'");
        privacy2View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.dialog_permission_agree_yes, "method 'onViewClicked'");
        agreeYesView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.dialog_permission_agree_no, "method 'onViewClicked'");
        agreeNoView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the listeners, so a repeat call throws above instead of
        // reaching the already-nulled button fields.
        this.target = null;


        // Removing the listeners also drops their captured references to the dialog.
        privacyView.setOnClickListener(null);
        privacyView = null;
        privacy2View.setOnClickListener(null);
        privacy2View = null;
        agreeYesView.setOnClickListener(null);
        agreeYesView = null;
        agreeNoView.setOnClickListener(null);
        agreeNoView = null;
    }
}

/*
 * A notification permission dialog with a single open button. setOnClickListener wires that button
 * to run the caller's listener and then dismiss the dialog, and it also registers the cancel
 * listener. Call it before the user can tap, because the button has no handler until then.
 */
package io.rong.pushperm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import io.rong.pushperm.R;

/**
 * 通知权限弹框
 */
public class PermissionDialog extends Dialog {
    /**
     * Found in initView; it has no click handler until setOnClickListener is called.
     */
    private Button dialogPermissionOpen;
    public PermissionDialog(Context context) {
        super(context);
        initView();
    }

    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected PermissionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView(){
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_permmission, null));
        dialogPermissionOpen = (Button) findViewById(R.id.dialog_permission_open);
    }

    public void setOnClickListener(final View.OnClickListener listener, DialogInterface.OnCancelListener dismissListener) {
        dialogPermissionOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener throws here when the button is tapped, before dismiss runs.
                listener.onClick(v);
                dismiss();
            }
        });
        // The cancel listener fires on the back key or on cancel(), but not on the dismiss above,
        // because dismiss alone does not count as a cancel.
        setOnCancelListener(dismissListener);
    }

}

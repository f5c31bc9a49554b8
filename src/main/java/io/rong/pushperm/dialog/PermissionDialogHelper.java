/*
 * Creates the notification permission dialog with the given listeners, centers it at the width of
 * its content, and shows it.
 */
package io.rong.pushperm.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import io.rong.pushperm.R;

/**
 * 打开通知权限弹框
 */
public class PermissionDialogHelper {
    public static void openPermissionDialog(Context context, View.OnClickListener clickListener, DialogInterface.OnCancelListener dismissListener) {
        PermissionDialog dialog = new PermissionDialog(context, R.style.PermissionDialog);

        dialog.setOnClickListener(clickListener, dismissListener);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(true);
        // The back key cancels the dialog and reaches dismissListener, but touches outside the
        // dialog do nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}

/*
 * Offers two choices. Later only dismisses the dialog. Bind dismisses it and then starts the
 * phone-binding screen from the dialog's context.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.view9.activity.V9BindPhoneActivity;

/**
 * Asks the user to bind a phone; bind opens the phone-binding screen, later closes the dialog.
 */
public class BindPhoneDialog extends Dialog {

    public BindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_bind_phone);
        findViewById(R.id.bind_phone_later).setOnClickListener(v -> dismiss());
        findViewById(R.id.bind_phone_bind).setOnClickListener(v -> {
            dismiss();
            getContext().startActivity(new Intent(getContext(), V9BindPhoneActivity.class));
        });
    }

    /**
     * Goes through the shared dialog manager instead of building an instance here, so how the
     * dialog is shown is decided there.
     */
    public static void show(Context context) {
        UiHelper.getDialogManager().showBindPhoneDialog(context);
    }
}

/*
 * Builds its layout in the constructor and wires the close button to dismiss it. contentText is
 * looked up once and kept for the dialog's lifetime.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Asks to update the bound phone; closes on its button.
 */
public class BindUpdatePhoneDialog extends Dialog {

    private final TextView contentText;

    public BindUpdatePhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_bind_update_phone);
        contentText = findViewById(R.id.bind_update_phone_content);
        findViewById(R.id.bind_update_phone_close).setOnClickListener(v -> dismiss());
    }
}

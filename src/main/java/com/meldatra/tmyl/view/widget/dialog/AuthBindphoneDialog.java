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
 * Asks for a bound phone before authorisation; closes on its button.
 */
public class AuthBindphoneDialog extends Dialog {

    private final TextView contentText;

    public AuthBindphoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_auth_bindphone);
        contentText = findViewById(R.id.auth_bindphone_content);
        findViewById(R.id.auth_bindphone_close).setOnClickListener(v -> dismiss());
    }
}

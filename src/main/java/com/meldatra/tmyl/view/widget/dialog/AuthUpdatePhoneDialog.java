/*
 * Builds its layout in the constructor, wires the close button to dismiss it, and keeps the
 * listener passed in at construction.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Asks to update the phone before authorisation; closes on its button.
 */
public class AuthUpdatePhoneDialog extends Dialog {

    private AuthUpdatePhoneListener listener;

    private final TextView contentText;

    public AuthUpdatePhoneDialog(Context context, int themeResId, AuthUpdatePhoneListener listener) {
        super(context, themeResId);
        setContentView(R.layout.dialog_auth_update_phone);
        contentText = findViewById(R.id.auth_update_phone_content);
        findViewById(R.id.auth_update_phone_close).setOnClickListener(v -> dismiss());
        this.listener = listener;
    }

    /**
     * Declares no methods, so this dialog makes no calls on the listener it holds.
     */
    public interface AuthUpdatePhoneListener {
    }
}

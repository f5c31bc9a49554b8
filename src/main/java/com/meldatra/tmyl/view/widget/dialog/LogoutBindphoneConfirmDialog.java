package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Confirms the bound phone before the account is cancelled; closes on its button.
 */
public class LogoutBindphoneConfirmDialog extends Dialog {

    private final TextView contentText;

    /**
     * Content and close are wired in the constructor. The close button only dismisses.
     */
    public LogoutBindphoneConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_logout_bindphone_confirm);
        contentText = findViewById(R.id.logout_bindphone_confirm_content);
        findViewById(R.id.logout_bindphone_confirm_close).setOnClickListener(v -> dismiss());
    }
}

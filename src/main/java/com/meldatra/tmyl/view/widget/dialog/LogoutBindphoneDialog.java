package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Asks for a bound phone before the account can be cancelled; closes on its button.
 */
public class LogoutBindphoneDialog extends Dialog {

    private final TextView contentText;

    /**
     * Content and close are wired in the constructor. The close button only dismisses.
     */
    public LogoutBindphoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_logout_bindphone);
        contentText = findViewById(R.id.logout_bindphone_content);
        findViewById(R.id.logout_bindphone_close).setOnClickListener(v -> dismiss());
    }
}

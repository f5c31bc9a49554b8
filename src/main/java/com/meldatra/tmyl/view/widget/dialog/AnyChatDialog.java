package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * Explains the "chat with anyone" entry of the home page; the button closes it.
 */
public class AnyChatDialog extends Dialog {

    public AnyChatDialog(Context context) {
        // Uses the fixed ACPLDialog style, unlike the dialogs here that take a theme from the
        // caller.
        super(context, R.style.ACPLDialog);
        setContentView(R.layout.dialog_any_chat);
        findViewById(R.id.any_chat_close).setOnClickListener(v -> dismiss());
    }
}

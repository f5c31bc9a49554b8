/*
 * Plain Dialog with a theme chosen by the caller; the constructor sets its layout and wires the
 * close button to dismiss it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Bottom dialog for adding a greeting; closes on its button.
 */
public class AddGreetingDialog extends Dialog {

    private AddGreetingListener listener;

    private final TextView contentText;

    public AddGreetingDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before findViewById, which otherwise finds no views.
        setContentView(R.layout.dialog_add_greeting);
        contentText = findViewById(R.id.add_greeting_content);
        findViewById(R.id.add_greeting_close).setOnClickListener(v -> dismiss());
    }

    public void setListener(AddGreetingListener listener) {
        this.listener = listener;
    }

    public interface AddGreetingListener {
    }
}

/*
 * Inflates its layout in the constructor, keeps the content view and makes the close view dismiss
 * the dialog; setListener only stores the listener it is given.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Asks a woman to confirm her registration details; closes on its button.
 */
public class RegisterFemaleDialog extends Dialog {

    private RegisterFemaleListener listener;

    private final TextView contentText;

    public RegisterFemaleDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_register_female);
        contentText = findViewById(R.id.register_female_content);
        findViewById(R.id.register_female_close).setOnClickListener(v -> dismiss());
    }

    public void setListener(RegisterFemaleListener listener) {
        this.listener = listener;
    }

    /**
     * The interface declares no methods, so an implementation needs no code.
     */
    public interface RegisterFemaleListener {
    }
}

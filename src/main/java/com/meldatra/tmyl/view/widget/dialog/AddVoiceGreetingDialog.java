/*
 * Inflates its layout in the constructor, so the views exist as soon as the dialog is built, and
 * wires the close button to dismiss it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Bottom dialog for adding a voice greeting; closes on its button.
 */
public class AddVoiceGreetingDialog extends Dialog {

    private AddVoiceGreetingListener listener;

    private final TextView contentText;

    public AddVoiceGreetingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_add_voice_greeting);
        contentText = findViewById(R.id.add_voice_greeting_content);
        findViewById(R.id.add_voice_greeting_close).setOnClickListener(v -> dismiss());
    }

    public void setListener(AddVoiceGreetingListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods, so a listener passed to setListener receives no calls from this dialog.
     */
    public interface AddVoiceGreetingListener {
    }
}

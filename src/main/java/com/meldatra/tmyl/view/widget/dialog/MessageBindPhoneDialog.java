/*
 * Themed dialog inflated in its constructor that closes on its button. setData stores a tag id and
 * a listener of the BindPhoneDialogListener type, which declares no methods.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Asks to bind a phone before messaging; closes on its button.
 */
public class MessageBindPhoneDialog extends Dialog {

    private BindPhoneDialogListener listener;

    private int tagId;

    private final TextView contentText;

    public MessageBindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_message_bind_phone);
        contentText = findViewById(R.id.message_bind_phone_content);
        findViewById(R.id.message_bind_phone_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Only stores the values, so the content text is left as the layout defines it.
     */
    public void setData(int tagId, BindPhoneDialogListener listener) {
        this.tagId = tagId;
        this.listener = listener;
    }

    public interface BindPhoneDialogListener {
    }
}

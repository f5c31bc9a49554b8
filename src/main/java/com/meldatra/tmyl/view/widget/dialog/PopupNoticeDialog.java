/*
 * Builds the notice from its layout in the constructor, keeps the two text views and fills them
 * through setMessage, which the constructor calls once and callers may call again with another
 * message. The leave listener is read only when the button is clicked, so it can be set before or
 * after the dialog shows.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.PopupNoticeMessage;

/**
 * Shows a notice pushed to the user: its text and a button with the message's own label. The leave
 * button closes the dialog and runs the caller's click.
 */
public class PopupNoticeDialog extends Dialog {

    private final TextView contentText;
    private final TextView confirmText;
    /**
     * Optional; while it is null the button only dismisses the dialog.
     */
    private View.OnClickListener leaveListener;

    public PopupNoticeDialog(Context context, int themeResId, PopupNoticeMessage message) {
        super(context, themeResId);
        setContentView(R.layout.dialog_popup_notice);
        contentText = findViewById(R.id.popup_notice_content);
        confirmText = findViewById(R.id.popup_notice_confirm);
        // Dismisses before the callback runs, so the listener sees a dialog that is already
        // closing.
        confirmText.setOnClickListener(v -> {
            dismiss();
            if (leaveListener != null) {
                leaveListener.onClick(v);
            }
        });
        setMessage(message);
    }

    public void setMessage(PopupNoticeMessage message) {
        // A null message leaves both texts as the layout or an earlier call set them.
        if (message == null) {
            return;
        }
        contentText.setText(message.getContent());
        // A null or empty label keeps whatever the button already shows, such as the layout's own
        // text.
        if (!TextUtils.isEmpty(message.getConfirmButtonText())) {
            confirmText.setText(message.getConfirmButtonText());
        }
    }

    public void setOnClickListenerForLeave(View.OnClickListener onClickListener) {
        this.leaveListener = onClickListener;
    }
}

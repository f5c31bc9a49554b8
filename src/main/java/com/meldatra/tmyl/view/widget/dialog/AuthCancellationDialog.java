/*
 * Shows a tip line and a body built from a real-person check response, and reports which of its
 * two buttons was pressed. Each button dismisses first and then calls the listener with this
 * dialog, so the listener receives a dialog that is already closed. With no listener set, the
 * buttons only dismiss.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;

/**
 * Shown when a real-person check finds the face on an account that is being cancelled: the tip it
 * is given, the server's tips and the accounts concerned. Each button closes it and hands it to the
 * listener.
 */
public class AuthCancellationDialog extends Dialog {

    private final TextView tipText;
    private final TextView contentText;
    private AuthCancellationListener listener;

    public AuthCancellationDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_auth_cancellation);
        tipText = findViewById(R.id.auth_cancellation_tip);
        contentText = findViewById(R.id.auth_cancellation_content);
        findViewById(R.id.auth_cancellation_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel(this);
            }
        });
        findViewById(R.id.auth_cancellation_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm(this);
            }
        });
    }

    /**
     * tagId is shown as the tip text unchanged. The body starts with the tips, followed by each
     * account info on its own line, and trim removes the leading newline when the tips are empty.
     * For example, empty tips and infos a and b give a newline, a, a newline, b, which trims to
     * "a", a newline, "b". A null response gives an empty body.
     */
    public void setData(String tagId, RealPersonVerResponse response, AuthCancellationListener listener) {
        this.listener = listener;
        tipText.setText(tagId);
        StringBuilder content = new StringBuilder();
        if (response != null) {
            if (!TextUtils.isEmpty(response.getCancelAccountTips())) {
                content.append(response.getCancelAccountTips());
            }
            if (response.getCancelAccountInfo() != null) {
                for (String info : response.getCancelAccountInfo()) {
                    content.append('\n').append(info);
                }
            }
        }
        contentText.setText(content.toString().trim());
    }

    public interface AuthCancellationListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}

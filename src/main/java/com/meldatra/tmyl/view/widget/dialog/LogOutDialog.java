package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Account cancellation: shows the message it is given, asks for the code sent to the bound phone and
 * hands the code on; closes on its close button.
 */
public class LogOutDialog extends Dialog {

    private LogOutListener listener;

    private final TextView contentText;
    private final EditText codeText;

    public LogOutDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_log_out);
        contentText = findViewById(R.id.log_out_content);
        codeText = findViewById(R.id.log_out_code);
        // The listener is used without a null check, so setData must run before the user can tap.
        findViewById(R.id.log_out_send_code).setOnClickListener(v -> listener.onSendCode());
        // The code is trimmed but not checked: an empty code is handed on as well. The dialog
        // stays open after confirm.
        findViewById(R.id.log_out_confirm).setOnClickListener(v -> listener.onConfirm(codeText.getText().toString().trim()));
        findViewById(R.id.log_out_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Can run before or after show: the views exist from the constructor on.
     */
    public void setData(LogOutListener listener, String msg) {
        this.listener = listener;
        contentText.setText(msg);
    }

    public interface LogOutListener {
        /** The code is to be sent to the bound phone. */
        void onSendCode();

        /** Cancel the account with the code the user typed. */
        void onConfirm(String code);
    }
}

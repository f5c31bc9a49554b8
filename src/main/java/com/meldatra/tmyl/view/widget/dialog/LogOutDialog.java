package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Account cancellation notice: shows the message it is given; closes on its button.
 */
public class LogOutDialog extends Dialog {

    private LogOutListener listener;

    private final TextView contentText;

    public LogOutDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_log_out);
        contentText = findViewById(R.id.log_out_content);
        findViewById(R.id.log_out_close).setOnClickListener(v -> dismiss());
    }

    public void setData(LogOutListener listener, String msg) {
        this.listener = listener;
        contentText.setText(msg);
    }

    public interface LogOutListener {
    }
}

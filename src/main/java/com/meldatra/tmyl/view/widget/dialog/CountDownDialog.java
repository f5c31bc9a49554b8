/*
 * A plain Dialog whose show override starts a new CountDownTimer each time it is shown, and whose
 * dismiss override cancels it, so closing the dialog stops the ticks. Set content, time,
 * autoCancelDialog and listener before show, because show reads time once to size the timer.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * Asks for a confirmation that can only be given once a countdown of some seconds has run out; the
 * confirm button shows the seconds left. Cancel always closes the dialog; confirm closes it when
 * autoCancelDialog is set.
 */
public class CountDownDialog extends Dialog {

    private final TextView contentText;
    private final TextView confirmText;
    private long time;
    private boolean autoCancelDialog;
    private ConfirmListener confirmListener;
    private CountDownTimer timer;

    public CountDownDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_count_down);
        contentText = findViewById(R.id.count_down_content);
        confirmText = findViewById(R.id.count_down_confirm);
        findViewById(R.id.count_down_cancel).setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onCancel(v);
            }
        });
        confirmText.setOnClickListener(v -> {
            if (autoCancelDialog) {
                dismiss();
            }
            if (confirmListener != null) {
                confirmListener.onConfirm(v);
            }
        });
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    /** Seconds before confirm can be pressed. */
    public void setTime(long time) {
        this.time = time;
    }

    public void setAutoCancelDialog(boolean autoCancelDialog) {
        this.autoCancelDialog = autoCancelDialog;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void show() {
        super.show();
        final String confirm = getContext().getString(R.string.confirm);
        // Confirm starts disabled and shows the full count; time 5 shows confirm(5). A time of 0
        // or less gives a zero-length timer, which finishes at once.
        confirmText.setEnabled(false);
        confirmText.setText(confirm + "(" + time + ")");
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining milliseconds up to whole seconds, so 4200 ms shows 5 and
                // 1000 ms shows 1. Truncating would drop each second one tick early.
                confirmText.setText(confirm + "(" + ((millisUntilFinished + 999) / 1000) + ")");
            }

            @Override
            public void onFinish() {
                // Confirm becomes clickable only here, when the full time has run out.
                confirmText.setEnabled(true);
                confirmText.setText(confirm);
            }
        }.start();
    }

    @Override
    public void dismiss() {
        // timer is null until the first show, so dismissing a dialog that was never shown skips
        // the cancel.
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }

    public interface ConfirmListener {
        void onConfirm(View view);

        void onCancel(View view);
    }
}

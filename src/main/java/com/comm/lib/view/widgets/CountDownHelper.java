package com.comm.lib.view.widgets;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a button (60 s by default): while it runs the button is disabled and shows the
 * seconds left; at the end its text comes back, it is enabled again and onFinishListener runs.
 */
public class CountDownHelper {

    /** Runs when the countdown has ended. */
    public interface OnFinishListener {
        void onFinish();
    }

    public OnFinishListener onFinishListener;

    private final TextView button;

    private final int seconds;

    public CountDownHelper(TextView button) {
        this(button, 60);
    }

    public CountDownHelper(TextView button, int seconds) {
        this.button = button;
        this.seconds = seconds;
    }

    /**
     * The label's text is kept before it is overwritten so onFinish can put it back. Seconds times
     * 1000L is a long, so large counts do not overflow int.
     */
    public void start() {
        final CharSequence text = button.getText();
        button.setEnabled(false);
        button.setText(seconds + "s");
        new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, since a tick arrives a little under a whole second: 59,400 ms left
                // shows "60s", not "59s".
                button.setText(((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(text);
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        }.start();
    }
}

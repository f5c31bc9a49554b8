package com.meldatra.tmyl.view.widget.gift;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The combo button shown after a gift was sent: it counts down a few seconds, showing the seconds
 * left, and tells the listener when the time is up. Each restart begins the count again.
 */
public class ComboGiftView extends AppCompatTextView {

    private static final long COMBO_MILLIS = 5000;

    private ComboListener listener;
    private CountDownTimer timer;

    public ComboGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setListener(ComboListener listener) {
        this.listener = listener;
    }

    public void restart() {
        // Cancels the old count so only the newest runs and one restart brings one end call.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(COMBO_MILLIS, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 5000 ms shows 5, 4001 ms shows 5 and 1 ms still shows 1.
                setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onComboEnd();
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the count so onFinish cannot reach the listener after the view is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface ComboListener {
        void onComboEnd();
    }
}

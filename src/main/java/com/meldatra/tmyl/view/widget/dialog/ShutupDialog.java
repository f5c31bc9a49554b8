/*
 * Bottom-anchored dialog that maps three buttons to fixed minute counts. Each of them goes through
 * choose, which dismisses and then reports, while the close button dismisses and calls Close.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Bottom sheet to pick how long a user is muted in the room; a choice goes to the listener's
 * Success in minutes, closing goes to Close.
 */
public class ShutupDialog extends BaseDialog {

    private ShutupListener listener;

    public void setListener(ShutupListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shutup;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The three options pass 10, 60 and 1440 minutes. The day is written as 24 * 60 so that
        // every value stays in minutes.
        view.findViewById(R.id.shutup_10min).setOnClickListener(v -> choose(10));
        view.findViewById(R.id.shutup_1hour).setOnClickListener(v -> choose(60));
        view.findViewById(R.id.shutup_1day).setOnClickListener(v -> choose(24 * 60));
        view.findViewById(R.id.shutup_close).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.Close();
            }
        });
    }

    /**
     * Requests the dismissal first and reports afterwards. With no listener set, the choice is
     * dropped after closing.
     */
    private void choose(int minutes) {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.Success(minutes);
        }
    }

    public interface ShutupListener {
        void Close();

        void Success(int banMinutes);
    }
}

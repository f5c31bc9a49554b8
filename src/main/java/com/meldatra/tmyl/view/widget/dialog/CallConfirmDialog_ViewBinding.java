/*
 * Connects CallConfirmDialog to its inflated layout. The constructor looks up the title and price
 * views and stores them in the dialog's fields. It also routes clicks on the hang-up and answer
 * buttons to onViewClicked, keeping those buttons so unbind can detach their listeners. unbind
 * clears the dialog's fields and listeners and may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

public class CallConfirmDialog_ViewBinding implements Unbinder {
    private CallConfirmDialog target;

    private View hungupView;
    private View answerView;

    public CallConfirmDialog_ViewBinding(CallConfirmDialog target, View source) {
        this.target = target;

        View view;
        // A missing view, or a view of another type, makes the lookup throw with the field name in
        // the message.
        target.callconfirmTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.callconfirm_title, "field 'callconfirmTitle'", TextView.class);
        target.callconfirmCoinPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.callconfirm_coin_price, "field 'callconfirmCoinPrice'", EditText.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.callconfirm_hungup, "method 'onViewClicked'");
        hungupView = view;
        // The debouncing listener drops taps that arrive before the previous one was handled, so a
        // quick double tap yields one onViewClicked call.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.callconfirm_answer, "method 'onViewClicked'");
        answerView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        CallConfirmDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw at the check above.
        this.target = null;

        target.callconfirmTitle = null;
        target.callconfirmCoinPrice = null;

        hungupView.setOnClickListener(null);
        hungupView = null;
        answerView.setOnClickListener(null);
        answerView = null;
    }
}

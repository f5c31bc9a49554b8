/*
 * Connects AccountLockDetailDialog's annotated fields and click handler to views found in the
 * inflated layout, and releases them again. The constructor assigns the three TextView fields and
 * wraps onBindClick in a debouncing listener. unbind clears those references so the dialog no
 * longer holds its views, and it may run only once per binding.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class AccountLockDetailDialog_ViewBinding implements Unbinder {
    private AccountLockDetailDialog target;
    private View iknowView;

    public AccountLockDetailDialog_ViewBinding(final AccountLockDetailDialog target, View source) {
        this.target = target;
        target.accountlockDetailTitle = Utils.findRequiredViewAsType(source, R.id.accountlock_detail_title, "field 'accountlockDetailTitle'", TextView.class);
        target.accountlockDetailDes = Utils.findRequiredViewAsType(source, R.id.accountlock_detail_des, "field 'accountlockDetailDes'", TextView.class);
        // The acknowledge view is looked up once and serves both the field and the click listener;
        // iknowView keeps it so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.accountlock_detail_iknow, "field 'accountlockDetailIknow' and method 'onBindClick'");
        target.accountlockDetailIknow = Utils.castView(view, R.id.accountlock_detail_iknow, "field 'accountlockDetailIknow'", TextView.class);
        iknowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountLockDetailDialog target = this.target;
        // A second unbind call fails fast, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.accountlockDetailTitle = null;
        target.accountlockDetailDes = null;
        target.accountlockDetailIknow = null;
        iknowView.setOnClickListener(null);
        iknowView = null;
    }
}

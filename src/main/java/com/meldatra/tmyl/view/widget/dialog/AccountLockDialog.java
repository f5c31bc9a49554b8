/*
 * Dialog fragment on BaseDialog that shows a lock message. The text given to setData is put into
 * the content view once, when the view is created. The close button dismisses the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Tells that the account is locked, with the reason it is given; closes on its button.
 */
public class AccountLockDialog extends BaseDialog {

    /**
     * Read only in onViewCreated, so setData must come before the view is created; later calls
     * don't change the shown text.
     */
    private String data;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_account_lock;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.account_lock_content);
        contentText.setText(data);
        // dismissAllowingStateLoss doesn't throw when the activity's state has already been saved.
        view.findViewById(R.id.account_lock_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(String data) {
        this.data = data;
    }
}

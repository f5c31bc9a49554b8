/*
 * Fragment dialog that shows the text of the PayEntry given to setData and closes on its close
 * button. It relies on BaseDialog for inflation, window size and lifecycle.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.ListVipsResponse;

/**
 * VIP payment panel for the given entry; closes on its button.
 */
public class VipPayDialog extends BaseDialog {

    private PayEntry payEntry;
    private ListVipsResponse listVipsResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_pay;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.vip_pay_content);
        // Read once when the view is created, so setData must come before the dialog is shown;
        // without it String.valueOf prints the text null.
        contentText.setText(String.valueOf(payEntry));
        // dismissAllowingStateLoss does not throw if the activity has already saved its state.
        view.findViewById(R.id.vip_pay_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void setData(PayEntry payEntry, ListVipsResponse listVipsResponse) {
        this.payEntry = payEntry;
        this.listVipsResponse = listVipsResponse;
    }
}

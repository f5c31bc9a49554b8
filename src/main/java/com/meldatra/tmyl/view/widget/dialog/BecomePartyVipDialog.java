/*
 * Shows a fixed layout, blanks its content text when the view is created, and dismisses on its
 * close button while allowing state loss.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

/**
 * Party VIP offer; closes on its button.
 */
public class BecomePartyVipDialog extends BaseDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_become_party_vip;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentText = view.findViewById(R.id.become_party_vip_content);
        contentText.setText("");
        view.findViewById(R.id.become_party_vip_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}

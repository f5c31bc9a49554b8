/*
 * Shows a title and a description passed in through setData. Both are read in onViewCreated, so
 * setData must run before the view is created; otherwise both texts are set to null and show
 * empty.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import com.meldatra.tmyl.bean.emums.PrivilegeEnum;

/**
 * Describes a noble privilege: its name and what it gives; closes on its button.
 */
public class AristocraticDialog extends BaseDialog {

    private PrivilegeEnum privilege;
    private String noblePowerData;
    private String noblePowerDescription;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_aristocratic;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.aristocratic_title)).setText(noblePowerData);
        TextView contentText = view.findViewById(R.id.aristocratic_content);
        contentText.setText(noblePowerDescription);
        view.findViewById(R.id.aristocratic_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * Stores the privilege along with the two texts. noblePowerData becomes the title and
     * noblePowerDescription becomes the body.
     */
    public void setData(PrivilegeEnum privilege, String noblePowerData, String noblePowerDescription) {
        this.privilege = privilege;
        this.noblePowerData = noblePowerData;
        this.noblePowerDescription = noblePowerDescription;
    }
}

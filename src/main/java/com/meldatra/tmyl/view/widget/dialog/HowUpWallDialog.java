/*
 * Shows a centered, frameless dialog with a record's title, subtitle and conditions, closed by its
 * one button. The caller must pass the record through setRecord before the view is created,
 * because onViewCreated reads it only once to fill the three text views. Without a record the
 * texts stay as the layout defines them. The companion view binding fills the annotated fields and
 * routes the button tap to onClick.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

public class HowUpWallDialog extends BaseDialog {

    @BindView(R.id.dialog_howupwall_title)
    TextView dialogHowupwallTitle;
    @BindView(R.id.dialog_howupwall_des)
    TextView dialogHowupwallDes;
    @BindView(R.id.dialog_howupwall_content)
    TextView dialogHowupwallContent;
    @BindView(R.id.dialog_howupwall_iknow)
    TextView dialogHowupwallIknow;

    private TvWallNewsRecordsResponse record;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog window is built, so the frameless style and
        // ACPLDialog theme apply to it.
        setStyle(STYLE_NO_FRAME, R.style.ACPLDialog);
    }

    public void setRecord(TvWallNewsRecordsResponse record) {
        this.record = record;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (record != null) {
            // Concatenating with an empty string turns a null getter result into the text "null"
            // instead of passing null to setText.
            dialogHowupwallTitle.setText("" + record.getTitle());
            dialogHowupwallDes.setText("" + record.getSubtitle());
            dialogHowupwallContent.setText("" + record.getConditions());
        }
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_howupwall;
    }

    @SingleClick
    @OnClick
    public void onClick() {
        dismissAllowingStateLoss();
    }

}

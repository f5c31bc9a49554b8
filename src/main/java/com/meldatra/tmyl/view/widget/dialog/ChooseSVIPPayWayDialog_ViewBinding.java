/*
 * Connects the payment dialog's annotated fields to views in its layout and routes the confirm
 * button to the dialog's onClick; unbind reverses all of it. The dialog's onViewCreated uses these
 * fields, so binding must happen before that body runs.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class ChooseSVIPPayWayDialog_ViewBinding implements Unbinder {
    private ChooseSVIPPayWayDialog target;

    private View sureClickView;


    public ChooseSVIPPayWayDialog_ViewBinding(ChooseSVIPPayWayDialog payWayDialog, View view) {
        this.target = payWayDialog;

        // findRequiredView throws when the layout lacks the id, so a renamed id fails at bind time
        // rather than as a null field later.
        payWayDialog.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        payWayDialog.btnClose = Utils.findRequiredViewAsType(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
        payWayDialog.rcvPayWay = Utils.findRequiredViewAsType(view, R.id.rcv_pay_way, "field 'rcvPayWay'", RecyclerView.class);
        View tvSure = Utils.findRequiredView(view, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
        payWayDialog.btnSure = Utils.castView(tvSure, R.id.btn_sure, "field 'btnSure'", TextView.class);
        // Kept only so unbind can remove the click listener.
        sureClickView = tvSure;
        // The debouncing listener drops further clicks until a re-enable posted to the main thread
        // runs.
        tvSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                payWayDialog.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseSVIPPayWayDialog payWayDialog = this.target;
        // Throws on a second unbind, since target is cleared the first time.
        if (payWayDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            payWayDialog.tvTitle = null;
            payWayDialog.btnClose = null;
            payWayDialog.rcvPayWay = null;
            payWayDialog.btnSure = null;
            this.sureClickView.setOnClickListener(null);
            this.sureClickView = null;
        }
    }
}

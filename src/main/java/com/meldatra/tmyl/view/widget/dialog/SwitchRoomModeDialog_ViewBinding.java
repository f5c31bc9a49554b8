/*
 * Connects a SwitchRoomModeDialog to its inflated layout. The constructor looks up five views by
 * resource id and stores them in the dialog's fields. Clicks on the close, cancel and OK buttons
 * all go to the dialog's single onClick method. unbind reverses this by clearing the dialog's
 * fields and detaching the three listeners, and it can run only once per binding because a second
 * call throws. The three clickable views are also kept here so their listeners can still be
 * removed after the dialog's own fields are nulled.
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

import top.androidman.SuperButton;

public class SwitchRoomModeDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private SwitchRoomModeDialog target;
    /**
     * Only the clickable views are held here, so unbind can detach their listeners; the other
     * looked-up views need no such cleanup.
     */
    private View viewBtnClose;
    private View viewBtnCancel;
    private View viewBtnOk;

    public SwitchRoomModeDialog_ViewBinding(final SwitchRoomModeDialog switchRoomModeDialog, View view) {
        this.target = switchRoomModeDialog;
        // findRequiredView throws an exception quoting this description if the layout has no
        // btn_close, so a missing id shows up when the dialog binds rather than as a later null
        // field.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_close, "field 'btnClose' and method 'onClick'");
        switchRoomModeDialog.btnClose = Utils.castView(findRequiredView, R.id.btn_close, "field 'btnClose'", ImageView.class);
        this.viewBtnClose = findRequiredView;
        // The debouncing listener ignores a click that arrives right after another, so a fast
        // double tap reaches onClick once. All three buttons share onClick, which must tell them
        // apart by the id of the view it receives.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                switchRoomModeDialog.onClick(view2);
            }
        });
        // tv_tip and rcv_data have no click handling, so they are found and type-checked in one
        // step and need no saved reference.
        switchRoomModeDialog.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
        switchRoomModeDialog.rcvData = Utils.findRequiredViewAsType(view, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        switchRoomModeDialog.btnCancel = Utils.castView(findRequiredView2, R.id.btn_cancel, "field 'btnCancel'", SuperButton.class);
        this.viewBtnCancel = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                switchRoomModeDialog.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        switchRoomModeDialog.btnOk = Utils.castView(findRequiredView3, R.id.btn_ok, "field 'btnOk'", SuperButton.class);
        this.viewBtnOk = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                switchRoomModeDialog.onClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SwitchRoomModeDialog switchRoomModeDialog = this.target;
        // Nulling target first makes any later call fall through to the exception below.
        if (switchRoomModeDialog != null) {
            this.target = null;
            switchRoomModeDialog.btnClose = null;
            switchRoomModeDialog.tvTip = null;
            switchRoomModeDialog.rcvData = null;
            switchRoomModeDialog.btnCancel = null;
            switchRoomModeDialog.btnOk = null;
            this.viewBtnClose.setOnClickListener(null);
            this.viewBtnClose = null;
            this.viewBtnCancel.setOnClickListener(null);
            this.viewBtnCancel = null;
            this.viewBtnOk.setOnClickListener(null);
            this.viewBtnOk = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Binds UsePropsDialog's four view fields to its layout and wires btn_sure to onBindClick through
 * a debouncing listener. unbind clears those fields and the listener. It throws if the binding was
 * already cleared, so it must run at most once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view.widget.others.PropImageView;

public class UsePropsDialog_ViewBinding implements Unbinder {
    private UsePropsDialog target;
    /**
     * Only btn_sure has a listener, so it is the only view kept here for unbind to detach.
     */
    private View viewBtnSure;

    public UsePropsDialog_ViewBinding(final UsePropsDialog usePropsDialog, View view) {
        this.target = usePropsDialog;
        usePropsDialog.ivPropsMallProductCover = Utils.findRequiredViewAsType(view, R.id.iv_props_mall_product_cover, "field 'ivPropsMallProductCover'", PropImageView.class);
        usePropsDialog.tvPropsMallProductName = Utils.findRequiredViewAsType(view, R.id.tv_props_mall_product_name, "field 'tvPropsMallProductName'", BTextView.class);
        // The description names both the field and its handler and is quoted in the exception if
        // btn_sure is missing from the layout.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_sure, "field 'btnSure' and method 'onBindClick'");
        usePropsDialog.btnSure = Utils.castView(findRequiredView, R.id.btn_sure, "field 'btnSure'", TextView.class);
        this.viewBtnSure = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // The clicked view is passed through because onBindClick checks its id before
                // acting.
                usePropsDialog.onBindClick(view2);
            }
        });
        usePropsDialog.tvPropsExpireDate = Utils.findRequiredViewAsType(view, R.id.tv_props_expire_date, "field 'tvPropsExpireDate'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        UsePropsDialog usePropsDialog = this.target;
        // target is nulled first, so a second unbind falls through to the exception.
        if (usePropsDialog != null) {
            this.target = null;
            usePropsDialog.ivPropsMallProductCover = null;
            usePropsDialog.tvPropsMallProductName = null;
            usePropsDialog.btnSure = null;
            usePropsDialog.tvPropsExpireDate = null;
            this.viewBtnSure.setOnClickListener(null);
            this.viewBtnSure = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

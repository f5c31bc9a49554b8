/*
 * Binds the first-recharge dialog's views into its fields, and sends clicks from the five ids in
 * CLICKS to onViewClicked through one loop. The views found for clicks are kept in clickViews, in
 * the same order as CLICKS, so that unbind can clear their listeners after nulling the target's
 * fields. unbind can run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

/**
 * Binds TheFirstFlushAndPoliteDialog's views and its clicks (pay way, close, pay, recharge protocol); unbind() undoes it.
 */
public class TheFirstFlushAndPoliteDialog_ViewBinding implements Unbinder {
    /**
     * The order only decides each id's slot in clickViews; every id goes to the same
     * onViewClicked, which receives the clicked view.
     */
    private static final int[] CLICKS = {R.id.weixin_pay, R.id.ali_pay, R.id.close, R.id.pay, R.id.user_recharge_protocol};
    private TheFirstFlushAndPoliteDialog target;
    /**
     * Sized from CLICKS, so an id added there gets its own slot without any other change.
     */
    private final View[] clickViews = new View[CLICKS.length];

    public TheFirstFlushAndPoliteDialog_ViewBinding(final TheFirstFlushAndPoliteDialog target, View source) {
        this.target = target;
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.weixinPay = Utils.findRequiredViewAsType(source, R.id.weixin_pay, "field 'weixinPay'", TextView.class);
        target.aliPay = Utils.findRequiredViewAsType(source, R.id.ali_pay, "field 'aliPay'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.diamond = Utils.findRequiredViewAsType(source, R.id.diamond, "field 'diamond'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
        target.btnAliPay = Utils.findRequiredViewAsType(source, R.id.btn_ali_pay, "field 'btnAliPay'", RelativeLayout.class);
        target.btnWeixinPay = Utils.findRequiredViewAsType(source, R.id.btn_weixin_pay, "field 'btnWeixinPay'", RelativeLayout.class);
        target.icWeixinPay = Utils.findRequiredViewAsType(source, R.id.ic_weixin_pay, "field 'icWeixinPay'", ImageView.class);
        target.icAliPay = Utils.findRequiredViewAsType(source, R.id.ic_ali_pay, "field 'icAliPay'", ImageView.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
        for (int i = 0; i < CLICKS.length; i++) {
            // Throws if an id is missing from source, so every id in CLICKS must exist in the
            // layout.
            clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
            // Each view gets its own listener, and each listener captures target.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        TheFirstFlushAndPoliteDialog target = this.target;
        // Guard against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.close = null;
        target.weixinPay = null;
        target.aliPay = null;
        target.price = null;
        target.diamond = null;
        target.originalPrice = null;
        target.btnAliPay = null;
        target.btnWeixinPay = null;
        target.icWeixinPay = null;
        target.icAliPay = null;
        target.pay = null;
        // Unhooks the click listener from each stored view.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}

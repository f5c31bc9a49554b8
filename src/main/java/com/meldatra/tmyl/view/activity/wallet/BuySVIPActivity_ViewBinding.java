/*
 * Connects BuySVIPActivity's six view fields to views in the given root and routes the back, open
 * and rule taps to its onClick. The constructor looks up each id and fails at once if a view is
 * missing or has the wrong type. unbind later nulls those fields, detaches the three listeners,
 * and throws if it is called a second time.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

public class BuySVIPActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private BuySVIPActivity target;
    private View backView;
    private View openView;
    /**
     * The rule view has no activity field, so this reference is the only way unbind can reach it
     * to remove its listener.
     */
    private View ruleView;

    public BuySVIPActivity_ViewBinding(final BuySVIPActivity buySVIPActivity, View view) {
        this.target = buySVIPActivity;
        buySVIPActivity.buysvipTitle = Utils.findRequiredViewAsType(view, R.id.buysvip_title, "field 'buysvipTitle'", TextView.class);
        buySVIPActivity.buysvipContent = Utils.findRequiredViewAsType(view, R.id.buysvip_content, "field 'buysvipContent'", SuperButton.class);
        // The description string names both the field and the click method, so a missing id
        // reports which binding failed.
        View backButton = Utils.findRequiredView(view, R.id.buysvip_back, "field 'buysvipBack' and method 'onClick'");
        buySVIPActivity.buysvipBack = Utils.castView(backButton, R.id.buysvip_back, "field 'buysvipBack'", ImageView.class);
        this.backView = backButton;
        // The debouncing listener drops rapid repeat taps before forwarding to onClick, on top of
        // the activity's @SingleClick.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buySVIPActivity.onClick(v);
            }
        });
        buySVIPActivity.buysvipPrivilegeList = Utils.findRequiredViewAsType(view, R.id.buysvip_privilege_list, "field 'buysvipPrivilegeList'", RecyclerView.class);
        buySVIPActivity.buysvipPriceList = Utils.findRequiredViewAsType(view, R.id.buysvip_price_list, "field 'buysvipPriceList'", RecyclerView.class);
        View openButton = Utils.findRequiredView(view, R.id.buysvip_open, "field 'buysvipOpen' and method 'onClick'");
        buySVIPActivity.buysvipOpen = Utils.castView(openButton, R.id.buysvip_open, "field 'buysvipOpen'", TextView.class);
        this.openView = openButton;
        openButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buySVIPActivity.onClick(v);
            }
        });
        // Bound only for its click; nothing is assigned on the activity for this id.
        View ruleButton = Utils.findRequiredView(view, R.id.buysvip_rule, "method 'onClick'");
        this.ruleView = ruleButton;
        ruleButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buySVIPActivity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BuySVIPActivity buySVIPActivity = this.target;
        if (buySVIPActivity != null) {
            this.target = null;
            buySVIPActivity.buysvipTitle = null;
            buySVIPActivity.buysvipContent = null;
            buySVIPActivity.buysvipBack = null;
            buySVIPActivity.buysvipPrivilegeList = null;
            buySVIPActivity.buysvipPriceList = null;
            buySVIPActivity.buysvipOpen = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.openView.setOnClickListener(null);
            this.openView = null;
            this.ruleView.setOnClickListener(null);
            this.ruleView = null;
            return;
        }
        // Reached only on a second unbind, after target has been set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Connects BuySVIPV2Activity's 25 view fields to views in the given root and routes five buttons
 * (back, protocol, free coin, pay and change payment) to the activity's single onClick. Each
 * lookup fails at once, with a message naming the field, when the id is missing or the view has
 * another type. The five clickable views are also kept here, so unbind can null every field,
 * detach exactly those listeners and reject a second call.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

import top.androidman.SuperButton;
import top.androidman.SuperConstraintLayout;

public class BuySVIPV2Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind tests it to tell a first call from a
     * repeated one.
     */
    private BuySVIPV2Activity target;
    /**
     * Clickable views held by the binding itself, independent of the activity's fields, so their
     * listeners can still be removed after those fields are nulled.
     */
    private View backView;
    private View protocolView;
    private View getFreeCoinView;
    private View payView;
    private View changeOtherPayView;

    public BuySVIPV2Activity_ViewBinding(final BuySVIPV2Activity buySVIPV2Activity, View view) {
        this.target = buySVIPV2Activity;
        // Lookup and cast are split for clickable views. findRequiredView gets the raw view so it
        // can be stored and given a listener, and castView then checks that it is an ImageView
        // before assigning the field.
        View backButton = Utils.findRequiredView(view, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        buySVIPV2Activity.btnBack = Utils.castView(backButton, R.id.btn_back, "field 'btnBack'", ImageView.class);
        this.backView = backButton;
        // The debouncing listener drops rapid repeat taps and forwards the rest to onClick, which
        // tells the buttons apart by view id.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buySVIPV2Activity.onClick(v);
            }
        });
        // The protocol button is a SuperButton; a layout that uses another class for this id fails
        // in castView.
        View protocolButton = Utils.findRequiredView(view, R.id.btn_svip_protocol, "field 'btnSvipProtocol' and method 'onClick'");
        buySVIPV2Activity.btnSvipProtocol = Utils.castView(protocolButton, R.id.btn_svip_protocol, "field 'btnSvipProtocol'", SuperButton.class);
        this.protocolView = protocolButton;
        protocolButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buySVIPV2Activity.onClick(v);
            }
        });
        // Display-only views: one call does both the lookup and the type check, and no listener or
        // extra reference is kept.
        buySVIPV2Activity.flTitleBar = Utils.findRequiredViewAsType(view, R.id.fl_title_bar, "field 'flTitleBar'", FrameLayout.class);
        buySVIPV2Activity.tvSvipValidPeriod = Utils.findRequiredViewAsType(view, R.id.tv_svip_valid_period, "field 'tvSvipValidPeriod'", SuperButton.class);
        buySVIPV2Activity.ivSvipTip = Utils.findRequiredViewAsType(view, R.id.iv_svip_tip, "field 'ivSvipTip'", ImageView.class);
        buySVIPV2Activity.tvSvipPrivilege = Utils.findRequiredViewAsType(view, R.id.tv_svip_privilege, "field 'tvSvipPrivilege'", TextView.class);
        buySVIPV2Activity.tvNotSvip = Utils.findRequiredViewAsType(view, R.id.tv_not_svip, "field 'tvNotSvip'", SuperButton.class);
        buySVIPV2Activity.ivSvipCoinTip = Utils.findRequiredViewAsType(view, R.id.iv_svip_coin_tip, "field 'ivSvipCoinTip'", ImageView.class);
        buySVIPV2Activity.tvTodayGetCoin = Utils.findRequiredViewAsType(view, R.id.tv_today_get_coin, "field 'tvTodayGetCoin'", TextView.class);
        // The free-coin button is a TextView, but it still gets a click listener like the other
        // buttons.
        View getFreeCoinButton = Utils.findRequiredView(view, R.id.btn_get_free_coin, "field 'btnGetFreeCoin' and method 'onClick'");
        buySVIPV2Activity.btnGetFreeCoin = Utils.castView(getFreeCoinButton, R.id.btn_get_free_coin, "field 'btnGetFreeCoin'", TextView.class);
        this.getFreeCoinView = getFreeCoinButton;
        getFreeCoinButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buySVIPV2Activity.onClick(v);
            }
        });
        buySVIPV2Activity.tvTomorrowGetCoinTip = Utils.findRequiredViewAsType(view, R.id.tv_tomorrow_get_coin_tip, "field 'tvTomorrowGetCoinTip'", TextView.class);
        buySVIPV2Activity.rcvProduct = Utils.findRequiredViewAsType(view, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
        // The title uses the app's BTextView type, so the layout must declare that class for this
        // id.
        buySVIPV2Activity.tvSvipPrivilegeTitle = Utils.findRequiredViewAsType(view, R.id.tv_svip_privilege_title, "field 'tvSvipPrivilegeTitle'", BTextView.class);
        // The auto-renewal checkbox is bound only as a field; no click or checked-change listener
        // is attached here.
        buySVIPV2Activity.cbAutoRenewal = Utils.findRequiredViewAsType(view, R.id.cb_auto_renewal, "field 'cbAutoRenewal'", CheckBox.class);
        buySVIPV2Activity.tvAutoProtocol = Utils.findRequiredViewAsType(view, R.id.tv_auto_protocol, "field 'tvAutoProtocol'", TextView.class);
        buySVIPV2Activity.llProtocol = Utils.findRequiredViewAsType(view, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
        buySVIPV2Activity.ivSvip2CoinGiftTip = Utils.findRequiredViewAsType(view, R.id.iv_svip2_coin_gift_tip, "field 'ivSvip2CoinGiftTip'", ImageView.class);
        buySVIPV2Activity.tvSvip2CoinTitle = Utils.findRequiredViewAsType(view, R.id.tv_svip2_coin_title, "field 'tvSvip2CoinTitle'", BTextView.class);
        buySVIPV2Activity.tvSvip2CoinDesc = Utils.findRequiredViewAsType(view, R.id.tv_svip2_coin_desc, "field 'tvSvip2CoinDesc'", TextView.class);
        buySVIPV2Activity.rcvSvipCompetence = Utils.findRequiredViewAsType(view, R.id.rcv_svip_competence, "field 'rcvSvipCompetence'", RecyclerView.class);
        // Pay button, the fourth of the five views routed to onClick.
        View payButton = Utils.findRequiredView(view, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        buySVIPV2Activity.btnPay = Utils.castView(payButton, R.id.btn_pay, "field 'btnPay'", SuperButton.class);
        this.payView = payButton;
        payButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buySVIPV2Activity.onClick(v);
            }
        });
        // Change-payment button, the last clickable view; its reference is stored in
        // changeOtherPayView for unbind.
        View changeOtherPayButton = Utils.findRequiredView(view, R.id.btn_change_other_pay, "field 'btnChangeOtherPay' and method 'onClick'");
        buySVIPV2Activity.btnChangeOtherPay = Utils.castView(changeOtherPayButton, R.id.btn_change_other_pay, "field 'btnChangeOtherPay'", TextView.class);
        this.changeOtherPayView = changeOtherPayButton;
        changeOtherPayButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buySVIPV2Activity.onClick(v);
            }
        });
        buySVIPV2Activity.tvBuySVIPGetcoinDesc = Utils.findRequiredViewAsType(view, R.id.tv_buy_svip_getcoin_desc, "field 'tvBuySVIPGetcoinDesc'", TextView.class);
        buySVIPV2Activity.tvAutoPayTip = Utils.findRequiredViewAsType(view, R.id.tv_auto_pay_tip, "field 'tvAutoPayTip'", TextView.class);
        // Final lookup; once the constructor returns, all 25 fields are non-null.
        buySVIPV2Activity.clCoinGift = Utils.findRequiredViewAsType(view, R.id.cl_coin_gift, "field 'clCoinGift'", SuperConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target so the field can be cleared first, which sends any later unbind down the
        // throwing path.
        BuySVIPV2Activity buySVIPV2Activity = this.target;
        if (buySVIPV2Activity != null) {
            this.target = null;
            // Drops the activity's references to its views, so after unbinding they no longer
            // point into the layout.
            buySVIPV2Activity.btnBack = null;
            buySVIPV2Activity.btnSvipProtocol = null;
            buySVIPV2Activity.flTitleBar = null;
            buySVIPV2Activity.tvSvipValidPeriod = null;
            buySVIPV2Activity.ivSvipTip = null;
            buySVIPV2Activity.tvSvipPrivilege = null;
            buySVIPV2Activity.tvNotSvip = null;
            buySVIPV2Activity.ivSvipCoinTip = null;
            buySVIPV2Activity.tvTodayGetCoin = null;
            buySVIPV2Activity.btnGetFreeCoin = null;
            buySVIPV2Activity.tvTomorrowGetCoinTip = null;
            buySVIPV2Activity.rcvProduct = null;
            buySVIPV2Activity.tvSvipPrivilegeTitle = null;
            buySVIPV2Activity.cbAutoRenewal = null;
            buySVIPV2Activity.tvAutoProtocol = null;
            buySVIPV2Activity.llProtocol = null;
            buySVIPV2Activity.ivSvip2CoinGiftTip = null;
            buySVIPV2Activity.tvSvip2CoinTitle = null;
            buySVIPV2Activity.tvSvip2CoinDesc = null;
            buySVIPV2Activity.rcvSvipCompetence = null;
            buySVIPV2Activity.btnPay = null;
            buySVIPV2Activity.btnChangeOtherPay = null;
            buySVIPV2Activity.tvBuySVIPGetcoinDesc = null;
            buySVIPV2Activity.tvAutoPayTip = null;
            buySVIPV2Activity.clCoinGift = null;
            // Detaching each listener removes the view's reference back to the activity through
            // the anonymous listener.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.protocolView.setOnClickListener(null);
            this.protocolView = null;
            this.getFreeCoinView.setOnClickListener(null);
            this.getFreeCoinView = null;
            this.payView.setOnClickListener(null);
            this.payView = null;
            this.changeOtherPayView.setOnClickListener(null);
            this.changeOtherPayView = null;
            return;
        }
        // Reached only when unbind runs again after target has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

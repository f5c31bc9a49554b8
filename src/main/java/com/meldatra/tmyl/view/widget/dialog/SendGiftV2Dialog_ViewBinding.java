/*
 * Butterknife binding for SendGiftV2Dialog. The constructor finds every required view in the
 * inflated layout and stores nineteen of them in the dialog's fields. It also attaches debouncing
 * click listeners to twelve views, all forwarding to the dialog's single onClick, which has to
 * tell them apart by view id. Each clickable view is also kept in a private field here, so unbind
 * can null the dialog's fields and then detach every listener. unbind may be called only once
 * after the constructor has run.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.gift.ComboGiftView;

import io.rong.callkit.view.RoundAngleImageView;

import top.androidman.SuperButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SendGiftV2Dialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. Its null state is what marks the bindings as
     * cleared.
     */
    private SendGiftV2Dialog target;
    /**
     * One holder per clickable view. Each is used only by unbind to remove the listener, including
     * the two views that have no matching dialog field.
     */
    private View userCoinView;
    private View sendView;
    private View selectUserView;
    private View capsuleMachineView;
    private View allUserView;
    private View comboGiftViewHolder;
    private View giftNumView;
    private View sendBackpackAllView;
    private View sendAllMicView;
    private View buySvipView;
    private View partySendView;
    private View capsuleMachineFrameView;

    public SendGiftV2Dialog_ViewBinding(SendGiftV2Dialog target, View source) {
        this.target = target;

        // Plain lookups with no listener. findRequiredViewAsType fails at bind time if the id is
        // missing from the layout or the view is not of the given class. The quoted text names the
        // field in that error.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundAngleImageView.class);
        target.btnOpenUser = Utils.findRequiredViewAsType(source, R.id.btn_open_user, "field 'btnOpenUser'", ImageView.class);
        target.tvSelectedUser = Utils.findRequiredViewAsType(source, R.id.tv_selected_user, "field 'tvSelectedUser'", TextView.class);
        target.tabGiftType = Utils.findRequiredViewAsType(source, R.id.tab_gift_type, "field 'tabGiftType'", SlidingTabLayout2.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
        // The local view is reused for each clickable view in turn: it is found once, cast into
        // the dialog field, saved in its holder, and then given a listener.
        View view = Utils.findRequiredView(source, R.id.btn_user_coin, "field 'btnUserCoin' and method 'onClick'");
        target.btnUserCoin = Utils.castView(view, R.id.btn_user_coin, "field 'btnUserCoin'", TextView.class);
        userCoinView = view;
        // The debouncing listener drops further taps until the main thread has finished handling
        // the current one, so a quick double tap gives a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", SuperButton.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_user, "field 'rlSelectUser' and method 'onClick'");
        target.rlSelectUser = Utils.castView(view, R.id.rl_select_user, "field 'rlSelectUser'", RelativeLayout.class);
        selectUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_capsule_machine, "field 'btnCapsuleMachine' and method 'onClick'");
        target.btnCapsuleMachine = Utils.castView(view, R.id.btn_capsule_machine, "field 'btnCapsuleMachine'", ImageView.class);
        capsuleMachineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_user, "field 'btnAllUser' and method 'onClick'");
        target.btnAllUser = Utils.castView(view, R.id.btn_all_user, "field 'btnAllUser'", TextView.class);
        allUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The combo view is both a dialog field and a click source, so taps on it also reach
        // onClick.
        view = Utils.findRequiredView(source, R.id.combo_gift_view, "field 'comboGiftView' and method 'onClick'");
        target.comboGiftView = Utils.castView(view, R.id.combo_gift_view, "field 'comboGiftView'", ComboGiftView.class);
        comboGiftViewHolder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gift_num, "field 'tvGiftNum' and method 'onClick'");
        target.tvGiftNum = Utils.castView(view, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
        giftNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // These four layouts are bound for the dialog to use but get no listener, so unbind only
        // nulls them.
        target.llBackpackSend = Utils.findRequiredViewAsType(source, R.id.ll_backpack_send, "field 'llBackpackSend'", LinearLayout.class);
        target.flPartySend = Utils.findRequiredViewAsType(source, R.id.fl_party_send, "field 'flPartySend'", FrameLayout.class);
        target.llPartySend = Utils.findRequiredViewAsType(source, R.id.ll_party_send, "field 'llPartySend'", LinearLayout.class);
        target.llSendGiftNum = Utils.findRequiredViewAsType(source, R.id.ll_send_gift_num, "field 'llSendGiftNum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_send_backpack_all, "field 'btnSendBackpackAll' and method 'onClick'");
        target.btnSendBackpackAll = Utils.castView(view, R.id.btn_send_backpack_all, "field 'btnSendBackpackAll'", SuperButton.class);
        sendBackpackAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send_all_mic, "field 'btnSendAllMic' and method 'onClick'");
        target.btnSendAllMic = Utils.castView(view, R.id.btn_send_all_mic, "field 'btnSendAllMic'", SuperButton.class);
        sendAllMicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_buy_svip_v2, "field 'btnGoBuySvipV2' and method 'onClick'");
        target.btnGoBuySvipV2 = Utils.castView(view, R.id.btn_go_buy_svip_v2, "field 'btnGoBuySvipV2'", ImageView.class);
        buySvipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Bound for the click only. No dialog field receives this view, so partySendView is its
        // only reference here, and unbind just detaches its listener.
        view = Utils.findRequiredView(source, R.id.btn_party_send, "method 'onClick'");
        partySendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Like the party send button, this frame exists here only as a click source, alongside
        // btnCapsuleMachine. Both forward to the same onClick.
        view = Utils.findRequiredView(source, R.id.fl_capsule_machine, "method 'onClick'");
        capsuleMachineFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        SendGiftV2Dialog target = this.target;
        // Copying target into a local and nulling the field first makes a second unbind fail at
        // once instead of clearing a dialog twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields drops its references to the views. Any dialog code that
        // touches them after unbind gets null.
        target.ivHeader = null;
        target.btnOpenUser = null;
        target.tvSelectedUser = null;
        target.tabGiftType = null;
        target.vpContent = null;
        target.btnUserCoin = null;
        target.btnSend = null;
        target.rlSelectUser = null;
        target.btnCapsuleMachine = null;
        target.btnAllUser = null;
        target.comboGiftView = null;
        target.tvGiftNum = null;
        target.llBackpackSend = null;
        target.flPartySend = null;
        target.llPartySend = null;
        target.llSendGiftNum = null;
        target.btnSendBackpackAll = null;
        target.btnSendAllMic = null;
        target.btnGoBuySvipV2 = null;

        // Listeners are removed through the holders, because the dialog fields were just cleared
        // and two of the views never had a field. Each holder is nulled after use.
        userCoinView.setOnClickListener(null);
        userCoinView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        selectUserView.setOnClickListener(null);
        selectUserView = null;
        capsuleMachineView.setOnClickListener(null);
        capsuleMachineView = null;
        allUserView.setOnClickListener(null);
        allUserView = null;
        comboGiftViewHolder.setOnClickListener(null);
        comboGiftViewHolder = null;
        giftNumView.setOnClickListener(null);
        giftNumView = null;
        sendBackpackAllView.setOnClickListener(null);
        sendBackpackAllView = null;
        sendAllMicView.setOnClickListener(null);
        sendAllMicView = null;
        buySvipView.setOnClickListener(null);
        buySvipView = null;
        partySendView.setOnClickListener(null);
        partySendView = null;
        capsuleMachineFrameView.setOnClickListener(null);
        capsuleMachineFrameView = null;
    }
}

/*
 * Connects an AViewAuction to the views of its inflated layout: the constructor looks up each
 * required child by resource id under the given root, casts it to the declared type and stores it
 * in the matching field of the target. Five of those children, masterHelp, gameStop, btnHandle,
 * btnBid1 and btnBid10, also get a debounced click listener. Each listener forwards every click to
 * the single target.onClick method, which must tell the views apart by the clicked view.
 * References to those five views are kept here so unbind can later clear the target's fields and
 * detach the listeners. The constructor runs once, and unbind may run only once after it.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

/**
 * Implements Unbinder so the owner can release every view reference with one unbind call; an
 * instance is meaningful only between construction and that call.
 */
public class AViewAuction_ViewBinding implements Unbinder {
    /**
     * Holds the bound object until unbind; a null value marks the bindings as already released.
     */
    private AViewAuction target;
    /**
     * These fields hold the clickable views themselves, apart from the target's fields, so their
     * listeners can still be removed after unbind has nulled the target's fields.
     */
    private View viewMasterHelp;
    private View viewGameStop;
    private View viewBtnHandle;
    private View viewBtnBid1;
    private View viewBtnBid10;

    /**
     * Any id missing from the layout, or a view of the wrong class, makes the ButterKnife Utils
     * helpers throw, and the quoted description names the field in that exception's message.
     * Fields assigned before such a failure stay set on the target.
     */
    public AViewAuction_ViewBinding(final AViewAuction target, View view) {
        this.target = target;
        // Custom widget classes such as ALayoutAuction are checked the same way as platform types,
        // so the layout must declare that class or a subclass at this id.
        target.masterAvatar = Utils.findRequiredViewAsType(view, R.id.master_avatar, "field \'masterAvatar\'", ALayoutAuction.class);
        target.masterName = Utils.findRequiredViewAsType(view, R.id.master_name, "field \'masterName\'", TextView.class);
        target.masterMasterIv = Utils.findRequiredViewAsType(view, R.id.master_master_iv, "field \'masterMasterIv\'", ImageView.class);
        // Clickable views are first found as a plain View so that one reference can be cast into
        // the field, remembered here and given a listener; the description names onClick because
        // the lookup serves both the field and the listener.
        View masterHelpView = Utils.findRequiredView(view, R.id.master_help, "field \'masterHelp\' and method \'onClick\'");
        target.masterHelp = Utils.castView(masterHelpView, R.id.master_help, "field \'masterHelp\'", ImageView.class);
        this.viewMasterHelp = masterHelpView;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one. Its enabled flag is shared by all instances, so a tap on one of these
        // five buttons briefly blocks taps on the others as well.
        masterHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override  // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                // Passes the clicked view through unchanged; target.onClick receives clicks from
                // all five views and must branch on the view or its id.
                target.onClick(clicked);
            }
        });
        // Only the reference is bound here; no adapter or layout manager is set on this or the
        // other RecyclerViews in this class.
        target.stepList = Utils.findRequiredViewAsType(view, R.id.step_list, "field \'stepList\'", RecyclerView.class);
        View gameStopView = Utils.findRequiredView(view, R.id.game_stop, "field \'gameStop\' and method \'onClick\'");
        target.gameStop = Utils.castView(gameStopView, R.id.game_stop, "field \'gameStop\'", SuperButton.class);
        this.viewGameStop = gameStopView;
        gameStopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override  // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views without listeners go through findRequiredViewAsType, which combines the lookup and
        // the type check in one call.
        target.setLowPrice = Utils.findRequiredViewAsType(view, R.id.set_low_price, "field \'setLowPrice\'", TextView.class);
        target.auctioner = Utils.findRequiredViewAsType(view, R.id.auctioner, "field \'auctioner\'", ALayoutAuction.class);
        target.putaway = Utils.findRequiredViewAsType(view, R.id.putaway, "field \'putaway\'", TextView.class);
        target.priceSetting = Utils.findRequiredViewAsType(view, R.id.price_setting, "field \'priceSetting\'", TextView.class);
        target.roomCenterSeat = Utils.findRequiredViewAsType(view, R.id.room_center_seat, "field \'roomCenterSeat\'", ConstraintLayout.class);
        View btnHandleView = Utils.findRequiredView(view, R.id.btn_handle, "field \'btnHandle\' and method \'onClick\'");
        target.btnHandle = Utils.castView(btnHandleView, R.id.btn_handle, "field \'btnHandle\'", SuperButton.class);
        this.viewBtnHandle = btnHandleView;
        btnHandleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override  // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The two bid buttons share onClick with the other three views. Adding another clickable
        // view therefore needs a new field here, a listener in this constructor and a matching
        // removal in unbind.
        View btnBid1View = Utils.findRequiredView(view, R.id.btn_bid1, "field \'btnBid1\' and method \'onClick\'");
        target.btnBid1 = Utils.castView(btnBid1View, R.id.btn_bid1, "field \'btnBid1\'", SuperButton.class);
        this.viewBtnBid1 = btnBid1View;
        btnBid1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override  // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View btnBid10View = Utils.findRequiredView(view, R.id.btn_bid10, "field \'btnBid10\' and method \'onClick\'");
        target.btnBid10 = Utils.castView(btnBid10View, R.id.btn_bid10, "field \'btnBid10\'", SuperButton.class);
        this.viewBtnBid10 = btnBid10View;
        btnBid10View.setOnClickListener(new DebouncingOnClickListener() {
            @Override  // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.roomAutionRanking = Utils.findRequiredViewAsType(view, R.id.room_aution_ranking, "field \'roomAutionRanking\'", RecyclerView.class);
        target.roomMicList = Utils.findRequiredViewAsType(view, R.id.room_mic_list, "field \'roomMicList\'", RecyclerView.class);
        target.autionIcon = Utils.findRequiredViewAsType(view, R.id.aution_icon, "field \'autionIcon\'", ImageView.class);
        target.autionName = Utils.findRequiredViewAsType(view, R.id.aution_name, "field \'autionName\'", TextView.class);
        target.autionTime = Utils.findRequiredViewAsType(view, R.id.aution_time, "field \'autionTime\'", TextView.class);
        target.autionLayout = Utils.findRequiredViewAsType(view, R.id.aution_layout, "field \'autionLayout\'", LinearLayout.class);
        target.autionGiftIcon = Utils.findRequiredViewAsType(view, R.id.aution_gift_icon, "field \'autionGiftIcon\'", ImageView.class);
        target.autionGiftName = Utils.findRequiredViewAsType(view, R.id.aution_gift_name, "field \'autionGiftName\'", TextView.class);
        target.autionGiftCoin = Utils.findRequiredViewAsType(view, R.id.aution_gift_coin, "field \'autionGiftCoin\'", TextView.class);
        target.autionGiftLayout = Utils.findRequiredViewAsType(view, R.id.aution_gift_layout, "field \'autionGiftLayout\'", LinearLayout.class);
        target.autionIconCenter = Utils.findRequiredViewAsType(view, R.id.aution_icon_center, "field \'autionIconCenter\'", ImageView.class);
        target.autionNameCenter = Utils.findRequiredViewAsType(view, R.id.aution_name_center, "field \'autionNameCenter\'", TextView.class);
        target.autionTimeCenter = Utils.findRequiredViewAsType(view, R.id.aution_time_center, "field \'autionTimeCenter\'", TextView.class);
        target.autionCenter = Utils.findRequiredViewAsType(view, R.id.aution_center, "field \'autionCenter\'", LinearLayout.class);
        target.autionEcg1 = Utils.findRequiredViewAsType(view, R.id.aution_ecg1, "field \'autionEcg1\'", ImageView.class);
        target.autionEcg2 = Utils.findRequiredViewAsType(view, R.id.aution_ecg2, "field \'autionEcg2\'", ImageView.class);
        // autionAvatar1 and autionAvatar2 are bound to different widget classes, NobleImageView
        // and ALayoutAuction, so target code that handles the two avatars alike has to respect
        // both types.
        target.autionAvatar1 = Utils.findRequiredViewAsType(view, R.id.aution_avatar1, "field \'autionAvatar1\'", NobleImageView.class);
        target.autionAvatar2 = Utils.findRequiredViewAsType(view, R.id.aution_avatar2, "field \'autionAvatar2\'", ALayoutAuction.class);
        target.autionName1 = Utils.findRequiredViewAsType(view, R.id.aution_name1, "field \'autionName1\'", TextView.class);
        target.autionName2 = Utils.findRequiredViewAsType(view, R.id.aution_name2, "field \'autionName2\'", TextView.class);
        target.autionGiftName2 = Utils.findRequiredViewAsType(view, R.id.aution_gift_name2, "field \'autionGiftName2\'", TextView.class);
        target.autionGiftIcon2 = Utils.findRequiredViewAsType(view, R.id.aution_gift_icon2, "field \'autionGiftIcon2\'", ImageView.class);
        target.roomCenterSeat2 = Utils.findRequiredViewAsType(view, R.id.room_center_seat2, "field \'roomCenterSeat2\'", ConstraintLayout.class);
        target.roomCenterLayout = Utils.findRequiredViewAsType(view, R.id.room_center_layout, "field \'roomCenterLayout\'", FrameLayout.class);
        target.masterEmptyHint = Utils.findRequiredViewAsType(view, R.id.master_empty_hint, "field \'masterEmptyHint\'", TextView.class);
    }

    /**
     * Releases the target's view fields so it no longer holds the layout. It then detaches the
     * five click listeners, which would otherwise keep referencing the target through the captured
     * final constructor parameter.
     */
    @Override  // butterknife.Unbinder
    public void unbind() {
        AViewAuction viewAuction = this.target;
        // A second call throws IllegalStateException instead of silently doing nothing; the check
        // also protects the listener removals below, whose view fields are null after the first
        // unbind.
        if(viewAuction == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later call fails at the check above.
        this.target = null;
        // Every field assigned in the constructor is nulled here one for one; the two lists must
        // stay in step, or a field left out here keeps its view reachable from the target.
        viewAuction.masterAvatar = null;
        viewAuction.masterName = null;
        viewAuction.masterMasterIv = null;
        viewAuction.masterHelp = null;
        viewAuction.stepList = null;
        viewAuction.gameStop = null;
        viewAuction.setLowPrice = null;
        viewAuction.auctioner = null;
        viewAuction.putaway = null;
        viewAuction.priceSetting = null;
        viewAuction.roomCenterSeat = null;
        viewAuction.btnHandle = null;
        viewAuction.btnBid1 = null;
        viewAuction.btnBid10 = null;
        viewAuction.roomAutionRanking = null;
        viewAuction.roomMicList = null;
        viewAuction.autionIcon = null;
        viewAuction.autionName = null;
        viewAuction.autionTime = null;
        viewAuction.autionLayout = null;
        viewAuction.autionGiftIcon = null;
        viewAuction.autionGiftName = null;
        viewAuction.autionGiftCoin = null;
        viewAuction.autionGiftLayout = null;
        viewAuction.autionIconCenter = null;
        viewAuction.autionNameCenter = null;
        viewAuction.autionTimeCenter = null;
        viewAuction.autionCenter = null;
        viewAuction.autionEcg1 = null;
        viewAuction.autionEcg2 = null;
        viewAuction.autionAvatar1 = null;
        viewAuction.autionAvatar2 = null;
        viewAuction.autionName1 = null;
        viewAuction.autionName2 = null;
        viewAuction.autionGiftName2 = null;
        viewAuction.autionGiftIcon2 = null;
        viewAuction.roomCenterSeat2 = null;
        viewAuction.roomCenterLayout = null;
        viewAuction.masterEmptyHint = null;
        // Listeners are removed through the views kept by this binding because the target's own
        // fields were just nulled. Setting null also lets each anonymous listener, and the target
        // it captured, be garbage collected.
        this.viewMasterHelp.setOnClickListener(null);
        this.viewMasterHelp = null;
        this.viewGameStop.setOnClickListener(null);
        this.viewGameStop = null;
        this.viewBtnHandle.setOnClickListener(null);
        this.viewBtnHandle = null;
        this.viewBtnBid1.setOnClickListener(null);
        this.viewBtnBid1 = null;
        // After this line the binding holds no reference to the target or to any of its views.
        this.viewBtnBid10.setOnClickListener(null);
        this.viewBtnBid10 = null;
    }
}

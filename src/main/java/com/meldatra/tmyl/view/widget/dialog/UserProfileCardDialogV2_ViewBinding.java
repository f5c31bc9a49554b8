/*
 * Connects a UserProfileCardDialogV2 to its layout. The constructor looks up 23 views by resource
 * id and assigns them to the dialog's fields. Eleven of them get debouncing click listeners that
 * all forward to the dialog's single onClick: the report, manager, at-user, user-info,
 * private-chat, gift, serving-wheat, close-mic and modify-gender buttons, plus the head and props
 * images. Those 11 are also kept in this object so unbind can detach their listeners after
 * clearing every dialog field. Each lookup fails fast when an id or type does not match, and
 * unbind may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;

import top.androidman.SuperButton;

public class UserProfileCardDialogV2_ViewBinding implements Unbinder {
    /**
     * The bound dialog; it is cleared on unbind, and a null here makes a second unbind throw.
     */
    private UserProfileCardDialogV2 target;
    /**
     * References to the 11 clickable views, needed because unbind removes their listeners after
     * the dialog's own fields have been set to null.
     */
    private View viewBtnAtUser;
    private View viewBtnModifyGender;
    private View viewBtnManager;
    private View viewBtnCloseMic;
    private View viewBtnPrivateChat;
    private View viewBtnSendGift;
    private View viewBtnServingWheat;
    private View viewBtnReport;
    private View viewBtnUserInfo;
    private View viewIvUserHead;
    private View viewIvProps;

    public UserProfileCardDialogV2_ViewBinding(final UserProfileCardDialogV2 userProfileCardDialogV2, View view) {
        this.target = userProfileCardDialogV2;
        // A missing btn_report makes findRequiredView throw with this description, and castView
        // throws if the view is not a TextView, so layout mismatches show up when the dialog
        // binds.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_report, "field 'btnReport' and method 'onClick'");
        userProfileCardDialogV2.btnReport = Utils.castView(findRequiredView, R.id.btn_report, "field 'btnReport'", TextView.class);
        this.viewBtnReport = findRequiredView;
        // Every listener in this constructor calls the same onClick, so the dialog tells actions
        // apart by the id of the view it receives. The debouncing base ignores a click that
        // follows another too closely.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                userProfileCardDialogV2.onClick(view2);
            }
        });
        // btn_manager is bound the same way; its description string names the onClick handler that
        // every clickable view here shares.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_manager, "field 'btnManager' and method 'onClick'");
        userProfileCardDialogV2.btnManager = Utils.castView(findRequiredView2, R.id.btn_manager, "field 'btnManager'", TextView.class);
        this.viewBtnManager = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                userProfileCardDialogV2.onClick(view2);
            }
        });
        // Views without handlers are found and type-checked in one step by findRequiredViewAsType.
        userProfileCardDialogV2.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        userProfileCardDialogV2.tvUserSex = Utils.findRequiredViewAsType(view, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
        // The city and user-id fields are bound as SuperButton rather than TextView, so the layout
        // must use that widget for these ids or the cast fails.
        userProfileCardDialogV2.tvUserCity = Utils.findRequiredViewAsType(view, R.id.tv_user_city, "field 'tvUserCity'", SuperButton.class);
        userProfileCardDialogV2.llUserProperty = Utils.findRequiredViewAsType(view, R.id.ll_user_property, "field 'llUserProperty'", LinearLayout.class);
        // Only the RecyclerView itself is assigned here; this binding attaches no adapter or
        // layout manager.
        userProfileCardDialogV2.rcvUserPlay = Utils.findRequiredViewAsType(view, R.id.rcv_user_play, "field 'rcvUserPlay'", RecyclerView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_at_user, "field 'btnAtUser' and method 'onClick'");
        userProfileCardDialogV2.btnAtUser = Utils.castView(findRequiredView3, R.id.btn_at_user, "field 'btnAtUser'", TextView.class);
        this.viewBtnAtUser = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                userProfileCardDialogV2.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.btn_user_info, "field 'btnUserInfo' and method 'onClick'");
        userProfileCardDialogV2.btnUserInfo = Utils.castView(findRequiredView4, R.id.btn_user_info, "field 'btnUserInfo'", TextView.class);
        this.viewBtnUserInfo = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                userProfileCardDialogV2.onClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.btn_private_chat, "field 'btnPrivateChat' and method 'onClick'");
        userProfileCardDialogV2.btnPrivateChat = Utils.castView(findRequiredView5, R.id.btn_private_chat, "field 'btnPrivateChat'", TextView.class);
        this.viewBtnPrivateChat = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                userProfileCardDialogV2.onClick(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.btn_send_gift, "field 'btnSendGift' and method 'onClick'");
        userProfileCardDialogV2.btnSendGift = Utils.castView(findRequiredView6, R.id.btn_send_gift, "field 'btnSendGift'", TextView.class);
        this.viewBtnSendGift = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                userProfileCardDialogV2.onClick(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.btn_serving_wheat, "field 'btnServingWheat' and method 'onClick'");
        userProfileCardDialogV2.btnServingWheat = Utils.castView(findRequiredView7, R.id.btn_serving_wheat, "field 'btnServingWheat'", TextView.class);
        this.viewBtnServingWheat = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                userProfileCardDialogV2.onClick(view2);
            }
        });
        // The head image is clickable and is cast to NobleImageView, so a tap on the avatar also
        // reaches onClick.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
        userProfileCardDialogV2.ivUserHead = Utils.castView(findRequiredView8, R.id.iv_user_head, "field 'ivUserHead'", NobleImageView.class);
        this.viewIvUserHead = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                userProfileCardDialogV2.onClick(view2);
            }
        });
        // tvOwnerTip and llBottomOperate have no listeners and are not kept here; clearing the
        // dialog field on unbind is enough for them.
        userProfileCardDialogV2.tvOwnerTip = Utils.findRequiredViewAsType(view, R.id.tv_owner_tip, "field 'tvOwnerTip'", TextView.class);
        userProfileCardDialogV2.llBottomOperate = Utils.findRequiredViewAsType(view, R.id.ll_bottom_operate, "field 'llBottomOperate'", LinearLayout.class);
        // The four dividers are plain Views looked up without a cast, so any view type at these
        // ids satisfies the binding.
        userProfileCardDialogV2.viewDividerChat = Utils.findRequiredView(view, R.id.view_divider_chat, "field 'viewDividerChat'");
        userProfileCardDialogV2.viewDividerUserInfo = Utils.findRequiredView(view, R.id.view_divider_user_info, "field 'viewDividerUserInfo'");
        userProfileCardDialogV2.viewDividerGift = Utils.findRequiredView(view, R.id.view_divider_gift, "field 'viewDividerGift'");
        userProfileCardDialogV2.viewDividerWheat = Utils.findRequiredView(view, R.id.view_divider_wheat, "field 'viewDividerWheat'");
        // The close-mic and modify-gender buttons follow the same steps as the earlier buttons:
        // assign the field, save the reference, then attach the debouncing listener.
        View findRequiredView9 = Utils.findRequiredView(view, R.id.btn_close_mic, "field 'btnCloseMic' and method 'onClick'");
        userProfileCardDialogV2.btnCloseMic = Utils.castView(findRequiredView9, R.id.btn_close_mic, "field 'btnCloseMic'", TextView.class);
        this.viewBtnCloseMic = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                userProfileCardDialogV2.onClick(view2);
            }
        });
        View findRequiredView10 = Utils.findRequiredView(view, R.id.btn_modify_gender, "field 'btnModifyGender' and method 'onClick'");
        userProfileCardDialogV2.btnModifyGender = Utils.castView(findRequiredView10, R.id.btn_modify_gender, "field 'btnModifyGender'", TextView.class);
        this.viewBtnModifyGender = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                userProfileCardDialogV2.onClick(view2);
            }
        });
        userProfileCardDialogV2.tvUserId = Utils.findRequiredViewAsType(view, R.id.tv_user_id, "field 'tvUserId'", SuperButton.class);
        // ivProps, the last clickable view, is an ImageView whose taps also go to onClick.
        View findRequiredView11 = Utils.findRequiredView(view, R.id.iv_props, "field 'ivProps' and method 'onClick'");
        userProfileCardDialogV2.ivProps = Utils.castView(findRequiredView11, R.id.iv_props, "field 'ivProps'", ImageView.class);
        this.viewIvProps = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                userProfileCardDialogV2.onClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        UserProfileCardDialogV2 userProfileCardDialogV2 = this.target;
        // Nulling target first means a repeated unbind reaches the exception below instead of
        // clearing twice.
        if (userProfileCardDialogV2 != null) {
            this.target = null;
            // All 23 dialog fields are cleared, so any dialog code that runs after unbind sees
            // null views.
            userProfileCardDialogV2.btnReport = null;
            userProfileCardDialogV2.btnManager = null;
            userProfileCardDialogV2.tvUserName = null;
            userProfileCardDialogV2.tvUserSex = null;
            userProfileCardDialogV2.tvUserCity = null;
            userProfileCardDialogV2.llUserProperty = null;
            userProfileCardDialogV2.rcvUserPlay = null;
            userProfileCardDialogV2.btnAtUser = null;
            userProfileCardDialogV2.btnUserInfo = null;
            userProfileCardDialogV2.btnPrivateChat = null;
            userProfileCardDialogV2.btnSendGift = null;
            userProfileCardDialogV2.btnServingWheat = null;
            userProfileCardDialogV2.ivUserHead = null;
            userProfileCardDialogV2.tvOwnerTip = null;
            userProfileCardDialogV2.llBottomOperate = null;
            userProfileCardDialogV2.viewDividerChat = null;
            userProfileCardDialogV2.viewDividerUserInfo = null;
            userProfileCardDialogV2.viewDividerGift = null;
            userProfileCardDialogV2.viewDividerWheat = null;
            userProfileCardDialogV2.btnCloseMic = null;
            userProfileCardDialogV2.btnModifyGender = null;
            userProfileCardDialogV2.tvUserId = null;
            userProfileCardDialogV2.ivProps = null;
            // Each listener is removed before the reference is dropped, so the views no longer
            // hold callbacks into the dialog.
            this.viewBtnReport.setOnClickListener(null);
            this.viewBtnReport = null;
            this.viewBtnManager.setOnClickListener(null);
            this.viewBtnManager = null;
            this.viewBtnAtUser.setOnClickListener(null);
            this.viewBtnAtUser = null;
            this.viewBtnUserInfo.setOnClickListener(null);
            this.viewBtnUserInfo = null;
            this.viewBtnPrivateChat.setOnClickListener(null);
            this.viewBtnPrivateChat = null;
            this.viewBtnSendGift.setOnClickListener(null);
            this.viewBtnSendGift = null;
            this.viewBtnServingWheat.setOnClickListener(null);
            this.viewBtnServingWheat = null;
            this.viewIvUserHead.setOnClickListener(null);
            this.viewIvUserHead = null;
            this.viewBtnCloseMic.setOnClickListener(null);
            this.viewBtnCloseMic = null;
            this.viewBtnModifyGender.setOnClickListener(null);
            this.viewBtnModifyGender = null;
            this.viewIvProps.setOnClickListener(null);
            this.viewIvProps = null;
            return;
        }
        // Reached when unbind is called on a binding that has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

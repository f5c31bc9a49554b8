/*
 * Binds the views of one inflated layout to the fields of a V1MineFragment and routes their clicks
 * to it. The constructor walks a fixed list of view ids under the given root. It looks up and
 * type-checks each one, then stores it in the matching field of the target fragment. For fifteen
 * of those views it installs a debouncing click listener that forwards to target.onClick, and it
 * keeps a private reference to each of them. unbind reverses this. It nulls every fragment field,
 * detaches each stored listener and marks the binding as spent, so it must be called at most once
 * after a successful construction.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import top.androidman.SuperButton;

/**
 * Implements Unbinder, so the owner can keep this object as that interface and release the
 * bindings with one call, without knowing any of the fields involved.
 */
public class V1MineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields were filled. It is non-null from construction until the
     * first unbind, and unbind uses that to decide between clearing and throwing.
     */
    private V1MineFragment fragment;

    /**
     * This and the other private View fields below each keep one of the fifteen clicked views.
     * unbind can then call setOnClickListener(null) on it without looking the id up again. They
     * are typed as View because nothing else is done with them.
     */
    private View authHeadView;

    private View authPassedView;

    private View copyUserIdView;

    private View editUserInfoView;

    private View fansView;

    private View followView;

    private View incomeView;

    private View lookMeView;

    private View momentView;

    private View propsMallView;

    private View receiveCoinView;

    private View signInView;

    private View svipView;

    private View userHeadView;

    private View walletView;

    /**
     * Precondition: view must be the inflated layout root and must contain every id used below
     * with the expected class. Utils throws IllegalStateException on the first missing or
     * mismatched view. The error names the quoted description, for example "field 'tvInfoAudit'".
     * In that case construction stops and fields assigned earlier stay set on the target.
     */
    public V1MineFragment_ViewBinding(final V1MineFragment target, View view) {
        this.fragment = target;

        // view2 is one scratch variable, reused for each lookup. The raw View is needed separately
        // from the cast field when the same view also gets a listener.
        View view2 = Utils.findRequiredView(view, R.id.tv_info_audit, "field 'tvInfoAudit'");
        target.tvInfoAudit = Utils.castView(view2, R.id.tv_info_audit, "field 'tvInfoAudit'", TextView.class);
        // Clickable views use a fixed sequence: find as View, cast into the fragment field,
        // remember the raw View in a private field, then attach the listener. The description text
        // mentions both the field and 'onClick', so a failed lookup names both uses.
        view2 = Utils.findRequiredView(view, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
        target.ivUserHead = Utils.castView(view2, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
        this.userHeadView = view2;
        // Each anonymous listener captures the final target and passes the clicked View straight
        // through. Since all fifteen call the same target.onClick, that method has to tell them
        // apart, for example by the view's id. DebouncingOnClickListener calls doClick only for
        // clicks it does not filter as rapid repeats.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.btn_auth_head, "field 'btnAuthHead' and method 'onClick'");
        target.btnAuthHead = Utils.castView(view2, R.id.btn_auth_head, "field 'btnAuthHead'", SuperButton.class);
        this.authHeadView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The nickname and SVIP tip views are only stored and get no listener, so their raw View
        // is not kept for unbind.
        view2 = Utils.findRequiredView(view, R.id.tv_user_nick_name, "field 'tvUserNickName'");
        target.tvUserNickName = Utils.castView(view2, R.id.tv_user_nick_name, "field 'tvUserNickName'", BTextView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_user_svip_tip, "field 'tvUserSvipTip'");
        target.tvUserSvipTip = Utils.castView(view2, R.id.tv_user_svip_tip, "field 'tvUserSvipTip'", ImageView.class);
        // findRequiredViewAsType does the lookup and the cast in one call. It is used where no
        // listener is needed, so the raw view never has to be held in view2.
        target.tvUserSex = Utils.findRequiredViewAsType(view, R.id.tv_user_sex, "field 'tvUserSex'", SuperButton.class);
        target.tvUserCity = Utils.findRequiredViewAsType(view, R.id.tv_user_city, "field 'tvUserCity'", SuperButton.class);
        target.tvUserRealPerson = Utils.findRequiredViewAsType(view, R.id.tv_user_real_person, "field 'tvUserRealPerson'", SuperButton.class);
        target.tvUserRealName = Utils.findRequiredViewAsType(view, R.id.tv_user_real_name, "field 'tvUserRealName'", SuperButton.class);
        view2 = Utils.findRequiredView(view, R.id.tv_user_id, "field 'tvUserId'");
        target.tvUserId = Utils.castView(view2, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        // Another view bound for both its field and a click listener. It is remembered in
        // copyUserIdView so the listener can be removed later.
        view2 = Utils.findRequiredView(view, R.id.btn_copy_user_id, "field 'btnCopyUserId' and method 'onClick'");
        target.btnCopyUserId = Utils.castView(view2, R.id.btn_copy_user_id, "field 'btnCopyUserId'", SuperButton.class);
        this.copyUserIdView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.btn_edit_user_info, "field 'btnEditUserInfo' and method 'onClick'");
        target.btnEditUserInfo = Utils.castView(view2, R.id.btn_edit_user_info, "field 'btnEditUserInfo'", SuperButton.class);
        this.editUserInfoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // btnReceiveCoin is cast to TextView rather than a button class, yet it takes clicks like
        // the others. The binder only checks that the layout view is assignable to TextView.
        view2 = Utils.findRequiredView(view, R.id.btn_receive_coin, "field 'btnReceiveCoin' and method 'onClick'");
        target.btnReceiveCoin = Utils.castView(view2, R.id.btn_receive_coin, "field 'btnReceiveCoin'", TextView.class);
        this.receiveCoinView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The four counters are BTextView fields with no listener. Clicks are handled by the
        // enclosing btnFollow, btnFans, btnMoment and btnLookMe views bound further down.
        view2 = Utils.findRequiredView(view, R.id.tv_follow_num, "field 'tvFollowNum'");
        target.tvFollowNum = Utils.castView(view2, R.id.tv_follow_num, "field 'tvFollowNum'", BTextView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_fans_num, "field 'tvFansNum'");
        target.tvFansNum = Utils.castView(view2, R.id.tv_fans_num, "field 'tvFansNum'", BTextView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_moment_num, "field 'tvMomentNum'");
        target.tvMomentNum = Utils.castView(view2, R.id.tv_moment_num, "field 'tvMomentNum'", BTextView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_look_me, "field 'tvLookMe'");
        target.tvLookMe = Utils.castView(view2, R.id.tv_look_me, "field 'tvLookMe'", BTextView.class);
        // viewLookMeDot is assigned straight from findRequiredView with no cast. Its field
        // therefore only needs to be a View, and any view class under that id passes.
        target.viewLookMeDot = Utils.findRequiredView(view, R.id.view_look_me_dot, "field 'viewLookMeDot'");
        view2 = Utils.findRequiredView(view, R.id.btn_wallet, "field 'btnWallet' and method 'onClick'");
        target.btnWallet = Utils.castView(view2, R.id.btn_wallet, "field 'btnWallet'", TextView.class);
        this.walletView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Bound the same way as the wallet entry. The clickable reference goes to incomeView for
        // the later listener removal.
        view2 = Utils.findRequiredView(view, R.id.btn_income, "field 'btnIncome' and method 'onClick'");
        target.btnIncome = Utils.castView(view2, R.id.btn_income, "field 'btnIncome'", TextView.class);
        this.incomeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // btnAuthPassed is another TextView bound as clickable, with its reference kept in
        // authPassedView.
        view2 = Utils.findRequiredView(view, R.id.btn_auth_passed, "field 'btnAuthPassed' and method 'onClick'");
        target.btnAuthPassed = Utils.castView(view2, R.id.btn_auth_passed, "field 'btnAuthPassed'", TextView.class);
        this.authPassedView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // btnPropsMall follows the same clickable pattern and is stored in propsMallView.
        view2 = Utils.findRequiredView(view, R.id.btn_props_mall, "field 'btnPropsMall' and method 'onClick'");
        target.btnPropsMall = Utils.castView(view2, R.id.btn_props_mall, "field 'btnPropsMall'", TextView.class);
        this.propsMallView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The SVIP title, description and arrow are bound without listeners. Clicks are taken by
        // ctlSvip, the ConstraintLayout bound next.
        view2 = Utils.findRequiredView(view, R.id.tv_svip_title, "field 'tvSvipTitle'");
        target.tvSvipTitle = Utils.castView(view2, R.id.tv_svip_title, "field 'tvSvipTitle'", BTextView.class);
        target.tvSvipDesc = Utils.findRequiredViewAsType(view, R.id.tv_svip_desc, "field 'tvSvipDesc'", TextView.class);
        target.ivArrowRight = Utils.findRequiredViewAsType(view, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
        // Only the layout ctlSvip is clickable here. Its raw reference goes into svipView so
        // unbind can detach the listener.
        view2 = Utils.findRequiredView(view, R.id.ctl_svip, "field 'ctlSvip' and method 'onClick'");
        target.ctlSvip = Utils.castView(view2, R.id.ctl_svip, "field 'ctlSvip'", ConstraintLayout.class);
        this.svipView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The RecyclerView is only assigned. Nothing here sets an adapter or layout manager, so
        // the fragment must do that before items can show.
        view2 = Utils.findRequiredView(view, R.id.rcv_function_data, "field 'rcvFunctionData'");
        target.rcvFunctionData = Utils.castView(view2, R.id.rcv_function_data, "field 'rcvFunctionData'", RecyclerView.class);
        // The follow, fans, moment and look-me entries are bound as LinearLayout. A layout id
        // whose view is of some other class fails the cast with IllegalStateException.
        view2 = Utils.findRequiredView(view, R.id.btn_follow, "field 'btnFollow' and method 'onClick'");
        target.btnFollow = Utils.castView(view2, R.id.btn_follow, "field 'btnFollow'", LinearLayout.class);
        this.followView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.btn_fans, "field 'btnFans' and method 'onClick'");
        target.btnFans = Utils.castView(view2, R.id.btn_fans, "field 'btnFans'", LinearLayout.class);
        this.fansView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.btn_moment, "field 'btnMoment' and method 'onClick'");
        target.btnMoment = Utils.castView(view2, R.id.btn_moment, "field 'btnMoment'", LinearLayout.class);
        this.momentView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.btn_look_me, "field 'btnLookMe' and method 'onClick'");
        target.btnLookMe = Utils.castView(view2, R.id.btn_look_me, "field 'btnLookMe'", LinearLayout.class);
        this.lookMeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // tvSignDay is display-only. The sign-in click goes through btnSignIn, whose reference is
        // kept in signInView.
        view2 = Utils.findRequiredView(view, R.id.tv_sign_day, "field 'tvSignDay'");
        target.tvSignDay = Utils.castView(view2, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.btn_sign_in, "field 'btnSignIn' and method 'onClick'");
        target.btnSignIn = Utils.castView(view2, R.id.btn_sign_in, "field 'btnSignIn'", SuperButton.class);
        this.signInView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.rcv_sign_list, "field 'rcvSignList'");
        target.rcvSignList = Utils.castView(view2, R.id.rcv_sign_list, "field 'rcvSignList'", RecyclerView.class);
        // This is the last assignment. If the constructor returns, every one of the thirty-five
        // fragment fields and all fifteen private listener views are non-null.
        target.ctlSignIn = Utils.findRequiredViewAsType(view, R.id.ctl_sign_in, "field 'ctlSignIn'", ConstraintLayout.class);
    }

    /**
     * Must run at most once. The first call clears everything and the second call throws, so the
     * owner should drop its reference after calling it.
     */
    @Override
    public void unbind() {
        // Reads the field into a local so the null test and the clearing below use the same
        // reference after this.fragment is reset.
        V1MineFragment fragment = this.fragment;
        if (fragment != null) {
            // Resetting the field first is what makes a repeated call fall through to the
            // IllegalStateException below.
            this.fragment = null;
            // Nulling each bound field stops the fragment from holding views of a layout that is
            // going away. After this, any use of these fields in the fragment sees null.
            fragment.tvInfoAudit = null;
            fragment.ivUserHead = null;
            fragment.btnAuthHead = null;
            fragment.tvUserNickName = null;
            fragment.tvUserSvipTip = null;
            fragment.tvUserSex = null;
            fragment.tvUserCity = null;
            fragment.tvUserRealPerson = null;
            fragment.tvUserRealName = null;
            fragment.tvUserId = null;
            fragment.btnCopyUserId = null;
            fragment.btnEditUserInfo = null;
            fragment.btnReceiveCoin = null;
            fragment.tvFollowNum = null;
            fragment.tvFansNum = null;
            fragment.tvMomentNum = null;
            fragment.tvLookMe = null;
            fragment.viewLookMeDot = null;
            fragment.btnWallet = null;
            fragment.btnIncome = null;
            fragment.btnAuthPassed = null;
            fragment.btnPropsMall = null;
            fragment.tvSvipTitle = null;
            fragment.tvSvipDesc = null;
            fragment.ivArrowRight = null;
            fragment.ctlSvip = null;
            fragment.rcvFunctionData = null;
            fragment.btnFollow = null;
            fragment.btnFans = null;
            fragment.btnMoment = null;
            fragment.btnLookMe = null;
            fragment.tvSignDay = null;
            fragment.btnSignIn = null;
            fragment.rcvSignList = null;
            fragment.ctlSignIn = null;
            // Each stored view is non-null here, because the constructor set all fifteen before
            // returning. Clearing the listener drops the anonymous object that holds target.
            // Nulling the field then releases the view from this binding.
            this.userHeadView.setOnClickListener(null);
            this.userHeadView = null;
            this.authHeadView.setOnClickListener(null);
            this.authHeadView = null;
            this.copyUserIdView.setOnClickListener(null);
            this.copyUserIdView = null;
            this.editUserInfoView.setOnClickListener(null);
            this.editUserInfoView = null;
            this.receiveCoinView.setOnClickListener(null);
            this.receiveCoinView = null;
            this.walletView.setOnClickListener(null);
            this.walletView = null;
            this.incomeView.setOnClickListener(null);
            this.incomeView = null;
            this.authPassedView.setOnClickListener(null);
            this.authPassedView = null;
            this.propsMallView.setOnClickListener(null);
            this.propsMallView = null;
            this.svipView.setOnClickListener(null);
            this.svipView = null;
            this.followView.setOnClickListener(null);
            this.followView = null;
            this.fansView.setOnClickListener(null);
            this.fansView = null;
            this.momentView.setOnClickListener(null);
            this.momentView = null;
            this.lookMeView.setOnClickListener(null);
            this.lookMeView = null;
            this.signInView.setOnClickListener(null);
            this.signInView = null;
            return;
        }
        // Reached only when fragment is already null, meaning after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

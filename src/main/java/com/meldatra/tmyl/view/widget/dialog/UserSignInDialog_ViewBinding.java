/*
 * Binds UserSignInDialog's views for ButterKnife: the constructor looks up each view by id in the
 * inflated source, assigns it to the dialog's fields, and wires the sign-in button to onBindClick
 * through a debouncing listener. unbind clears those fields and the listener, and may be called
 * only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserSignInDialog_ViewBinding implements Unbinder {
    private UserSignInDialog target;

    /**
     * Held separately so unbind can still remove the click listener after the dialog's btnSignIn
     * field is cleared.
     */
    private View signInView;

    public UserSignInDialog_ViewBinding(final UserSignInDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.rcvSignList = Utils.findRequiredViewAsType(source, R.id.rcv_sign_list, "field 'rcvSignList'", RecyclerView.class);
        // Looked up once and reused for both the field cast and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onBindClick'");
        target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", SuperButton.class);
        signInView = view;
        // The debouncing listener drops rapid repeat taps, which limits duplicate check-in
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserSignInDialog target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;
        target.rcvSignList = null;
        target.btnSignIn = null;
        target.rootView = null;

        signInView.setOnClickListener(null);
        signInView = null;
    }
}

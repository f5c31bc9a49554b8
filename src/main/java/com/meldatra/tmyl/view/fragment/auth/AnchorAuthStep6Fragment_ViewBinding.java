/*
 * Binds the step-6 fragment's ID-number field, three image views and a done button from the
 * inflated layout, and routes clicks on the four clickable views to the fragment's onViewClicked.
 * The constructor does every lookup and wires every listener at once. unbind undoes this and nulls
 * the fragment's fields, and it may run only once per instance.
 */
package com.meldatra.tmyl.view.fragment.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class AnchorAuthStep6Fragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled. unbind sets it to null, which marks this binding as spent.
     */
    private AnchorAuthStep6Fragment target;
    /**
     * Clickable views kept only so unbind can detach their listeners later.
     */
    private View viewFront;
    private View viewBack;
    private View viewHold;
    private View viewDone;

    public AnchorAuthStep6Fragment_ViewBinding(AnchorAuthStep6Fragment anchorAuthStep6Fragment, View view) {
        this.target = anchorAuthStep6Fragment;
        anchorAuthStep6Fragment.anchorauthstep6IdcardNum = Utils.findRequiredViewAsType(view, R.id.anchorauthstep6_idcard_num, "field 'anchorauthstep6IdcardNum'", EditText.class);
        // findRequiredView fails when the id is absent from the layout, and this description
        // string names the field and method in that error.
        View frontView = Utils.findRequiredView(view, R.id.anchorauthstep6_front, "field 'anchorauthstep6Front' and method 'onViewClicked'");
        anchorAuthStep6Fragment.anchorauthstep6Front = Utils.castView(frontView, R.id.anchorauthstep6_front, "field 'anchorauthstep6Front'", ImageView.class);
        this.viewFront = frontView;
        // The debouncing wrapper collapses rapid repeated taps before they reach onViewClicked.
        // All four views share that one handler, so it must tell them apart by view id.
        frontView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                anchorAuthStep6Fragment.onViewClicked(view);
            }
        });
        View backView = Utils.findRequiredView(view, R.id.anchorauthstep6_back, "field 'anchorauthstep6Back' and method 'onViewClicked'");
        anchorAuthStep6Fragment.anchorauthstep6Back = Utils.castView(backView, R.id.anchorauthstep6_back, "field 'anchorauthstep6Back'", ImageView.class);
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                anchorAuthStep6Fragment.onViewClicked(view);
            }
        });
        View holdView = Utils.findRequiredView(view, R.id.anchorauthstep6_hold, "field 'anchorauthstep6Hold' and method 'onViewClicked'");
        anchorAuthStep6Fragment.anchorauthstep6Hold = Utils.castView(holdView, R.id.anchorauthstep6_hold, "field 'anchorauthstep6Hold'", ImageView.class);
        this.viewHold = holdView;
        holdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                anchorAuthStep6Fragment.onViewClicked(view);
            }
        });
        View doneView = Utils.findRequiredView(view, R.id.anchorauthstep6_done, "field 'anchorauthstep6Done' and method 'onViewClicked'");
        // Unlike the three ImageView fields, the done view is cast to Button, so castView fails if
        // the layout holds another type there.
        anchorAuthStep6Fragment.anchorauthstep6Done = Utils.castView(doneView, R.id.anchorauthstep6_done, "field 'anchorauthstep6Done'", Button.class);
        this.viewDone = doneView;
        doneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                anchorAuthStep6Fragment.onViewClicked(view);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AnchorAuthStep6Fragment anchorAuthStep6Fragment = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (anchorAuthStep6Fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        anchorAuthStep6Fragment.anchorauthstep6IdcardNum = null;
        anchorAuthStep6Fragment.anchorauthstep6Front = null;
        anchorAuthStep6Fragment.anchorauthstep6Back = null;
        anchorAuthStep6Fragment.anchorauthstep6Hold = null;
        anchorAuthStep6Fragment.anchorauthstep6Done = null;
        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // hold the fragment.
        this.viewFront.setOnClickListener(null);
        this.viewFront = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewHold.setOnClickListener(null);
        this.viewHold = null;
        this.viewDone.setOnClickListener(null);
        this.viewDone = null;
    }
}

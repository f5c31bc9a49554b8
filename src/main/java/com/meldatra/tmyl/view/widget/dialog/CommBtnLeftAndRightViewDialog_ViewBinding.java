/*
 * Binds the two-button dialog's title, button and container fields to views in its layout. Clicks
 * on either button go to the dialog's onClick, which gets the clicked view so it can tell them
 * apart. unbind nulls every bound field and detaches both listeners; calling it twice throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class CommBtnLeftAndRightViewDialog_ViewBinding implements Unbinder {
    private CommBtnLeftAndRightViewDialog target;

    private View leftClickView;
    private View rightClickView;

    public CommBtnLeftAndRightViewDialog_ViewBinding(CommBtnLeftAndRightViewDialog target, View view) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleTv'", TextView.class);
        // The message names both field and method because this one view serves both; a missing id
        // throws here.
        View btnLeft = Utils.findRequiredView(view, R.id.dialog_common_btnLeft, "field 'dialog_common_btnLeft' and method 'onClick'");
        target.dialog_common_btnLeft = Utils.castView(btnLeft, R.id.dialog_common_btnLeft, "field 'dialog_common_btnLeft'", TextView.class);
        leftClickView = btnLeft;
        // Debouncing drops further clicks until a re-enable posted to the main thread runs, so a
        // quick double tap reaches onClick once.
        btnLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View btnRight = Utils.findRequiredView(view, R.id.dialog_common_btnRight, "field 'dialog_common_btnRight' and method 'onClick'");
        target.dialog_common_btnRight = Utils.castView(btnRight, R.id.dialog_common_btnRight, "field 'dialog_common_btnRight'", TextView.class);
        rightClickView = btnRight;
        btnRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // This container receives the caller's content view, and it is required like the others.
        target.addView = Utils.findRequiredViewAsType(view, R.id.addView, "field 'addView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommBtnLeftAndRightViewDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.titleTv = null;
            target.dialog_common_btnLeft = null;
            target.dialog_common_btnRight = null;
            target.addView = null;
            // Listeners are removed through the kept view references because the dialog's fields
            // were already nulled above.
            this.leftClickView.setOnClickListener((View.OnClickListener) null);
            this.leftClickView = null;
            this.rightClickView.setOnClickListener((View.OnClickListener) null);
            this.rightClickView = null;
        }
    }
}

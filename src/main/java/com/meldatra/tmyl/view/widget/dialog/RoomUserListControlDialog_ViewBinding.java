/*
 * Binds the dialog's view fields to the inflated layout and routes clicks on the cancel, confirm
 * and one-key-invite views to onViewClicked. The constructor must run before any field is read.
 * unbind reverses each step and may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RoomUserListControlDialog_ViewBinding implements Unbinder {
    private RoomUserListControlDialog target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View cancelView;

    private View confirmView;

    private View inviteView;

    public RoomUserListControlDialog_ViewBinding(RoomUserListControlDialog target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from the layout or has another type, so
        // layout and fields must stay in step.
        target.roomUserlistSex = Utils.findRequiredViewAsType(source, R.id.room_userlist_sex, "field 'roomUserlistSex'", TextView.class);
        target.roomUserlistTablayout = Utils.findRequiredViewAsType(source, R.id.room_userlist_tablayout, "field 'roomUserlistTablayout'", SlidingTabLayout2.class);
        target.roomUserlistViewpager = Utils.findRequiredViewAsType(source, R.id.room_userlist_viewpager, "field 'roomUserlistViewpager'", ViewPager2.class);
        View view;
        view = Utils.findRequiredView(source, R.id.room_userlist_cancle, "field 'roomUserlistCancle' and method 'onViewClicked'");
        target.roomUserlistCancle = Utils.castView(view, R.id.room_userlist_cancle, "field 'roomUserlistCancle'", BTextView.class);
        cancelView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.room_userlist_confirm, "field 'roomUserlistConfirm' and method 'onViewClicked'");
        target.roomUserlistConfirm = Utils.castView(view, R.id.room_userlist_confirm, "field 'roomUserlistConfirm'", BTextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        // This view gets only a click handler and no field, but it must still exist in the layout.
        view = Utils.findRequiredView(source, R.id.dialog_a_key_to_invite, "method 'onViewClicked'");
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind throws instead of running again.
        RoomUserListControlDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.roomUserlistSex = null;
        target.roomUserlistTablayout = null;
        target.roomUserlistViewpager = null;
        target.roomUserlistCancle = null;
        target.roomUserlistConfirm = null;

        // Detaching the listeners stops the views from keeping the dialog reachable after the
        // bindings are cleared.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
    }
}

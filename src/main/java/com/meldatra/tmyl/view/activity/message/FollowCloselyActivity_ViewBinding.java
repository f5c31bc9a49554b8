/*
 * Connects a FollowCloselyActivity to its inflated view tree. The constructor looks up four
 * required views by id and stores them in the activity's fields. It also wires the back button to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener; it may
 * run once, and a second call throws.
 */
package com.meldatra.tmyl.view.activity.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout2;
import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout;
import com.meldatra.tmyl.R;

public class FollowCloselyActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind, and unbind uses that null to detect a repeated call.
     */
    private FollowCloselyActivity target;

    /**
     * Kept only so that unbind can remove the click listener it installed.
     */
    private View friendBackView;

    public FollowCloselyActivity_ViewBinding(FollowCloselyActivity target, View source) {
        this.target = target;


        // Butter Knife's required lookup fails when the id is missing or the view has another
        // type, and the quoted text names the field in that error.
        target.friendContentview = Utils.findRequiredViewAsType(source, R.id.friend_contentview, "field 'friendContentview'", RoundKornerLinearLayout.class);


        target.friendTablayout = Utils.findRequiredViewAsType(source, R.id.friend_tablayout, "field 'friendTablayout'", SlidingTabLayout2.class);


        target.friendViewpager = Utils.findRequiredViewAsType(source, R.id.friend_viewpager, "field 'friendViewpager'", ViewPager2.class);


        target.friendActionbar = Utils.findRequiredViewAsType(source, R.id.friend_actionbar, "field 'friendActionbar'", LinearLayout.class);


        friendBackView = Utils.findRequiredView(source, R.id.friend_back, "method 'onViewClicked'");

        // The debouncing listener ignores further clicks that arrive in quick succession, so a
        // double tap calls onViewClicked only once.
        friendBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FollowCloselyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so any later call to unbind hits the check
        // above.
        this.target = null;

        target.friendContentview = null;
        target.friendTablayout = null;
        target.friendViewpager = null;
        target.friendActionbar = null;

        // Removing the listener drops the button's reference back to the activity.
        friendBackView.setOnClickListener(null);
        friendBackView = null;

    }
}

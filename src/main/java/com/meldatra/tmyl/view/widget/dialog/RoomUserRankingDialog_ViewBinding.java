/*
 * Binds the ranking dialog's view fields to its layout and sends clicks on the question button to
 * onClick. unbind nulls the fields and removes the listener. A second call to unbind throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RoomUserRankingDialog_ViewBinding implements Unbinder {
    private RoomUserRankingDialog target;

    private View questionView;

    public RoomUserRankingDialog_ViewBinding(RoomUserRankingDialog target, View source) {
        this.target = target;
        View view;
        // This one lookup supplies both the btnQuestion field and the click handler, so the view
        // is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_question, "field 'btnQuestion' and method 'onClick'");
        target.btnQuestion = Utils.castView(view, R.id.btn_question, "field 'btnQuestion'", ImageView.class);
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // The click view is not passed on, because onClick takes no argument.
                target.onClick();
            }
        });
        // These views have no handlers; each lookup throws if the id is missing or has a different
        // type.
        target.tabRoomRank = Utils.findRequiredViewAsType(source, R.id.tab_room_rank, "field 'tabRoomRank'", SlidingTabLayout2.class);
        target.rankViewpager = Utils.findRequiredViewAsType(source, R.id.rank_viewpager, "field 'rankViewpager'", ViewPager2.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
        target.flCharmRank = Utils.findRequiredViewAsType(source, R.id.fl_charm_rank, "field 'flCharmRank'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // target is cleared before anything else, so a repeated unbind fails fast and does not
        // touch nulled fields.
        RoomUserRankingDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnQuestion = null;
        target.tabRoomRank = null;
        target.rankViewpager = null;
        target.rootView = null;
        target.flCharmRank = null;

        // The question button is the only view that had a listener, so it is the only one detached
        // here.
        questionView.setOnClickListener(null);
        questionView = null;
    }
}

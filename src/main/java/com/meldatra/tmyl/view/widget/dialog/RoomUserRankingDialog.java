/*
 * Shows a bottom dialog that fills the width and takes four fifths of the screen height, with two
 * ranking pages in a ViewPager2 driven by a sliding tab bar. BaseDialog gets the layout, gravity
 * and size from the overrides here. The pager is built once the view exists. A scroll callback
 * fades the charm-rank frame in as the pager moves from the first page to the second. The question
 * button opens a help dialog about the ranking rules.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.DensityUtil;
import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.fragment.roomrank.RoomCharmRankFragment;
import com.meldatra.tmyl.view.fragment.roomrank.RoomPrideRankFragment;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class RoomUserRankingDialog extends BaseDialog {

    @BindView(R.id.btn_question)
    ImageView btnQuestion;
    @BindView(R.id.tab_room_rank)
    SlidingTabLayout2 tabRoomRank;
    @BindView(R.id.rank_viewpager)
    ViewPager2 rankViewpager;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    @BindView(R.id.fl_charm_rank)
    FrameLayout flCharmRank;

    /**
     * With no ids here, the binding class attaches this method to btn_question.
     */
    @SingleClick
    @OnClick
    public void onClick() {
        showRankRules();
    }

    private void showRankRules() {
        // The help dialog uses the child fragment manager, so it belongs to this dialog.
        UiHelper.getDialogManager().showRoomRankHelp(getChildFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_user_ranking;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        // The division happens first in integers, so the remainder is dropped; for example, a
        // 2342px screen gives 468 * 4 = 1872px.
        return (DensityUtil.getScreenHeight(getActivity()) / 5) * 4;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        // Title order must match the fragment order below, because the tab bar pairs them by
        // position.
        List<String> titles = new ArrayList<>();
        titles.add("房间荣耀榜");
        titles.add("房间魅力榜");


        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RoomPrideRankFragment());
        fragments.add(new RoomCharmRankFragment());

        FragmentCollectionAdapter adapter = new FragmentCollectionAdapter(this, fragments);
        // Swiping is turned off, so pages change only through the tab bar.
        rankViewpager.setUserInputEnabled(false);
        // The limit equals the page count, so both pages stay alive and keep their state.
        rankViewpager.setOffscreenPageLimit(adapter.getItemCount());
        rankViewpager.setAdapter(adapter);

        rankViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While leaving page 0 the offset goes from 0 to 1, so the frame fades in; halfway
                // gives alpha 0.5, and settled on page 0 gives 0, which hides it.
                if (position == 0) {
                    flCharmRank.setAlpha(positionOffset);
                } else {
                    flCharmRank.setAlpha(1);
                }
            }
        });

        tabRoomRank.setViewPager(rankViewpager, titles);
    }

}

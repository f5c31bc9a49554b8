/*
 * Shows the room charm ranking as two swipeable pages, a daily board and a weekly board, under a
 * sliding tab strip. initViewPager runs from onViewCreated. It pairs each tab title with a
 * RoomCharmRankSubFragment by list index and hands the pages to the pager before attaching the
 * tabs.
 */
package com.meldatra.tmyl.view.fragment.roomrank;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.comm.lib.view.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间魅力排行
 */
public class RoomCharmRankFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout2 tabLayout;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;

    @Override
    public void onViewCreated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        // Titles and fragments are matched by index, so index 0 must stay the daily board and
        // index 1 the weekly one. Reordering one list without the other mislabels the tabs.
        List<String> titles = new ArrayList<>();
        titles.add("日榜");
        titles.add("周榜");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RoomCharmRankSubFragment.newInstance(RankType.DAY));
        fragments.add(RoomCharmRankSubFragment.newInstance(RankType.WEEK));

        // Passing this fragment makes the pages its child fragments, tied to its lifecycle.
        FragmentCollectionAdapter adapter = new FragmentCollectionAdapter(this, fragments);
        vpContent.setUserInputEnabled(true);
        // The offscreen limit equals the page count, 2, so both boards stay alive and switching
        // tabs does not rebuild or reload them.
        vpContent.setOffscreenPageLimit(adapter.getItemCount());
        vpContent.setAdapter(adapter);
        // The tabs are attached after the adapter is set, because the tab strip reads its pages
        // from the pager.
        tabLayout.setViewPager(vpContent, titles);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_charm_rank;
    }
}

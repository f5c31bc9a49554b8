/*
 * Hosts two swipeable pages of the room pride ranking, one RoomPrideRankSubFragment for
 * RankType.DAY and one for RankType.WEEK, with a tab strip above them built from the title list.
 */
package com.meldatra.tmyl.view.fragment.roomrank;

import android.os.Bundle;
import android.view.View;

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

public class RoomPrideRankFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout2 tabLayout;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_pride_rank;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        // Titles pair with fragments by index, so the first title labels the DAY page and the
        // second labels the WEEK page. Both lists must keep the same length and order.
        List<String> list = new ArrayList<>();
        list.add("日榜");
        list.add("周榜");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RoomPrideRankSubFragment.newInstance(RankType.DAY));
        fragments.add(RoomPrideRankSubFragment.newInstance(RankType.WEEK));
        FragmentCollectionAdapter tabAdapter = new FragmentCollectionAdapter(this, fragments);
        vpContent.setUserInputEnabled(true);
        // Setting the limit to the page count, two here, keeps the other page created, so
        // switching tabs keeps each page's loaded ranks.
        vpContent.setOffscreenPageLimit(tabAdapter.getItemCount());
        vpContent.setAdapter(tabAdapter);
        // Called last, once the pager has its adapter. It builds the tabs from the titles.
        tabLayout.setViewPager(vpContent, list);
    }
}

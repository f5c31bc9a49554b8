/*
 * Shows a ranking screen with three tabs, each a RoomTotalRankFragment built for one RangeType
 * (EXPEND, INCOME, ROOM). initView sets up the status bar first and then builds the pager. The tab
 * titles, the fragment list and the header background switch all use the same index order, 0 to 2,
 * so tab, page and header image stay in step only while all three agree.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.comm.lib.view.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.fragment.roomrank.RoomTotalRankFragment;

import java.util.ArrayList;
import java.util.List;

public class VoiceRoomRankActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout2 tabLayout;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.fl_top_bg)
    FrameLayout flTopBg;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    @BindView(R.id.fl_title_bar)
    FrameLayout flTitleBar;

    @OnClick(R.id.btn_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_room_rank;
    }

    @Override
    public void initView(Bundle bundle) {
        // Places flTitleBar under a status bar with light icons, with ImmersionBar offsetting the
        // title bar so its content clears the status bar.
        ImmersionBar.with(this)
                .titleBar(flTitleBar)
                .statusBarDarkFont(false)
                .init();

        initViewPager();
    }

    private void initViewPager() {
        // Titles are matched to fragments by position, so a new tab needs a title, a fragment and
        // a switch case at the same index.
        List<String> tabs = new ArrayList<>();
        tabs.add("豪气榜");
        tabs.add("魅力榜");
        tabs.add("房间榜");
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(RoomTotalRankFragment.newInstance(RangeType.EXPEND));
        fragments.add(RoomTotalRankFragment.newInstance(RangeType.INCOME));
        fragments.add(RoomTotalRankFragment.newInstance(RangeType.ROOM));

        FragmentCollectionAdapter fragmentTabAdapter = new FragmentCollectionAdapter(this, fragments);
        // Swiping is turned off, so pages change only through the tab strip. The offscreen limit
        // equals the page count (3), which keeps every ranking page alive while the user switches
        // tabs.
        vpContent.setUserInputEnabled(false);
        vpContent.setOffscreenPageLimit(fragmentTabAdapter.getItemCount());
        vpContent.setAdapter(fragmentTabAdapter);

        // Swap the header background to match the selected ranking tab
        vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // For example, selecting position 1 shows the charm background. Any position past
                // 2 falls to default and keeps the current image.
                switch (position) {
                    case 0:
                        flTopBg.setBackgroundResource(R.drawable.bg_voice_room_rank_pride);
                        break;
                    case 1:
                        flTopBg.setBackgroundResource(R.drawable.bg_voice_room_rank_charm);
                        break;
                    case 2:
                        flTopBg.setBackgroundResource(R.drawable.bg_voice_room_rank_room);
                        break;
                    default:
                        break;
                }
            }
        });
        // Called once the adapter is in place, and the title list must hold one entry per page.
        tabLayout.setViewPager(vpContent, tabs);
    }
}

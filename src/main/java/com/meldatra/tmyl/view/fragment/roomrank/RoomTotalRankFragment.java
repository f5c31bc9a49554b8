/*
 * Hosts a daily and a weekly tab for one ranking category picked by the RangeType argument, and
 * opens the rules dialog for that category. rangeType is read in onViewCreated before lazyInit
 * builds the pages from it. Each category maps to its own page fragment class, each created with
 * RankType.DAY and RankType.WEEK.
 */
package com.meldatra.tmyl.view.fragment.roomrank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoomTotalRankFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout2 tabLayout;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    @BindView(R.id.btn_rank_rule)
    TextView btnRankRule;

    /**
     * Chooses both the set of pages and the rules shown by the dialog.
     */
    private RangeType rangeType;

    public static RoomTotalRankFragment newInstance(RangeType rangeType){
        Bundle bundle = new Bundle();
        bundle.putSerializable("type",rangeType);
        RoomTotalRankFragment fragment = new RoomTotalRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_total_rank;
    }

    /**
     * Wired to the button by RoomTotalRankFragment_ViewBinding.
     */
    @OnClick({R.id.btn_rank_rule})
    public void onClick(){
        UiHelper.get().showRankRuleDialog(getChildFragmentManager(),rangeType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rangeType = (RangeType) getArguments().getSerializable("type");
    }

    @Override
    public void lazyInit() {
        super.lazyInit();

        initViewPager();
    }

    /**
     * Each case adds titles and fragments in the same order, so tab index i shows page i. A
     * RangeType with no matching case leaves both lists empty and the pager without pages.
     */
    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        switch (rangeType){
            case ROOM:
                titles.add("房间日榜");
                titles.add("房间周榜");
                fragments.add(RoomTotalRankRoomFragment.newInstance(RankType.DAY));
                fragments.add(RoomTotalRankRoomFragment.newInstance(RankType.WEEK));
                break;
            case INCOME:
                titles.add("魅力日榜");
                titles.add("魅力周榜");
                fragments.add(RoomCharmTotalRankFragment.newInstance(RankType.DAY));
                fragments.add(RoomCharmTotalRankFragment.newInstance(RankType.WEEK));
                break;
            case EXPEND:
                titles.add("豪气日榜");
                titles.add("豪气周榜");
                fragments.add(RoomPrideTotalRankFragment.newInstance(RankType.DAY));
                fragments.add(RoomPrideTotalRankFragment.newInstance(RankType.WEEK));
                break;
        }

        FragmentCollectionAdapter adapter = new FragmentCollectionAdapter(getActivity(), fragments);
        vpContent.setUserInputEnabled(true);
        // With the limit equal to the page count, which is two here, both pages stay alive rather
        // than being rebuilt when the user swipes between them.
        vpContent.setOffscreenPageLimit(adapter.getItemCount());
        vpContent.setAdapter(adapter);
        // Linked after the adapter is set. The titles list must be the same size as the fragments
        // list.
        tabLayout.setViewPager(vpContent, titles);
    }
}

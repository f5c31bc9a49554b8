/*
 * Builds one AnchorRinkingSubFragment per RankType constant and pages them in a ViewPager2. The
 * tab strip follows the pages through TabLayoutMediator. Each tab takes its title from the same
 * position in R.array.ranking_tabs, so page order, tab order and title order all follow RankType's
 * declaration order.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.comm.lib.view.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.fragment.AnchorRinkingSubFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor rankings: one page per ranking period (day, week, month, all), under a tab strip
 * whose titles are R.array.ranking_tabs in RankType order.
 */
public class RankingActivity extends BaseActivity {
    @BindView(R.id.ranking_tabs)
    TabLayout rankingTabs;
    @BindView(R.id.ranking_viewpager)
    ViewPager2 rankingViewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_ranking);
        List<Fragment> fragments = new ArrayList<>();
        for (RankType type : RankType.values()) {
            AnchorRinkingSubFragment fragment = new AnchorRinkingSubFragment();
            Bundle arguments = new Bundle();
            // The sub-fragment receives the constant's name under "type", so renaming a RankType
            // constant changes the string it gets.
            arguments.putString("type", type.name());
            fragment.setArguments(arguments);
            fragments.add(fragment);
        }
        String[] titles = getResources().getStringArray(R.array.ranking_tabs);
        // The adapter is set before the mediator's attach(), because TabLayoutMediator requires
        // the pager to have an adapter when it attaches.
        rankingViewpager.setAdapter(new FragmentCollectionAdapter(this, fragments));
        // A position beyond the titles array gets a null text instead of an index error: with five
        // types and four titles, the fifth tab is blank.
        new TabLayoutMediator(rankingTabs, rankingViewpager, (tab, position) -> tab.setText(position < titles.length ? titles[position] : null)).attach();
    }
}

/*
 * Builds a tabbed pager with one PropsMallListFragment per PropType, labels the tabs from a string
 * array, and jumps to the page of the kind passed to start(). start() stores the PropType in the
 * "propType" extra, and initView reads it back only after the adapter and mediator are attached,
 * so the page it selects already exists.
 */
package com.meldatra.tmyl.view.activity.props;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.comm.lib.view.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PropType;
import com.meldatra.tmyl.view.adapter.FragmentCollectionAdapter;
import com.meldatra.tmyl.view.fragment.props.PropsMallListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The props mall: one page of props per kind (titles R.array.props_mall_tabs in PropType order),
 * opened at the kind of the "propType" extra.
 */
public class PropsMallActivity extends BaseActivity {
    @BindView(R.id.propsmall_tabs)
    TabLayout propsmallTabs;
    @BindView(R.id.propsmall_viewpager)
    ViewPager2 propsmallViewpager;

    /**
     * The enum goes in as a Serializable extra; passing null leaves the pager on its first page.
     */
    public static void start(Context context, PropType propType) {
        Intent intent = new Intent(context, PropsMallActivity.class);
        intent.putExtra("propType", propType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_props_mall;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.title_props_mall);
        List<Fragment> fragments = new ArrayList<>();
        // Pages follow PropType.values() order, so a page's position equals its type's ordinal,
        // which the setCurrentItem call below relies on.
        for (PropType type : PropType.values()) {
            fragments.add(PropsMallListFragment.newInstance(type));
        }
        String[] titles = getResources().getStringArray(R.array.props_mall_tabs);
        propsmallViewpager.setAdapter(new FragmentCollectionAdapter(this, fragments));
        // A title array shorter than the enum leaves the extra tabs blank: with 3 titles and 4
        // types, position 3 gets null text.
        new TabLayoutMediator(propsmallTabs, propsmallViewpager, (tab, position) -> tab.setText(position < titles.length ? titles[position] : null)).attach();
        PropType propType = (PropType) getIntent().getSerializableExtra("propType");
        if (propType != null) {
            // No animation, so the screen opens directly on the chosen kind.
            propsmallViewpager.setCurrentItem(propType.ordinal(), false);
        }
    }
}

/*
 * Builds the message tab each time its view is created. createSubFragments gives the pages, a
 * FragmentPagerAdapter on the child fragment manager serves them, and the tab strip takes its tabs
 * from that adapter. Titles are matched to pages by position.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.comm.lib.view.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.SessionTag;
import com.meldatra.tmyl.view.fragment.user.VoiceFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

/**
 * Message tab: a tab strip over a pager of the message sub-pages; the version skins give their own
 * layout and sub-pages (createSubFragments). The tab titles are R.array.message_tabs, in page order.
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.message_tabs)
    TabLayout messageTabs;
    @BindView(R.id.message_viewpager)
    ViewPager messageViewpager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final List<Fragment> subFragments = createSubFragments();
        final String[] titles = getResources().getStringArray(R.array.message_tabs);
        // With the limit equal to the page count, every page stays created while this tab is shown
        // instead of being dropped when it is far from the current one.
        messageViewpager.setOffscreenPageLimit(subFragments.size());
        // Only the page on screen is resumed and the others stop at started. A page that reloads
        // in onResume, such as VoiceFragment, therefore reloads each time its tab is selected.
        messageViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Called only for pages the child fragment manager does not already hold. After a
                // restore, the restored fragments are shown rather than these new instances.
                return subFragments.get(position);
            }

            @Override
            public int getCount() {
                return subFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // A page with no title at its index gets a tab with no text.
                return position < titles.length ? titles[position] : null;
            }
        });
        messageTabs.setupWithViewPager(messageViewpager);
    }

    /** The sub-pages, in tab order: the conversations, the conversations with friends, the call records. */
    protected List<Fragment> createSubFragments() {
        SessionListFragment friends = new SessionListFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("tag", SessionTag.FRIEND);
        friends.setArguments(arguments);
        // Returned as a new ArrayList, which a subclass that calls super can change.
        return new ArrayList<>(Arrays.asList(new MessageRCFragment(), friends, new VoiceFragment()));
    }
}

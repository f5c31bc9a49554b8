/*
 * Builds ViewPager2 tab pages from an array of MainTabFragment entries, each giving a fragment
 * class and an id. Pages are created by reflection. getItemId and containsItem identify pages by
 * tab id rather than by position, so FragmentStateAdapter can match existing fragments to tabs
 * when setTabs swaps the array.
 */
package com.meldatra.tmyl.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.meldatra.tmyl.bean.emums.MainTabFragment;

public class MainTabAdapter extends FragmentStateAdapter {
    private MainTabFragment[] tabs;

    public MainTabAdapter(FragmentActivity fragmentActivity, MainTabFragment[] mainTabFragmentArr) {
        super(fragmentActivity);
        this.tabs = mainTabFragmentArr;
    }

    public void setTabs(MainTabFragment[] mainTabFragmentArr) {
        this.tabs = mainTabFragmentArr;
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int i) {
        try {
            // Each call creates a new instance through the no-argument constructor. A reflection
            // failure is logged and returns null.
            return (Fragment) this.tabs[i].getCls().newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (InstantiationException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return this.tabs.length;
    }

    @Override
    public long getItemId(int i) {
        // Must agree with containsItem: any id returned here is found there for as long as its tab
        // stays in the array.
        return this.tabs[i].getId();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (MainTabFragment tab : this.tabs) {
            if (tab.getId() == itemId) {
                return true;
            }
        }
        return false;
    }
}

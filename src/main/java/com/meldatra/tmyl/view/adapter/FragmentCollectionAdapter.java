/*
 * Supplies ViewPager2 pages from one of two sources chosen by the constructor. One is an array of
 * fragment classes, with a fresh instance created for each position; the other is a prebuilt
 * fragment list whose entries are handed back by position. The class array wins when both are set,
 * and getItemCount counts whichever source createFragment reads.
 */
package com.meldatra.tmyl.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.weikaiyun.fragmentation.SupportFragment;

import java.util.List;

public class FragmentCollectionAdapter extends FragmentStateAdapter {
    /**
     * Classes are instantiated through their no-argument constructor, and each must be a
     * SupportFragment or the cast fails.
     */
    protected Class[] fragmentClasses;
    protected List<Fragment> fragments;

    /**
     * Sets neither source, so a subclass must supply the pages itself, as WalletDetailAdapter does
     * by overriding createFragment and getItemCount.
     */
    public FragmentCollectionAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public FragmentCollectionAdapter(FragmentActivity fragmentActivity, Class[] fragmentClasses) {
        super(fragmentActivity);
        this.fragmentClasses = fragmentClasses;
    }

    public FragmentCollectionAdapter(FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragments = fragmentList;
    }

    public FragmentCollectionAdapter(Fragment fragment, List<Fragment> fragmentList) {
        super(fragment);
        this.fragments = fragmentList;
    }

    @Override
    public Fragment createFragment(int position) {
        try {
            Class[] clsArr = this.fragmentClasses;
            if (clsArr != null) {
                return (SupportFragment) clsArr[position].newInstance();
            }
            List<Fragment> list = this.fragments;
            if (list != null) {
                return list.get(position);
            }
            return null;
        } catch (InstantiationException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    @Override
    public int getItemCount() {
        Class[] clsArr = this.fragmentClasses;
        return clsArr == null ? this.fragments.size() : clsArr.length;
    }
}

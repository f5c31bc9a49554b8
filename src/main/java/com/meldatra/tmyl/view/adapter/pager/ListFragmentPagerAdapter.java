/*
 * FragmentPagerAdapter version of FragmentCollectionAdapter. getItem creates pages from a class
 * array or takes them from a fragment list, preferring the classes when set, and getCount sizes
 * the pager by the same source. The only constructor sets the list, so the class path is reached
 * only when a subclass fills fragmentClasses.
 */
package com.meldatra.tmyl.view.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weikaiyun.fragmentation.SupportFragment;

import java.util.List;

public class ListFragmentPagerAdapter extends FragmentPagerAdapter {
    protected Class[] fragmentClasses;
    protected List<Fragment> fragments;

    public ListFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager);
        this.fragments = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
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
    public int getCount() {
        Class[] clsArr = this.fragmentClasses;
        return clsArr == null ? this.fragments.size() : clsArr.length;
    }
}

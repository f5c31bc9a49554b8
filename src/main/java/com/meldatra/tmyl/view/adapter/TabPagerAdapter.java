/*
 * Backs a ViewPager with fragments built by reflection from the given classes. getItem creates a
 * new instance of the class at the requested position, and getCount is the number of classes.
 * getPageTitle reads the titles array only when it has an entry for that position.
 */
package com.meldatra.tmyl.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of a ViewPager made from fragment classes, one new fragment per page, with the tab titles
 * given (none when no titles are given).
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final Class[] fragmentClasses;
    private final String[] titles;

    public TabPagerAdapter(FragmentManager fragmentManager, Class[] fragmentClasses) {
        this(fragmentManager, fragmentClasses, null);
    }

    public TabPagerAdapter(FragmentManager fragmentManager, Class[] fragmentClasses, String[] titles) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // pages stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentClasses = fragmentClasses;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        try {
            // Each class needs a public no-argument constructor. Otherwise newInstance fails and
            // the error is rethrown as IllegalStateException.
            return (Fragment) fragmentClasses[position].newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getCount() {
        return fragmentClasses.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, with three classes and two titles, position 2 gets a null title.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}

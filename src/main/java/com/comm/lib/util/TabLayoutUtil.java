package com.comm.lib.util;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab layout styling.
 */
public final class TabLayoutUtil {

    private TabLayoutUtil() {
    }

    /** The indicator spans a tab's text, not the whole tab. */
    public static void adjustIndicator(TabLayout tabLayout) {
        // Set on the layout, so it applies to all of its tabs.
        tabLayout.setTabIndicatorFullWidth(false);
    }
}

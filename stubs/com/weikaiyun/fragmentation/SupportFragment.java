// Stand-in for SFragmentation's SupportFragment: a Fragment that runs lazyInit() the first time it is shown and reports onVisible()/onInvisible() as it is resumed, paused, shown or hidden.
package com.weikaiyun.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {

    private boolean initialized;
    private boolean visible;

    /** Runs once, the first time the fragment becomes visible. */
    public void lazyInit() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    private void dispatchVisible(boolean show) {
        if (show == visible) {
            return;
        }
        visible = show;
        if (show) {
            if (!initialized) {
                initialized = true;
                lazyInit();
            }
            onVisible();
        } else {
            onInvisible();
        }
    }
}

/*
 * Wires a recommended-music fragment's views into its fields and clears them again. The
 * constructor looks up the list and the refresh layout by id and casts them, failing if either is
 * absent. unbind may run once after that and nulls both fields along with the held target.
 */
package com.meldatra.tmyl.view.fragment.musics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class RecommendMusicFragment_ViewBinding implements Unbinder {
    private RecommendMusicFragment target;

    public RecommendMusicFragment_ViewBinding(RecommendMusicFragment recommendMusicFragment, View view) {
        this.target = recommendMusicFragment;
        recommendMusicFragment.rcvData = Utils.findRequiredViewAsType(view, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
        recommendMusicFragment.refreshData = Utils.findRequiredViewAsType(view, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        RecommendMusicFragment recommendMusicFragment = this.target;
        if (recommendMusicFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled first, so a repeated unbind hits the exception above instead of
        // silently succeeding.
        this.target = null;
        recommendMusicFragment.rcvData = null;
        recommendMusicFragment.refreshData = null;
    }
}

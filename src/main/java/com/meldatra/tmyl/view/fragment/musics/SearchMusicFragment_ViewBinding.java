/*
 * Connects a search fragment's layout to its fields and its cancel click. The constructor finds
 * the cancel button, search box, list and refresh layout by id, failing if any is missing or of
 * another type. It routes cancel taps into onClick. unbind may run once afterwards; it clears the
 * fields and removes that click listener.
 */
package com.meldatra.tmyl.view.fragment.musics;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class SearchMusicFragment_ViewBinding implements Unbinder {
    private SearchMusicFragment target;
    /**
     * Kept so unbind can detach the click listener set on it.
     */
    private View cancelButtonView;

    public SearchMusicFragment_ViewBinding(final SearchMusicFragment searchMusicFragment, View view) {
        this.target = searchMusicFragment;
        View cancelButtonView2 = Utils.findRequiredView(view, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        searchMusicFragment.btnCancel = Utils.castView(cancelButtonView2, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        this.cancelButtonView = cancelButtonView2;
        // ButterKnife's debouncing listener filters rapid repeat taps before doClick, so onClick
        // sits behind this filter as well as its own throttle.
        cancelButtonView2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                searchMusicFragment.onClick();
            }
        });
        searchMusicFragment.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        searchMusicFragment.rcvData = Utils.findRequiredViewAsType(view, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
        searchMusicFragment.refreshData = Utils.findRequiredViewAsType(view, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SearchMusicFragment searchMusicFragment = this.target;
        if (searchMusicFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled first, so a repeated unbind throws instead of touching the fields
        // again.
        this.target = null;
        searchMusicFragment.btnCancel = null;
        searchMusicFragment.etSearch = null;
        searchMusicFragment.rcvData = null;
        searchMusicFragment.refreshData = null;
        // Clearing the listener drops its reference to the fragment held by the anonymous class.
        this.cancelButtonView.setOnClickListener(null);
        this.cancelButtonView = null;
    }
}

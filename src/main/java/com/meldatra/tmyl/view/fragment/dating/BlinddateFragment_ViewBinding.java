/*
 * Wires BlinddateFragment to its layout. It fills the tab strip, pager and button fields and sends
 * clicks on both the button and a separate search view to onViewClicked. unbind clears those
 * fields and listeners and may run only once.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout2;
import com.meldatra.tmyl.R;

public class BlinddateFragment_ViewBinding implements Unbinder {
    private BlinddateFragment target;
    private View viewBlinddateBt;
    /**
     * The search view has no field on the fragment; it is held only so unbind can detach its
     * listener.
     */
    private View viewSearch;

    public BlinddateFragment_ViewBinding(BlinddateFragment blinddateFragment, View view) {
        this.target = blinddateFragment;
        blinddateFragment.blinddateTablayout = Utils.findRequiredViewAsType(view, R.id.blinddate_tablayout, "field 'blinddateTablayout'", SlidingTabLayout2.class);
        View buttonView = Utils.findRequiredView(view, R.id.blinddate_bt, "field 'blinddateBt' and method 'onViewClicked'");
        blinddateFragment.blinddateBt = Utils.castView(buttonView, R.id.blinddate_bt, "field 'blinddateBt'", TextView.class);
        this.viewBlinddateBt = buttonView;
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                blinddateFragment.onViewClicked(view2);
            }
        });
        blinddateFragment.blinddateViewpager = Utils.findRequiredViewAsType(view, R.id.blinddate_viewpager, "field 'blinddateViewpager'", ViewPager2.class);
        // Search clicks also reach onViewClicked and pass the same single-click filter.
        // onBlindDateClick acts only on blinddate_bt, so this id leads to no action there.
        View searchView = Utils.findRequiredView(view, R.id.search, "method 'onViewClicked'");
        this.viewSearch = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                blinddateFragment.onViewClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BlinddateFragment blinddateFragment = this.target;
        // A second unbind throws because target is already null.
        if (blinddateFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        blinddateFragment.blinddateTablayout = null;
        blinddateFragment.blinddateBt = null;
        blinddateFragment.blinddateViewpager = null;
        // Removing the listeners drops the references the anonymous listeners hold to the
        // fragment.
        this.viewBlinddateBt.setOnClickListener(null);
        this.viewBlinddateBt = null;
        this.viewSearch.setOnClickListener(null);
        this.viewSearch = null;
    }
}

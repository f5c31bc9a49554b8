/*
 * Connects AristocraticFragment's annotated fields and click handler to views in its inflated
 * layout. The constructor looks up each view by id and assigns it to the matching field on the
 * fragment, failing if any is missing or of the wrong type. It also routes clicks on the
 * open-or-renew button to onViewClicked. unbind reverses this by nulling the fields and detaching
 * the listener, and may run only once.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

public class AristocraticFragment_ViewBinding implements Unbinder {
    private AristocraticFragment target;
    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View viewContinueToIve;

    public AristocraticFragment_ViewBinding(final AristocraticFragment target, View source) {
        this.target = target;
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", BTextView.class);
        target.temporarilyInactive = Utils.findRequiredViewAsType(source, R.id.temporarily_inactive, "field 'temporarilyInactive'", TextView.class);
        target.gradRecycler = Utils.findRequiredViewAsType(source, R.id.gradRecycler, "field 'gradRecycler'", RecyclerView.class);
        // This view serves both a field and a click method, so it is looked up once and cast
        // separately.
        View view = Utils.findRequiredView(source, R.id.continue_to_ive, "field 'continueToIve' and method 'onViewClicked'");
        target.continueToIve = Utils.castView(view, R.id.continue_to_ive, "field 'continueToIve'", TextView.class);
        viewContinueToIve = view;
        // The debouncing listener drops clicks that come too quickly after a previous one, so a
        // quick double tap opens one pay dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.productRecycler = Utils.findRequiredViewAsType(source, R.id.productRecycler, "field 'productRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AristocraticFragment target = this.target;
        // A second unbind fails here, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.img = null;
        target.title = null;
        target.temporarilyInactive = null;
        target.gradRecycler = null;
        target.continueToIve = null;
        target.productRecycler = null;
        // Removing the listener stops the view from calling back into the fragment after the
        // bindings are cleared.
        viewContinueToIve.setOnClickListener(null);
        viewContinueToIve = null;
    }
}

/*
 * Binds the button, list, refresh layout and title layout of V6BlinddateFragment by id into its
 * fields, and routes button clicks to onViewClicked. unbind reverses this, and each binding object
 * can be unbound only once.
 */
package com.meldatra.tmyl.view6.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

public class V6BlinddateFragment_ViewBinding implements Unbinder {
    private V6BlinddateFragment target;

    /**
     * Kept so unbind can detach the click listener after the fragment's field has been cleared.
     */
    private View blinddateBtnView;

    public V6BlinddateFragment_ViewBinding(final V6BlinddateFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.blinddate_btn, "field 'blinddateBtn' and method 'onViewClicked'");
        target.blinddateBtn = Utils.castView(view, R.id.blinddate_btn, "field 'blinddateBtn'", BTextView.class);
        blinddateBtnView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // one tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.blinddateRecyclerview = Utils.findRequiredViewAsType(source, R.id.blinddate_recyclerview, "field 'blinddateRecyclerview'", RecyclerView.class);
        target.blinddateRefresh = Utils.findRequiredViewAsType(source, R.id.blinddate_refresh, "field 'blinddateRefresh'", SmartRefreshLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        V6BlinddateFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.blinddateBtn = null;
        target.blinddateRecyclerview = null;
        target.blinddateRefresh = null;
        target.titleLayout = null;

        blinddateBtnView.setOnClickListener(null);
        blinddateBtnView = null;
    }
}

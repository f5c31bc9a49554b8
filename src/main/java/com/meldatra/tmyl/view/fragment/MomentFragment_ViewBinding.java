/*
 * Binds the moment screen's views from an inflated layout onto the fields of a MomentFragment, and
 * sends taps on the back, filter and camera views to the fragment's single onClick method. The
 * constructor looks up each required id, casts it to its expected type and stores it on the
 * fragment. It also keeps its own reference to each clickable view so that unbind can detach those
 * listeners after the fragment fields are cleared. unbind may run only once, because a second call
 * finds target already null and throws.
 */
package com.meldatra.tmyl.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.LocationDeniedView;

public class MomentFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound until unbind; null afterwards, which is how a repeated unbind
     * is detected.
     */
    private MomentFragment target;
    /**
     * Kept here, apart from the fragment field, so unbind can still remove the click listener
     * after the fragment field has been set to null.
     */
    private View momentBackView;
    private View momentFilterView;
    private View momentCameraView;

    public MomentFragment_ViewBinding(final MomentFragment momentFragment, View view) {
        this.target = momentFragment;
        momentFragment.momentActionbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.moment_actionbar, "field 'momentActionbar'", RelativeLayout.class);
        // The description string names both the field and the click method; the library puts it in
        // the error it raises when the id is missing from the layout.
        View backView = butterknife.internal.Utils.findRequiredView(view, R.id.moment_back, "field 'momentBack' and method 'onClick'");
        momentFragment.momentBack = butterknife.internal.Utils.castView(backView, R.id.moment_back, "field 'momentBack'", ImageView.class);
        momentBackView = backView;
        // A debouncing listener is used so that rapid repeated taps on the same view do not call
        // onClick several times in a row.
        backView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                momentFragment.onClick(view);
            }
        });
        View filterView = butterknife.internal.Utils.findRequiredView(view, R.id.moment_filter, "field 'momentFilter' and method 'onClick'");
        momentFragment.momentFilter = butterknife.internal.Utils.castView(filterView, R.id.moment_filter, "field 'momentFilter'", ImageView.class);
        momentFilterView = filterView;
        filterView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                momentFragment.onClick(view);
            }
        });
        View cameraView = butterknife.internal.Utils.findRequiredView(view, R.id.moment_camera, "field 'momentCamera' and method 'onClick'");
        momentFragment.momentCamera = butterknife.internal.Utils.castView(cameraView, R.id.moment_camera, "field 'momentCamera'", TextView.class);
        momentCameraView = cameraView;
        cameraView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                momentFragment.onClick(view);
            }
        });
        // The next three views get no listeners, so no separate references are kept for them.
        momentFragment.momentRefresh = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.moment_refresh, "field 'momentRefresh'", SmartRefreshLayout.class);
        momentFragment.momentRecyclerview = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.moment_recyclerview, "field 'momentRecyclerview'", RecyclerView.class);
        momentFragment.momentLocationdenied = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.moment_locationdenied, "field 'momentLocationdenied'", LocationDeniedView.class);
    }

    @Override
    public void unbind() {
        MomentFragment momentFragment = this.target;
        if (momentFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later unbind call fails at the check above
        // instead of clearing things twice.
        this.target = null;
        momentFragment.momentActionbar = null;
        momentFragment.momentBack = null;
        momentFragment.momentFilter = null;
        momentFragment.momentCamera = null;
        momentFragment.momentRefresh = null;
        momentFragment.momentRecyclerview = null;
        momentFragment.momentLocationdenied = null;
        // Listeners are detached through the kept references because the fragment's own fields
        // were nulled just above.
        this.momentBackView.setOnClickListener(null);
        this.momentBackView = null;
        this.momentFilterView.setOnClickListener(null);
        this.momentFilterView = null;
        this.momentCameraView.setOnClickListener(null);
        this.momentCameraView = null;
    }
}

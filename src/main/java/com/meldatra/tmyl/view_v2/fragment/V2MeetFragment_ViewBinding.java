/*
 * Connects the Meet fragment's annotated fields to views in the inflated layout and routes clicks
 * on the retry container to onViewClicked. The constructor looks up every view by id and fails at
 * once if a required one is missing or of the wrong type. unbind releases those fields and the
 * click listener, and a second call throws.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class V2MeetFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null value marks the bindings as already released.
     */
    private V2MeetFragment target;
    /**
     * Kept separately so unbind can remove the click listener after the fragment's own field has
     * been nulled.
     */
    private View containerRetryClickView;

    public V2MeetFragment_ViewBinding(V2MeetFragment v2MeetFragment, View view) {
        this.target = v2MeetFragment;
        v2MeetFragment.meetTxtFailLoad = Utils.findRequiredViewAsType(view, R.id.meet_txt_fail_load, "field 'meetTxtFailLoad'", TextView.class);
        v2MeetFragment.meetTxtActionRetry = Utils.findRequiredViewAsType(view, R.id.meet_txt_action_retry, "field 'meetTxtActionRetry'", TextView.class);
        // Looked up once and used both as the meetContainerRetry field and as the click target.
        View retryView = Utils.findRequiredView(view, R.id.meet_container_retry, "field 'meetContainerRetry' and method 'onViewClicked'");
        v2MeetFragment.meetContainerRetry = Utils.castView(retryView, R.id.meet_container_retry, "field 'meetContainerRetry'", LinearLayout.class);
        this.containerRetryClickView = retryView;
        // The debouncing listener drops rapid repeat taps, so one burst of taps starts one reload
        // rather than several.
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                v2MeetFragment.onViewClicked();
            }
        });
        v2MeetFragment.meetRecyclerView = Utils.findRequiredViewAsType(view, R.id.meet_recyclerView, "field 'meetRecyclerView'", RecyclerView.class);
        v2MeetFragment.meetCircle1 = Utils.findRequiredView(view, R.id.meet_circle_1, "field 'meetCircle1'");
        v2MeetFragment.meetCircle2 = Utils.findRequiredView(view, R.id.meet_circle_2, "field 'meetCircle2'");
        v2MeetFragment.meetImgAvatar = Utils.findRequiredViewAsType(view, R.id.meet_img_avatar, "field 'meetImgAvatar'", CircleImageView.class);
        v2MeetFragment.containerLoading = Utils.findRequiredViewAsType(view, R.id.container_loading, "field 'containerLoading'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        V2MeetFragment v2MeetFragment = this.target;
        if (v2MeetFragment != null) {
            this.target = null;
            v2MeetFragment.meetTxtFailLoad = null;
            v2MeetFragment.meetTxtActionRetry = null;
            v2MeetFragment.meetContainerRetry = null;
            v2MeetFragment.meetRecyclerView = null;
            v2MeetFragment.meetCircle1 = null;
            v2MeetFragment.meetCircle2 = null;
            v2MeetFragment.meetImgAvatar = null;
            v2MeetFragment.containerLoading = null;
            this.containerRetryClickView.setOnClickListener(null);
            this.containerRetryClickView = null;
            return;
        }
        // Reached only on a second unbind, once target has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

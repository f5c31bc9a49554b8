/*
 * Generated ButterKnife glue for MeetFragment. The constructor finds and casts the list, the retry
 * and loading containers, the avatar and the two circle views into the fragment's fields, and
 * sends clicks on the retry text to onViewClicked. unbind clears those fields and the listener,
 * and it may run only once.
 */
package com.meldatra.tmyl.view.fragment;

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

/**
 * Binds MeetFragment's views and clicks; unbind() undoes it.
 */
public class MeetFragment_ViewBinding implements Unbinder {
  private MeetFragment target;
  private View viewMeetTxtActionRetry;

  public MeetFragment_ViewBinding(final MeetFragment target, View source) {
    this.target = target;
    View view;
    target.meetRecyclerView = Utils.findRequiredViewAsType(source, R.id.meet_recycler_view, "field 'meetRecyclerView'", RecyclerView.class);
    // meet_txt_action_retry is looked up twice: once here as a typed field, and again below to
    // attach its click listener.
    target.meetTxtActionRetry = Utils.findRequiredViewAsType(source, R.id.meet_txt_action_retry, "field 'meetTxtActionRetry'", TextView.class);
    target.meetTxtFailLoad = Utils.findRequiredViewAsType(source, R.id.meet_txt_fail_load, "field 'meetTxtFailLoad'", TextView.class);
    target.meetContainerRetry = Utils.findRequiredViewAsType(source, R.id.meet_container_retry, "field 'meetContainerRetry'", LinearLayout.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", RelativeLayout.class);
    target.meetImgAvatar = Utils.findRequiredViewAsType(source, R.id.meet_img_avatar, "field 'meetImgAvatar'", CircleImageView.class);
    target.meetCircle1 = Utils.findRequiredViewAsType(source, R.id.meet_circle1, "field 'meetCircle1'", View.class);
    target.meetCircle2 = Utils.findRequiredViewAsType(source, R.id.meet_circle2, "field 'meetCircle2'", View.class);
    view = Utils.findRequiredView(source, R.id.meet_txt_action_retry, "method 'onViewClicked'");
    viewMeetTxtActionRetry = view;
    // Quick repeated taps are debounced, so one burst of taps starts only one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeetFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetRecyclerView = null;
    target.meetTxtActionRetry = null;
    target.meetTxtFailLoad = null;
    target.meetContainerRetry = null;
    target.containerLoading = null;
    target.meetImgAvatar = null;
    target.meetCircle1 = null;
    target.meetCircle2 = null;
    // Removing the listener drops the anonymous class's reference to the fragment.
    viewMeetTxtActionRetry.setOnClickListener(null);
    viewMeetTxtActionRetry = null;
  }
}

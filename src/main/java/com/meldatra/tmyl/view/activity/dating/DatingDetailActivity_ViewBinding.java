/*
 * Connects DatingDetailActivity's detail views to the layout and routes clicks on the apply
 * button, the gift button and the head image to the activity's one onClick. Each lookup is a
 * required one, so a missing id or a view of the wrong type throws while binding instead of
 * leaving a null field. unbind nulls every field it set, removes the three click listeners, and
 * may run only once.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds DatingDetailActivity's views and clicks; unbind() undoes it.
 */
public class DatingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity's fields; it is set to null on unbind, which is how
   * a second call is detected.
   */
  private DatingDetailActivity target;
  /**
   * The three clickable views are stored apart from the activity fields, so their listeners can
   * still be removed after target's fields are cleared.
   */
  private View viewDatingdetailDatingApply;
  private View viewDatingdetailGift;
  private View viewDatingdetailHead;

  public DatingDetailActivity_ViewBinding(final DatingDetailActivity target, View source) {
    this.target = target;
    View view;
    // The type argument makes each lookup check and cast the view, so a layout whose
    // datingdetail_rate is not a RatingBar fails here rather than at first use.
    target.datingdetailImg = Utils.findRequiredViewAsType(source, R.id.datingdetail_img, "field 'datingdetailImg'", ImageView.class);
    target.datingdetailNickname = Utils.findRequiredViewAsType(source, R.id.datingdetail_nickname, "field 'datingdetailNickname'", TextView.class);
    target.datingdetailAddDistance = Utils.findRequiredViewAsType(source, R.id.datingdetail_add_distance, "field 'datingdetailAddDistance'", TextView.class);
    target.datingdetailAge = Utils.findRequiredViewAsType(source, R.id.datingdetail_age, "field 'datingdetailAge'", TextView.class);
    target.datingdetailRate = Utils.findRequiredViewAsType(source, R.id.datingdetail_rate, "field 'datingdetailRate'", RatingBar.class);
    target.datingdetailType = Utils.findRequiredViewAsType(source, R.id.datingdetail_type, "field 'datingdetailType'", TextView.class);
    target.datingdetailContent = Utils.findRequiredViewAsType(source, R.id.datingdetail_content, "field 'datingdetailContent'", TextView.class);
    target.datingdetailTime = Utils.findRequiredViewAsType(source, R.id.datingdetail_time, "field 'datingdetailTime'", TextView.class);
    target.datingdetailAddress = Utils.findRequiredViewAsType(source, R.id.datingdetail_address, "field 'datingdetailAddress'", TextView.class);
    target.datingdetailLookcount = Utils.findRequiredViewAsType(source, R.id.datingdetail_lookcount, "field 'datingdetailLookcount'", TextView.class);
    target.datingdetailPublishtime = Utils.findRequiredViewAsType(source, R.id.datingdetail_publishtime, "field 'datingdetailPublishtime'", TextView.class);
    target.datingdetailDatingCount = Utils.findRequiredViewAsType(source, R.id.datingdetail_dating_count, "field 'datingdetailDatingCount'", TextView.class);
    target.datingdetailDatingApplyRecyclerview = Utils.findRequiredViewAsType(source, R.id.datingdetail_dating_apply_recyclerview, "field 'datingdetailDatingApplyRecyclerview'", RecyclerView.class);
    // The apply and gift buttons, and the head image below, are looked up twice: once here as
    // typed fields and again as plain views for their click listeners.
    target.datingdetailDatingApply = Utils.findRequiredViewAsType(source, R.id.datingdetail_dating_apply, "field 'datingdetailDatingApply'", Button.class);
    target.datingdetailGift = Utils.findRequiredViewAsType(source, R.id.datingdetail_gift, "field 'datingdetailGift'", Button.class);
    target.datingdetailTimeTv = Utils.findRequiredViewAsType(source, R.id.datingdetail_time_tv, "field 'datingdetailTimeTv'", TextView.class);
    target.datingdetailAddressTv = Utils.findRequiredViewAsType(source, R.id.datingdetail_address_tv, "field 'datingdetailAddressTv'", TextView.class);
    // CircleImageView comes from the hdodenhof circleimageview library, and the layout must use
    // that class for this cast to pass.
    target.datingdetailHead = Utils.findRequiredViewAsType(source, R.id.datingdetail_head, "field 'datingdetailHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.datingdetail_dating_apply, "method 'onClick'");
    viewDatingdetailDatingApply = view;
    // Every listener here calls the same target.onClick, so the activity must tell apply, gift and
    // head apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.datingdetail_gift, "method 'onClick'");
    viewDatingdetailGift = view;
    // DebouncingOnClickListener ignores a click on any debounced view while another is still being
    // dispatched, which keeps a fast double tap on apply or gift from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.datingdetail_head, "method 'onClick'");
    viewDatingdetailHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DatingDetailActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, any activity code that runs after unbind sees null in these fields.
    target.datingdetailImg = null;
    target.datingdetailNickname = null;
    target.datingdetailAddDistance = null;
    target.datingdetailAge = null;
    target.datingdetailRate = null;
    target.datingdetailType = null;
    target.datingdetailContent = null;
    target.datingdetailTime = null;
    target.datingdetailAddress = null;
    target.datingdetailLookcount = null;
    target.datingdetailPublishtime = null;
    target.datingdetailDatingCount = null;
    target.datingdetailDatingApplyRecyclerview = null;
    target.datingdetailDatingApply = null;
    target.datingdetailGift = null;
    target.datingdetailTimeTv = null;
    target.datingdetailAddressTv = null;
    target.datingdetailHead = null;
    // Listeners are taken off before the view references are dropped, so the views no longer hold
    // objects that call back into the activity.
    viewDatingdetailDatingApply.setOnClickListener(null);
    viewDatingdetailDatingApply = null;
    viewDatingdetailGift.setOnClickListener(null);
    viewDatingdetailGift = null;
    viewDatingdetailHead.setOnClickListener(null);
    viewDatingdetailHead = null;
  }
}

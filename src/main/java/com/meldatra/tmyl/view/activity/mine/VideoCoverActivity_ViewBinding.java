/*
 * Attaches the video-cover screen's views to a VideoCoverActivity through ButterKnife and sends
 * taps on the preview and update-cover buttons to its onBindClick. The constructor finds each view
 * by id inside the source view and keeps the two clickable views so unbind can detach their
 * listeners. unbind clears the activity's view fields and those listeners, and a second call
 * throws because the target reference is already gone.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class VideoCoverActivity_ViewBinding implements Unbinder {
  private VideoCoverActivity target;

  /**
   * Raw view of the preview button, kept only so unbind can remove its listener; the activity's
   * btnPreview field holds the same view cast to TextView.
   */
  private View btnPreviewView;

  private View btnUpdateCoverView;

  public VideoCoverActivity_ViewBinding(final VideoCoverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the given class, naming the field in the message.
    target.coverTitle = Utils.findRequiredViewAsType(source, R.id.cover_title, "field 'coverTitle'", TextView.class);
    target.coverTop = Utils.findRequiredViewAsType(source, R.id.cover_top, "field 'coverTop'", RelativeLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_preview, "field 'btnPreview' and method 'onBindClick'");
    target.btnPreview = Utils.castView(view, R.id.btn_preview, "field 'btnPreview'", TextView.class);
    btnPreviewView = view;
    // Both buttons share onBindClick, which gets the tapped view and can tell them apart by id;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_cover, "field 'btnUpdateCover' and method 'onBindClick'");
    target.btnUpdateCover = Utils.castView(view, R.id.btn_update_cover, "field 'btnUpdateCover'", TextView.class);
    btnUpdateCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llBottomOperate = Utils.findRequiredViewAsType(source, R.id.ll_bottom_operate, "field 'llBottomOperate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoCoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing anything makes any later unbind hit the check above and
    // throw.
    this.target = null;

    target.coverTitle = null;
    target.coverTop = null;
    target.rcvData = null;
    target.btnPreview = null;
    target.btnUpdateCover = null;
    target.llBottomOperate = null;

    // The anonymous listeners capture the activity, so removing them drops the views' last
    // reference back to it.
    btnPreviewView.setOnClickListener(null);
    btnPreviewView = null;
    btnUpdateCoverView.setOnClickListener(null);
    btnUpdateCoverView = null;
  }
}

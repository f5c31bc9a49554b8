/*
 * Wires GiftWallActivity's annotated fields and back-button click to the views in a given root
 * view, and clears them again on unbind. The constructor does all lookups at once. Each required
 * view must exist and have the expected type, otherwise Utils throws with the field name in the
 * message. unbind may run once: it nulls the fields and detaches the click listener that was kept
 * for it.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

import top.androidman.SuperButton;

public class GiftWallActivity_ViewBinding implements Unbinder {
  private GiftWallActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached.
   */
  private View btnBackView;

  public GiftWallActivity_ViewBinding(final GiftWallActivity target, View source) {
    this.target = target;

    View view;

    // Looked up as a plain View first because the same view serves both as the btnBack field and
    // as the target of the click handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBindClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener routes clicks to onBindClick and ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvReceiveGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_gift_num, "field 'tvReceiveGiftNum'", SuperButton.class);
    target.tvReceiveGiftTip = Utils.findRequiredViewAsType(source, R.id.tv_receive_gift_tip, "field 'tvReceiveGiftTip'", BTextView.class);
    target.rcvReceiveGift = Utils.findRequiredViewAsType(source, R.id.rcv_receive_gift, "field 'rcvReceiveGift'", RecyclerView.class);
    target.receiveGiftEmpty = Utils.findRequiredViewAsType(source, R.id.receive_gift_empty, "field 'receiveGiftEmpty'", TextView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GiftWallActivity target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.llTitle = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvReceiveGiftNum = null;
    target.tvReceiveGiftTip = null;
    target.rcvReceiveGift = null;
    target.receiveGiftEmpty = null;
    target.refreshData = null;

    // Detaching the listener drops the reference to the activity that the anonymous listener held.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

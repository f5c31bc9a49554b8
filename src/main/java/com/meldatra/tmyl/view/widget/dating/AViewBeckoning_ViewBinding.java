/*
 * Connects AViewBeckoning's annotated fields to views in its inflated layout by id, checking each
 * view's type as it goes. It routes taps on the help icon, people count, Next and game button
 * through debounced listeners to onViewClicked. unbind reverses this by clearing every field and
 * detaching the listeners.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class AViewBeckoning_ViewBinding implements Unbinder {
  /**
   * The view being bound, set to null by unbind so that a second unbind can be detected.
   */
  private AViewBeckoning target;

  /**
   * The clickable views are kept so that unbind can remove their listeners even after the target's
   * fields are cleared.
   */
  private View viewMasterHelp;

  private View viewTvRoomPeopleNum;

  private View viewNext;

  private View viewGameHandle;

  /**
   * Each required lookup fails at once if the layout lacks the id or the view has the wrong type,
   * so the layout and the annotated fields must stay in step.
   */
  public AViewBeckoning_ViewBinding(final AViewBeckoning target, View source) {
    this.target = target;

    View view;
    target.masterAvatar = Utils.findRequiredViewAsType(source, R.id.master_avatar, "field 'masterAvatar'", ALayoutAuction.class);
    target.masterName = Utils.findRequiredViewAsType(source, R.id.master_name, "field 'masterName'", TextView.class);
    target.masterMasterIv = Utils.findRequiredViewAsType(source, R.id.master_master_iv, "field 'masterMasterIv'", ImageView.class);
    // One lookup serves both the field and the click listener, and the message names both so a
    // missing view is easy to trace.
    view = Utils.findRequiredView(source, R.id.master_help, "field 'masterHelp' and method 'onViewClicked'");
    target.masterHelp = Utils.castView(view, R.id.master_help, "field 'masterHelp'", ImageView.class);
    viewMasterHelp = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stepList = Utils.findRequiredViewAsType(source, R.id.step_list, "field 'stepList'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.beckoningRv = Utils.findRequiredViewAsType(source, R.id.beckoning_rv, "field 'beckoningRv'", RecyclerView.class);
    target.roomPeopleList = Utils.findRequiredViewAsType(source, R.id.room_people_list, "field 'roomPeopleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_room_people_num, "field 'tvRoomPeopleNum' and method 'onViewClicked'");
    target.tvRoomPeopleNum = Utils.castView(view, R.id.tv_room_people_num, "field 'tvRoomPeopleNum'", TextView.class);
    viewTvRoomPeopleNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_handle, "field 'gameHandle' and method 'onViewClicked'");
    target.gameHandle = Utils.castView(view, R.id.game_handle, "field 'gameHandle'", TextView.class);
    viewGameHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of lookups does not matter, because no binding reads another field.
    target.masterEmptyHint = Utils.findRequiredViewAsType(source, R.id.master_empty_hint, "field 'masterEmptyHint'", TextView.class);
  }

  /**
   * Calling this twice throws, because target is already null after the first call.
   */
  @Override
  public void unbind() {
    AViewBeckoning target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure partway through still counts as
    // unbound.
    this.target = null;

    target.masterAvatar = null;
    target.masterName = null;
    target.masterMasterIv = null;
    target.masterHelp = null;
    target.stepList = null;
    target.img = null;
    target.beckoningRv = null;
    target.roomPeopleList = null;
    target.tvRoomPeopleNum = null;
    target.next = null;
    target.gameHandle = null;
    target.masterEmptyHint = null;

    // Detaching the listeners stops the views from keeping a reference to the unbound target.
    viewMasterHelp.setOnClickListener(null);
    viewMasterHelp = null;
    viewTvRoomPeopleNum.setOnClickListener(null);
    viewTvRoomPeopleNum = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewGameHandle.setOnClickListener(null);
    viewGameHandle = null;
  }
}

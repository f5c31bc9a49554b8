/*
 * Binds the fragment's annotated fields to views in the inflated layout and routes clicks on seven
 * of them to RoomSettingsFragment.onClick. The constructor looks up each id and casts the view to
 * the field's type. For clickable views it also keeps the view in a field and sets a
 * DebouncingOnClickListener. unbind reverses this by clearing the fragment's fields, removing
 * those listeners and dropping its own references, and it may run only once.
 */
package com.meldatra.tmyl.view.fragment.roomsettings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

import top.androidman.SuperButton;

public class RoomSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  private RoomSettingsFragment target;

  /**
   * These view references are kept only so unbind can remove each click listener.
   */
  private View btnSaveView;

  private View btnRoomManagerView;

  private View btnRoomBlacklistView;

  private View llClearScreenView;

  private View btnRoomCoverView;

  private View btnRoomNoticeView;

  private View btnCloseRoomView;

  public RoomSettingsFragment_ViewBinding(final RoomSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks the id, so every
    // bound id must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", SuperButton.class);
    btnSaveView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, and then forwards the click to the fragment's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept.
    target.etRoomName = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'etRoomName'", EditText.class);
    target.llRoomName = Utils.findRequiredViewAsType(source, R.id.ll_room_name, "field 'llRoomName'", LinearLayout.class);
    target.switchMicFreedom = Utils.findRequiredViewAsType(source, R.id.switch_mic_freedom, "field 'switchMicFreedom'", SwitchButton.class);
    target.switchPrivateMode = Utils.findRequiredViewAsType(source, R.id.switch_private_mode, "field 'switchPrivateMode'", SwitchButton.class);
    target.switchMsgMute = Utils.findRequiredViewAsType(source, R.id.switch_msg_mute, "field 'switchMsgMute'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_room_manager, "field 'btnRoomManager' and method 'onClick'");
    target.btnRoomManager = Utils.castView(view, R.id.btn_room_manager, "field 'btnRoomManager'", BTextView.class);
    btnRoomManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPrivateMode = Utils.findRequiredViewAsType(source, R.id.ll_private_mode, "field 'llPrivateMode'", LinearLayout.class);
    target.llMsgMute = Utils.findRequiredViewAsType(source, R.id.ll_msg_mute, "field 'llMsgMute'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_screen, "field 'llClearScreen' and method 'onClick'");
    target.llClearScreen = Utils.castView(view, R.id.ll_clear_screen, "field 'llClearScreen'", LinearLayout.class);
    llClearScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_room_blacklist, "field 'btnRoomBlacklist' and method 'onClick'");
    target.btnRoomBlacklist = Utils.castView(view, R.id.btn_room_blacklist, "field 'btnRoomBlacklist'", BTextView.class);
    btnRoomBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFreeWheat = Utils.findRequiredViewAsType(source, R.id.ll_free_wheat, "field 'llFreeWheat'", LinearLayout.class);
    target.llRoomManager = Utils.findRequiredViewAsType(source, R.id.ll_room_manager, "field 'llRoomManager'", LinearLayout.class);
    target.rlEditRoomName = Utils.findRequiredViewAsType(source, R.id.rl_edit_room_name, "field 'rlEditRoomName'", RelativeLayout.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", BTextView.class);
    target.tvRoomNameChangeTip = Utils.findRequiredViewAsType(source, R.id.tv_room_name_change_tip, "field 'tvRoomNameChangeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_room_cover, "field 'btnRoomCover' and method 'onClick'");
    target.btnRoomCover = Utils.castView(view, R.id.btn_room_cover, "field 'btnRoomCover'", TextView.class);
    btnRoomCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_room_notice, "field 'btnRoomNotice' and method 'onClick'");
    target.btnRoomNotice = Utils.castView(view, R.id.btn_room_notice, "field 'btnRoomNotice'", TextView.class);
    btnRoomNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_room, "field 'btnCloseRoom' and method 'onClick'");
    target.btnCloseRoom = Utils.castView(view, R.id.btn_close_room, "field 'btnCloseRoom'", Button.class);
    btnCloseRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local first so its fields can still be nulled after this.target
    // is cleared; a second unbind call throws.
    RoomSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means it no longer holds the views after unbinding.
    target.btnSave = null;
    target.etRoomName = null;
    target.llRoomName = null;
    target.switchMicFreedom = null;
    target.switchPrivateMode = null;
    target.switchMsgMute = null;
    target.btnRoomManager = null;
    target.llPrivateMode = null;
    target.llMsgMute = null;
    target.llClearScreen = null;
    target.btnRoomBlacklist = null;
    target.llFreeWheat = null;
    target.llRoomManager = null;
    target.rlEditRoomName = null;
    target.tvRoomName = null;
    target.tvRoomNameChangeTip = null;
    target.btnRoomCover = null;
    target.btnRoomNotice = null;
    target.btnCloseRoom = null;

    // Removing the listeners stops a late click from calling onClick on a fragment whose view
    // fields are already null.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnRoomManagerView.setOnClickListener(null);
    btnRoomManagerView = null;
    llClearScreenView.setOnClickListener(null);
    llClearScreenView = null;
    btnRoomBlacklistView.setOnClickListener(null);
    btnRoomBlacklistView = null;
    btnRoomCoverView.setOnClickListener(null);
    btnRoomCoverView = null;
    btnRoomNoticeView.setOnClickListener(null);
    btnRoomNoticeView = null;
    btnCloseRoomView.setOnClickListener(null);
    btnCloseRoomView = null;
  }
}

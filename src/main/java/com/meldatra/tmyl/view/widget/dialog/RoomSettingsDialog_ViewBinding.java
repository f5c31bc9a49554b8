/*
 * Connects RoomSettingsDialog's layout to its fields and click handler. The constructor finds
 * fl_container and fl_root in the source view, stores them in the dialog, and sends clicks on both
 * to the dialog's onClick through debouncing listeners. unbind undoes this exactly once, clearing
 * the dialog's fields and both listeners.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperFrameLayout;

public class RoomSettingsDialog_ViewBinding implements Unbinder {
  private RoomSettingsDialog target;

  private View flContainerView;

  private View flRootView;

  public RoomSettingsDialog_ViewBinding(final RoomSettingsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.fl_container, "field 'flContainer' and method 'onClick'");
    target.flContainer = Utils.castView(view, R.id.fl_container, "field 'flContainer'", SuperFrameLayout.class);
    // The raw view is kept here so that unbind can still detach its listener after the dialog's
    // field has been cleared.
    flContainerView = view;
    // The debouncing listener drops repeated taps that arrive too close together, before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_root, "field 'flRoot' and method 'onClick'");
    target.flRoot = Utils.castView(view, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    flRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoomSettingsDialog target = this.target;
    // Because target is cleared on the next line, a second call to unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.flRoot = null;

    flContainerView.setOnClickListener(null);
    flContainerView = null;
    flRootView.setOnClickListener(null);
    flRootView = null;
  }
}

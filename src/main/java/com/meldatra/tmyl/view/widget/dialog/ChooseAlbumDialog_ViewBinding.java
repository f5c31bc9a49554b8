/*
 * Connects ChooseAlbumDialog's @BindView fields to views in the inflated layout and routes clicks
 * on the cancel, send and empty views into its onClick. The constructor looks up each required
 * view, failing with the quoted description if an id is missing or the type does not match. It
 * keeps the three clickable views so that unbind can detach their listeners. unbind nulls the
 * dialog's fields and listeners, and calling it a second time throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

import io.rong.imkit.widget.DrawableTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseAlbumDialog_ViewBinding implements Unbinder {
  private ChooseAlbumDialog target;

  private View cancelView;

  private View sendView;

  private View emptyView;

  /**
   * Each clickable view is found once as a plain View and then cast to its field type, so one
   * reference serves both the field and the click listener.
   */
  public ChooseAlbumDialog_ViewBinding(final ChooseAlbumDialog target, View source) {
    this.target = target;

    View view;
    target.dialogChoosealbumTitle = Utils.findRequiredViewAsType(source, R.id.dialog_choosealbum_title, "field 'dialogChoosealbumTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_choosealbum_cancel, "field 'dialogChoosealbumCancel' and method 'onClick'");
    target.dialogChoosealbumCancel = Utils.castView(view, R.id.dialog_choosealbum_cancel, "field 'dialogChoosealbumCancel'", TextView.class);
    cancelView = view;
    // Uses a debouncing listener, so rapid repeat taps are dropped before they reach the dialog's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_choosealbum_send, "field 'dialogChoosealbumSend' and method 'onClick'");
    target.dialogChoosealbumSend = Utils.castView(view, R.id.dialog_choosealbum_send, "field 'dialogChoosealbumSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dialogChoosealbumList = Utils.findRequiredViewAsType(source, R.id.dialog_choosealbum_list, "field 'dialogChoosealbumList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_choosealbum_empty, "field 'dialogChoosealbumEmpty' and method 'onClick'");
    target.dialogChoosealbumEmpty = Utils.castView(view, R.id.dialog_choosealbum_empty, "field 'dialogChoosealbumEmpty'", DrawableTextView.class);
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAlbumDialog target = this.target;
    // Clearing target first makes a second unbind fail at once instead of working on views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogChoosealbumTitle = null;
    target.dialogChoosealbumCancel = null;
    target.dialogChoosealbumSend = null;
    target.dialogChoosealbumList = null;
    target.dialogChoosealbumEmpty = null;

    // Removing each listener stops the views from holding the anonymous listeners, which keep a
    // reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}

/*
 * Links flContainer and flRoot by id and sends clicks on fl_root and ll_content to onClick.
 * ll_content is wired only for clicks, so it has no field on the dialog. unbind clears the fields
 * and both listeners, and it throws if called twice.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class MusicListDialog_ViewBinding implements Unbinder {
  private MusicListDialog target;

  private View flRootView;

  private View llContentView;

  public MusicListDialog_ViewBinding(MusicListDialog target, View source) {
    this.target = target;

    View view;
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_root, "field 'flRoot' and method 'onClick'");
    target.flRoot = Utils.castView(view, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    flRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Only the view is kept, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    MusicListDialog target = this.target;
    // target is cleared on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.flRoot = null;

    flRootView.setOnClickListener(null);
    flRootView = null;
    llContentView.setOnClickListener(null);
    llContentView = null;
  }
}

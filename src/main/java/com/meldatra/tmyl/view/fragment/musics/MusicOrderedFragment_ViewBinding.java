/*
 * Binds the recycler, refresh layout and I-sang button of a MusicOrderedFragment from the given
 * source view, and wires the button's debounced click to the fragment's onClick. unbind nulls
 * those fields and detaches the listener. A second call throws because target is already null.
 */
package com.meldatra.tmyl.view.fragment.musics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

public class MusicOrderedFragment_ViewBinding implements Unbinder {
  private MusicOrderedFragment target;

  /**
   * Held so unbind can remove the listener even after the target's btnISang field is cleared.
   */
  private View viewBtnISang;

  public MusicOrderedFragment_ViewBinding(final MusicOrderedFragment target, View source) {
    this.target = target;

    View view;
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_i_sang, "field 'btnISang' and method 'onClick'");
    target.btnISang = Utils.castView(view, R.id.btn_i_sang, "field 'btnISang'", SuperButton.class);
    viewBtnISang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    final MusicOrderedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.refreshData = null;
    target.btnISang = null;

    viewBtnISang.setOnClickListener(null);
    viewBtnISang = null;
  }
}

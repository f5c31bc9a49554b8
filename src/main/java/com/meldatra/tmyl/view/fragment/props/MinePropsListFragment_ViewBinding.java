/*
 * Binds the four views of MinePropsListFragment by id from the inflated layout and releases them
 * again. The constructor looks up each required view and casts it to its field's type; unbind
 * nulls those fields and forgets the fragment.
 */
package com.meldatra.tmyl.view.fragment.props;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class MinePropsListFragment_ViewBinding implements Unbinder {
  private MinePropsListFragment target;

  public MinePropsListFragment_ViewBinding(MinePropsListFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, naming the quoted
    // field.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.svgaImg = Utils.findRequiredViewAsType(source, R.id.svga_img, "field 'svgaImg'", SVGAImageView.class);
    target.ivApng = Utils.findRequiredViewAsType(source, R.id.iv_apng, "field 'ivApng'", ImageView.class);
  }

  @Override
  public void unbind() {
    MinePropsListFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.refreshData = null;
    target.svgaImg = null;
    target.ivApng = null;
  }
}

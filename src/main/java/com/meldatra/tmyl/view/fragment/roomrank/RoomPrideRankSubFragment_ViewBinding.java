/*
 * Binds the seven annotated view fields of RoomPrideRankSubFragment to views found by id in its
 * layout and clears them in unbind. Each lookup checks both presence and type. A layout without
 * one of these ids, or with another view class under it, fails when the binding is built.
 */
package com.meldatra.tmyl.view.fragment.roomrank;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

import io.rong.callkit.view.RoundAngleImageView;

public class RoomPrideRankSubFragment_ViewBinding implements Unbinder {
  private RoomPrideRankSubFragment target;

  public RoomPrideRankSubFragment_ViewBinding(RoomPrideRankSubFragment target, View source) {
    this.target = target;

    // The ids here must match the fragment's @BindView annotations. rcv_data and refresh_data are
    // the list and the refresh wrapper that loadingService covers.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", RoundAngleImageView.class);
    target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.tv_user_coin, "field 'tvUserCoin'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserRankNum = Utils.findRequiredViewAsType(source, R.id.tv_user_rank_num, "field 'tvUserRankNum'", TextView.class);
    target.clMineRank = Utils.findRequiredViewAsType(source, R.id.cl_mine_rank, "field 'clMineRank'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RoomPrideRankSubFragment target = this.target;
    // target is nulled after this check, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these seven fields are cleared. The header slot fields and the adapter stay set on the
    // fragment.
    target.rcvData = null;
    target.refreshData = null;
    target.ivUserHead = null;
    target.tvUserCoin = null;
    target.tvUserName = null;
    target.tvUserRankNum = null;
    target.clMineRank = null;
  }
}

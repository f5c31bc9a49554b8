/*
 * Connects the seven @BindView fields of RoomPrideTotalRankFragment to views in its inflated
 * layout, and clears them again on unbind. The podium header views are found by hand in
 * createHeaderView and are not handled here.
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

public class RoomPrideTotalRankFragment_ViewBinding implements Unbinder {
  private RoomPrideTotalRankFragment target;

  public RoomPrideTotalRankFragment_ViewBinding(RoomPrideTotalRankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing from the layout or has a different
    // type. A layout change therefore fails here, at bind time.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.tvMineRankNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_rank_num, "field 'tvMineRankNum'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", RoundAngleImageView.class);
    target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.tv_user_coin, "field 'tvUserCoin'", TextView.class);
    target.tvRankTip = Utils.findRequiredViewAsType(source, R.id.tv_rank_tip, "field 'tvRankTip'", TextView.class);
    target.clMineRank = Utils.findRequiredViewAsType(source, R.id.cl_mine_rank, "field 'clMineRank'", ConstraintLayout.class);
  }

  /**
   * Can run only once per binding: the target is cleared first, and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    RoomPrideTotalRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.refreshData = null;
    target.tvMineRankNum = null;
    target.ivUserHead = null;
    target.tvUserCoin = null;
    target.tvRankTip = null;
    target.clMineRank = null;
  }
}

/*
 * Binds the seven @BindView fields of RoomCharmRankSubFragment: the list, the refresh layout, and
 * the views of the own-rank panel. unbind sets every one of them back to null. Each lookup is
 * required, so the layout must contain all seven ids with matching view types.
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

public class RoomCharmRankSubFragment_ViewBinding implements Unbinder {
  private RoomCharmRankSubFragment target;

  public RoomCharmRankSubFragment_ViewBinding(RoomCharmRankSubFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another type, so a layout without
    // the own-rank panel fails on the first such lookup.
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
    RoomCharmRankSubFragment target = this.target;
    // A binder can be cleared only once; a second unbind throws because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.refreshData = null;
    target.ivUserHead = null;
    target.tvUserCoin = null;
    target.tvUserName = null;
    target.tvUserRankNum = null;
    target.clMineRank = null;
  }
}

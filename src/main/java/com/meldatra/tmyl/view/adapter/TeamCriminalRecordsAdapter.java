/*
 * Shows violation records for team members: a label for how the member joined, avatar, nickname,
 * ID, violation type, reason and time, plus a remind button. The type string is stored at
 * construction, and bindViolation takes everything else from the ViolationVO.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.NoviceType;
import com.meldatra.tmyl.bean.response.ViolationVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class TeamCriminalRecordsAdapter extends BaseQuickAdapter<ViolationVO, BaseViewHolder> {
    String type;
    public TeamCriminalRecordsAdapter(int layoutResId, String type) {
        super(layoutResId);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, ViolationVO item) {
        bindViolation(helper,item);
    }

    protected void bindViolation(BaseViewHolder helper, ViolationVO item){
        // APPRENTICE gets the straight_to_baishi label; every other novice type, including null,
        // gets straight_to_invite.
        if (item.getNoviceType() == NoviceType.APPRENTICE){
            helper.setText(R.id.noviceType,getContext().getResources().getString(R.string.straight_to_baishi));
        }else {
            helper.setText(R.id.noviceType,getContext().getResources().getString(R.string.straight_to_invite));
        }
        ImageView avatar = helper.getView(R.id.avatar);
        ImageLoader.loadCircleImage(item.getAvatar(), avatar);
        helper.setText(R.id.nickname,item.getNickname());
        // The uid is prefixed with "ID:", so uid 1024 shows as ID:1024.
        helper.setText(R.id.uid,"ID:"+item.getUid());
        helper.setText(R.id.type,item.getType());
        helper.setText(R.id.reason,item.getReason());

        // Taps on the remind button report the row's data index (layout position minus header
        // count) through the item-child click callback.
        helper.getView(R.id.remind_started).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));

        helper.setText(R.id.time,item.getTime());
    }
}

/*
 * Shows each RmUserInfo as a single circular avatar in item_room_singleteam_iv.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.RmUserInfo;
import com.meldatra.tmyl.comm.ImageLoader;

public class RoomSingleTeamAdapter extends BaseQuickAdapter<RmUserInfo, BaseViewHolder> {
    public RoomSingleTeamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RmUserInfo item) {
        bindUserInfo(helper,item);
    }
    protected void bindUserInfo(BaseViewHolder help,RmUserInfo userInfo){
        ImageView imageView = help.getView(R.id.item_room_singleteam_iv);
        // Only the avatar is bound; no text or click handling is set for these rows.
        ImageLoader.loadCircleImage(userInfo.getAvatar(),imageView);
    }

}

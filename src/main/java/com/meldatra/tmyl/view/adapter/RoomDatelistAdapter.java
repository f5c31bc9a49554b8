/*
 * Binds DateUser entries into a layout chosen by the caller: an avatar with rounded corners, the
 * nickname, and an info line made from age and a shortened area.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.LanguageUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.DateUser;
import com.meldatra.tmyl.comm.ImageLoader;

public class RoomDatelistAdapter extends BaseQuickAdapter<DateUser, BaseViewHolder> {

    public RoomDatelistAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateUser item) {
        bindDateUser(helper,item);
    }

    protected void bindDateUser(BaseViewHolder help,DateUser dateUser){
        String head = dateUser.getAvatar();
        String name = dateUser.getNickname();
        // The area goes through LanguageUtils.truncate with 3 before it is joined, so for age 25
        // the line reads "25 | " followed by the truncated area.
        String info = dateUser.getAge() + " | " + LanguageUtils.truncate(dateUser.getArea(), 3);
        // 12 is passed to ImageLoader.loadRoundImage as the rounding argument for the avatar.
        ImageLoader.loadRoundImage(head,12,(ImageView) help.getView(R.id.item_roomdatelist_head));
        help.setText(R.id.item_roomdatelist_info,info);
        help.setText(R.id.item_roomdatelist_name,name);
    }
}

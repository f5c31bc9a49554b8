/*
 * Shows recommended users at the end of a live session as rows with a rounded avatar, the nickname
 * and an info line. The info line joins the user's age and a shortened area.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.LanguageUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.DateUser;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

/**
 * 直播结束-推荐列表
 */
public class LiveEndRecommendAdapter extends BaseQuickAdapter<DateUser, BaseViewHolder> {

    public LiveEndRecommendAdapter(int layoutResId, List<DateUser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DateUser item) {
        bindUser(holder, item);
    }

    protected void bindUser(BaseViewHolder holder, DateUser dateUser) {
        String userImg = dateUser.getAvatar();
        String name = dateUser.getNickname();
        // The info line is the age, a " | " separator, then the area passed through
        // LanguageUtils.truncate with a limit of 3; for age 22 it starts "22 | ".
        String info = dateUser.getAge() + " | " + LanguageUtils.truncate(dateUser.getArea(), 3);
        ImageLoader.loadRoundImage(userImg, 12, (ImageView) holder.getView(R.id.item_roomdatelist_head));
        holder.setText(R.id.item_roomdatelist_info, info);
        holder.setText(R.id.item_roomdatelist_name, name);
    }

}

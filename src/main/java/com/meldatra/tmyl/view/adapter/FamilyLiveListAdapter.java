/*
 * Shows one row per FamilyMemberLive with an avatar, nickname, cover title and description, using
 * a layout and list given by the caller. Binding goes from convert to bindLive and keeps no state.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FamilyMemberLive;
import com.meldatra.tmyl.comm.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 公会直播间列表
 */
public class FamilyLiveListAdapter extends BaseQuickAdapter<FamilyMemberLive, BaseViewHolder> {
    public FamilyLiveListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FamilyMemberLive item) {
        bindLive(helper,item);
    }

    protected void bindLive(BaseViewHolder helper, FamilyMemberLive item) {
        ImageLoader.loadImage( item.getAvatar(),helper.getView(R.id.item_fll_head));
        helper.setText(R.id.item_fll_nickname,item.getNickName());

        helper.setText(R.id.item_fll_info,item.getCoverTitle());

        // The empty-string append makes a null description show as the text null instead of being
        // passed on as null.
        helper.setText(R.id.item_fll_des,item.getDesc()+"");
    }
}

/*
 * Binds clan members into rows with a top-rounded avatar, an age and city line and the nickname.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.ClanMemberVo;
import com.meldatra.tmyl.comm.ImageLoader;

public class ChatTribeDetailsAdapter extends BaseQuickAdapter<ClanMemberVo, BaseViewHolder> {

    public ChatTribeDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClanMemberVo item) {
        bindMember(helper, item);
    }

    protected void bindMember(BaseViewHolder helper, ClanMemberVo item){
        // The corner radius 10 is passed as is, without the dp2px conversion used in other
        // adapters.
        ImageLoader.loadTopRoundedImage(item.getAvatar(), 10, helper.getView(R.id.head));
        // Age and city are joined by " . ", so an age of 25 gives "25 . " followed by the city.
        helper.setText(R.id.age, item.getAge() + " . " + item.getCity());
        helper.setText(R.id.nickName, item.getNickName());
    }
}

/*
 * Binds one row of the gift recipient list from a MemberVO, showing only the avatar and nickname.
 * It uses the same layout as the group list adapter.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

public class SendGiftUserListAdapter extends BaseQuickAdapter<MemberVO, BaseViewHolder> {
    public SendGiftUserListAdapter() {
        super(R.layout.item_send_gift_user_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVO item) {
        bindUserItem(helper, item);
    }

    /**
     * Only the avatar and name are written. Other views in the shared layout are left as they are.
     */
    protected void bindUserItem(BaseViewHolder helper, MemberVO item) {
        ImageLoader.loadImage(item.getAvatar(), (ImageView) helper.getView(R.id.iv_user_head));
        helper.setText(R.id.tv_user_name, item.getNickname());
    }
}

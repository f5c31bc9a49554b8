/*
 * Binds one row of the gift recipient group list from a MemberListVO, showing only its avatar and
 * nickname. It uses the same row layout as the single-user recipient list.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.MemberListVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

public class SendGiftGroupListAdapter extends BaseQuickAdapter<MemberListVO, BaseViewHolder> {
    public SendGiftGroupListAdapter() {
        super(R.layout.item_send_gift_user_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListVO item) {
        bindGroupItem(helper, item);
    }

    /**
     * Only the avatar and name are written. Any other view in the shared layout keeps whatever the
     * layout or an earlier binding set.
     */
    protected void bindGroupItem(BaseViewHolder helper, MemberListVO item) {
        ImageLoader.loadImage(item.getAvatar(), (ImageView) helper.getView(R.id.iv_user_head));
        helper.setText(R.id.tv_user_name, item.getNickName());
    }
}

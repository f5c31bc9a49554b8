/*
 * Lists users with avatar, nickname, signature and time. An agree button appears only when the
 * adapter was built with index 1, and clicks on it are reported through the adapter's child-click
 * callback.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfo;
import com.meldatra.tmyl.comm.ImageLoader;

public class FriendTypeAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    private int index;

    public FriendTypeAdapter(int layoutResId, int index) {
        super(layoutResId);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, UserInfo item) {
        ImageLoader.loadCircleImage(item.getAvatar(), (ImageView) helper.getView(R.id.item_friendtype_head));
        helper.setText(R.id.item_friendtype_nickname, item.getNickname());
        helper.setText(R.id.item_friendtype_sign, item.getDesc());
        helper.setText(R.id.item_friendtype_time, item.getTime());
        // The agree button is shown only when index is 1 and is hidden for every other index.
        helper.setGone(R.id.item_friendtype_agree, !(index == 1));
        // The listener is set on each bind and reads the layout position at click time, minus the
        // header count, so the callback gets the data index even after rows move.
        helper.getView(R.id.item_friendtype_agree).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
    }

}

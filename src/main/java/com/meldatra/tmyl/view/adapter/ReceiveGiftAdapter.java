/*
 * Fills item_receive_gift rows for a gift wall, each showing a gift icon, its title and how many
 * were received. bindGift looks up the three views and writes the item's values into them.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GiftWallVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

public class ReceiveGiftAdapter extends BaseQuickAdapter<GiftWallVO, BaseViewHolder> {

    public ReceiveGiftAdapter() {
        super(R.layout.item_receive_gift, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftWallVO item) {
        bindGift(helper, item);
    }

    protected void bindGift(BaseViewHolder helper, GiftWallVO item) {
        ImageView giftImg = helper.getView(R.id.receive_gift_img);
        TextView giftName = helper.getView(R.id.receive_gift_name);
        TextView giftNum = helper.getView(R.id.receive_gift_num);
        ImageLoader.loadIcon(item.getGiftIcon(), giftImg);
        giftName.setText(item.getGiftTitle());
        // The count is formatted with %s, so any value type prints as it is. A count of 3 shows as
        // x3, and a null count as xnull.
        giftNum.setText(String.format("x%s", item.getGiftGetCount()));
    }
}

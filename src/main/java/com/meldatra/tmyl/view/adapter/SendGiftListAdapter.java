/*
 * Binds one cell of the gift grid: selected state, icon, title, coin price and an optional count
 * badge. The selected state comes from each GiftVO's checked flag, so the caller changes the flag
 * on the items and refreshes the adapter to move the selection.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

/**
 * 礼物列表
 */
public class SendGiftListAdapter extends BaseQuickAdapter<GiftVO, BaseViewHolder> {

    public SendGiftListAdapter() {
        super(R.layout.item_send_gift_list_page, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftVO item) {
        bindGiftItem(helper, item);
    }

    protected void bindGiftItem(BaseViewHolder helper, GiftVO item) {
        LinearLayout moneyLayout = helper.getView(R.id.root_view);
        // setSelected on the root lets state-based drawables in the layout follow the item's
        // checked flag.
        moneyLayout.setSelected(item.isChecked());
        ImageLoader.loadImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_gift_img));
        helper.setText(R.id.tv_gift_name, item.getTitle());
        // The coin amount is filled into the gift_coin format string resource.
        helper.setText(R.id.tv_gift_coin, getContext().getString(R.string.gift_coin, item.getCoins()));

        // The null test must come first: comparing a null Integer with 0 would unbox it and throw.
        // For example, null or 0 hides the badge, and 3 shows "x3".
        if (item.getCount() == null || item.getCount() == 0) {
            helper.setGone(R.id.tv_gift_count, true);
        } else {
            helper.setGone(R.id.tv_gift_count, false);
            helper.setText(R.id.tv_gift_count, "x" + item.getCount());
        }
    }
}

/*
 * Binds gift entries into rows of a selectable gift list, showing each gift's icon, title and coin
 * price and marking the chosen gift with a highlighted background. Each bind reads the gift's own
 * checked flag, so the caller flips that flag and refreshes the row to move the highlight.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class AddMyWishGiftListAdapter extends BaseQuickAdapter<GiftVO, BaseViewHolder> {
    public AddMyWishGiftListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftVO item) {
        bindGift(helper, item);
    }

    protected void bindGift(BaseViewHolder holder, GiftVO gift) {
        ImageLoader.loadImage(gift.getIcon(), (ImageView) holder.getView(R.id.item_sendgiftlist_iv));
        holder.setText(R.id.item_sendgiftlist_name, gift.getTitle());
        holder.setText(R.id.item_sendgiftlist_coin, getContext().getString(R.string.gift_coin, gift.getCoins()));
        LinearLayout re_bg = (LinearLayout) holder.getView(R.id.item_sendgif_bg);
        // Both branches set the background because rows are recycled; resource 0 clears a
        // highlight left behind by an earlier checked gift.
        if (gift.isChecked()) {
            re_bg.setBackgroundResource(R.drawable.bg_gif_item_my_wish_add_checked);
        } else {
            re_bg.setBackgroundResource(0);
        }
    }
}

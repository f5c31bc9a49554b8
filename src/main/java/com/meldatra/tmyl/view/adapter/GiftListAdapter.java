/*
 * Binds lucky-draw gifts into item rows, each showing an image, a name and a coin label. Row
 * sizing depends on the adapter's item count. When exactly one item is present it is drawn large
 * as a single showcase. Any other count gives compact rows. Both branches set every size and
 * margin, so a recycled row never keeps sizes from an earlier bind.
 */
package com.meldatra.tmyl.view.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.LuckyDrawGiftVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter<LuckyDrawGiftVO, BaseViewHolder> {

    public GiftListAdapter(List<LuckyDrawGiftVO> data) {
        super(R.layout.item_stog_giftlist, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, LuckyDrawGiftVO item) {
        bindGiftItem(holder, item);
    }

    /**
     * Reads the coin label's layout params as margin params, so that label's parent must supply
     * MarginLayoutParams or the cast fails. The params are changed in place and then set back on
     * the views so the new sizes take effect. Example: with three gifts, num is 3 and the image
     * becomes 50x50 dp, with 12 dp name text, 10 dp coin text and a 2 dp gap.
     */
    protected void bindGiftItem(BaseViewHolder holder, LuckyDrawGiftVO item) {
        TextView tvGiftName = holder.getView(R.id.tv_gift_name);
        TextView tvGiftCoin = holder.getView(R.id.tv_gift_coin);
        ImageView ivGiftImg = holder.getView(R.id.iv_gift_img);

        ViewGroup.LayoutParams layoutParams = ivGiftImg.getLayoutParams();
        ViewGroup.MarginLayoutParams tvcoinParams = (ViewGroup.MarginLayoutParams) tvGiftCoin.getLayoutParams();

        // getItemCount is the count the adapter reports to the RecyclerView, not a count taken
        // from this item.
        int num = getItemCount();

        if (num == 1){
            tvGiftName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            tvGiftCoin.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            layoutParams.height = DensityUtil.dp2px(getContext(), 155);
            layoutParams.width = DensityUtil.dp2px(getContext(), 155);
            tvcoinParams.topMargin = DensityUtil.dp2px(getContext(), 8);
        }else{
            tvGiftName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            tvGiftCoin.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);

            layoutParams.height = DensityUtil.dp2px(getContext(), 50);
            layoutParams.width = DensityUtil.dp2px(getContext(), 50);
            tvcoinParams.topMargin = DensityUtil.dp2px(getContext(), 2);
        }
        ivGiftImg.setLayoutParams(layoutParams);
        tvGiftCoin.setLayoutParams(tvcoinParams);

        // The diamond value fills the R.string.gift_coin format, so the label's wording comes from
        // that resource.
        ImageLoader.loadImage(item.getImage(),ivGiftImg);

        tvGiftName.setText(item.getLabel());
        tvGiftCoin.setText(getContext().getString(R.string.gift_coin, item.getDiamond()));


    }

}

/*
 * Binds coin products into list rows, showing a hot badge, title, description and a price that
 * depends on the chosen payment method. setPayType stores the method and rebinds every row; until
 * it is called, each row falls back to its own default pay type.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.vo.CoinProductVO;

import java.util.List;

public class BuyCoinAdapter extends BaseQuickAdapter<CoinProductVO, BaseViewHolder> {

    private PayEnums payType;

    public BuyCoinAdapter(int layoutResId, List<CoinProductVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinProductVO item) {
        bindCoin(helper, item);
    }

    protected void bindCoin(BaseViewHolder helper, CoinProductVO item){
        helper.setGone(R.id.item_buycoin_hot, !item.isHot());
        helper.setText(R.id.item_buycoin_coin, item.getTitle());
        helper.setText(R.id.item_buycoin_des, item.getDesc());

        // An explicit choice from setPayType wins over the item's default, so once one is set all
        // rows show prices for the same method.
        PayEnums curSelectType = payType;
        if (curSelectType == null) {
            curSelectType = item.getDefaultSelectPayType();
        }
        String price = null;
        // Both plugin pay types read the same price field.
        switch (curSelectType) {
            case WX_PAY:
                price = item.getPrice();
                break;
            case ALI_PAY:
                price = item.getAliPayPrice();
                break;
            case WX_PLUGIN_PAY:
            case WX_PLUGIN_PAY2:
                price = item.getWxPluginPrice();
                break;
            case UNION_PAY:
                price = item.getUnionPayPrice();
                break;
            case ALI_PAY_BAK:
                price = item.getAliPayBakPrice();
                break;
        }
        helper.setText(R.id.item_buycoin_price, "￥" + price);
    }

    /**
     * notifyDataSetChanged rebinds all rows so every price switches to the new method at once.
     */
    public void setPayType(PayEnums payType) {
        this.payType = payType;
        notifyDataSetChanged();
    }
}

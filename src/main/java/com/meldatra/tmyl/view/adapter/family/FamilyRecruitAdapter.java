/*
 * Binds one family recruitment card: cover, name, level, member count, prestige, declaration, and
 * the red envelope's coin amount and tip text. All of these are copied from the item. convert
 * hands each item to bindRecruitItem, and the adapter keeps no state.
 */
package com.meldatra.tmyl.view.adapter.family;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RedEnvelopesVO;
import com.meldatra.tmyl.comm.ImageLoader;

import top.androidman.SuperButton;

public class FamilyRecruitAdapter extends BaseQuickAdapter<RedEnvelopesVO,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopesVO item) {
        bindRecruitItem(helper,item);
    }

    public FamilyRecruitAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindRecruitItem(BaseViewHolder holder, RedEnvelopesVO item){
        ImageLoader.loadImage(item.getCover(),(ImageView) holder.getView(R.id.item_familyrecruit_avatar));
        holder.setText(R.id.item_familyrecruit_name,item.getName());
        SuperButton level = (SuperButton) holder.getView(R.id.item_familyrecruit_level);
        SuperButton memcount = (SuperButton) holder.getView(R.id.item_familyrecruit_memcount);
        SuperButton weiwang = (SuperButton) holder.getView(R.id.item_familyrecruit_weiwang);

        // The level badge is always visible and carries a fixed prefix, so a level of 3 reads
        // LV.3. Unlike the plaza card, nothing hides it when the level is missing.
        level.setText("LV."+item.getLevel());
        memcount.setText(item.getMemberCount());
        weiwang.setText(item.getTotalPrestige());

        holder.setText(R.id.item_familyrecruit_des,item.getDeclaration());

        // The coin amount and the tip are shown as supplied, and this adapter does no formatting
        // of either.
        holder.setText(R.id.item_familyrecruit_coin,item.getRedEnvelopesCoins());
        holder.setText(R.id.item_familyrecruit_expire,item.getRedEnvelopesTip());


    }
}

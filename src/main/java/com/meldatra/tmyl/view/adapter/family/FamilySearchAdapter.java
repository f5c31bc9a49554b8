/*
 * Binds one family search result, reusing the plaza card's view ids for the cover, name, level,
 * member count and prestige. convert forwards each item to bindSearchItem, and the adapter keeps
 * no state.
 */
package com.meldatra.tmyl.view.adapter.family;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.FamilyListVo;
import com.meldatra.tmyl.comm.ImageLoader;

import top.androidman.SuperButton;

public class FamilySearchAdapter extends BaseQuickAdapter<FamilyListVo,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, FamilyListVo item) {
        bindSearchItem(helper,item);
    }

    public FamilySearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindSearchItem(BaseViewHolder holder,FamilyListVo item){
        ImageView avatar = (ImageView) holder.getView(R.id.item_familyplaza_avatar);
        ImageLoader.loadImage(item.getCover(),avatar);
        holder.setText(R.id.item_familyplaza_name,item.getFamilyName());

        SuperButton level = (SuperButton) holder.getView(R.id.item_familyplaza_level);
        SuperButton memcount = (SuperButton) holder.getView(R.id.item_familyplaza_memcount);
        SuperButton weiwang = (SuperButton) holder.getView(R.id.item_familyplaza_weiwang);

        level.setText("LV."+item.getFamilyLevel());
        memcount.setText(item.getMemberCount()+"人");

        // Values of 10000 or more are divided by 10000 as a float and given a W suffix, so 25000
        // shows as 2.5W and 12345 as 1.2345W. Smaller values such as 9999 are shown whole. Both
        // forms follow the same fixed prefix.
        weiwang.setText("威望"+(item.getTotalPrestige()>=10000
                ? item.getTotalPrestige()/10000f+"W"
                : item.getTotalPrestige()+""));

    }
}

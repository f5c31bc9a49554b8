/*
 * Binds FamilyEntrance items as rows showing a cover, a title, two optional tags and a declaration
 * line. An entrance typed as the FamilyEntranceType ad constant gets its own title color and a
 * reward icon. Other entrances hide that icon and color their title by the global UI version in
 * AppSettings.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyEntranceType;
import com.meldatra.tmyl.bean.response.FamilyEntrance;
import com.meldatra.tmyl.comm.AppSettings;
import com.meldatra.tmyl.comm.ImageLoader;

import org.jetbrains.annotations.NotNull;

import top.androidman.SuperButton;

public class ConListHeaderAdapter extends BaseQuickAdapter<FamilyEntrance, BaseViewHolder> {

    public ConListHeaderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FamilyEntrance item) {
        bindEntrance(helper,item);
    }

    protected void bindEntrance(BaseViewHolder helper, FamilyEntrance item) {
        ImageLoader.displayImage(item.getCover(),helper.getView(R.id.item_conlist_header_avatar));
        if (item.getSysGroupType() == FamilyEntranceType.BYTE_DANCE_AD){
            helper.setTextColor(R.id.item_conlist_header_title, Color.parseColor("#ff0000"));
            // In this library, setGone(id, false) shows the view and setGone(id, true) hides it,
            // so the reward icon appears only for ad entrances.
            helper.setGone(R.id.item_conlist_header_tip,false);
            ImageLoader.loadImage(item.getRewardIcon(),helper.getView(R.id.item_conlist_header_tip));
        }else {
            helper.setGone(R.id.item_conlist_header_tip,true);
            // V8 and V9 share one title color, and every other version gets another. The color is
            // set in each branch because a recycled holder may still carry the ad entrance's
            // color.
            switch (AppSettings.getInstance().getGlobalUIVersion()) {
                case V8:
                case V9:
                    helper.setTextColor(R.id.item_conlist_header_title, Color.parseColor("#ffffff"));
                    break;
                default:
                    helper.setTextColor(R.id.item_conlist_header_title, Color.parseColor("#353535"));
                    break;
            }
        }
        SuperButton tag1 = helper.getView(R.id.item_conlist_header_tag1);
        SuperButton tag2 = helper.getView(R.id.item_conlist_header_tag2);
        // Tags appear only when their text is non-empty: the min name goes in tag1 and the member
        // count in tag2. Empty or null text hides a tag with GONE, so it takes no space.
        if (!TextUtils.isEmpty(item.getMinName())) {
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(item.getMinName());
        } else {
            tag1.setVisibility(View.GONE);
        }
        helper.setText(R.id.item_conlist_header_title,item.getName());
        if (!TextUtils.isEmpty(item.getMinName())) {
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(item.getMinName());
        } else {
            tag1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getMemberCount())) {
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(item.getMemberCount());
        } else {
            tag2.setVisibility(View.GONE);
        }
        helper.setText(R.id.item_conlist_header_content,item.getDeclaration());

    }
}

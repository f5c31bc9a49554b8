/*
 * Binds the game cards shown at the top of the feed. Each card's background is a gradient from the
 * game's own color string to white. Each card also shows the game's icon, its title, and a player
 * count formatted by LanguageUtils.formatCount into a localized template. The constructor takes no
 * list, so cards appear only after data is set on the base adapter.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.LanguageUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.HomeTopGameVO;
import com.meldatra.tmyl.comm.ImageLoader;

import top.androidman.SuperLinearLayout;

public class RecommendTopAdapter extends BaseQuickAdapter {

    public RecommendTopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindTopGame(baseViewHolder, (HomeTopGameVO) o);
    }

    protected void bindTopGame(BaseViewHolder baseViewHolder, HomeTopGameVO data) {
        SuperLinearLayout superLinearLayout = baseViewHolder.getView(R.id.item_recommend_tm_sll);
        // Color.parseColor throws on a null, malformed or unknown color string. Catching the
        // exception lets the icon, title and count still bind. In that case the layout keeps its
        // earlier background, which for a recycled card may be the previous game's gradient.
        try {
            superLinearLayout.setGradient(1, Color.parseColor(data.getBgColor()), Color.parseColor("#FFFFFF"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageLoader.loadImage(data.getBgImg(), (ImageView) baseViewHolder.getView(R.id.item_recommend_tm_icon));
        baseViewHolder.setText(R.id.item_recommend_tm_title, data.getTitle());

        // The player count is passed through formatCount before being inserted into the template
        // string.
        baseViewHolder.setText(R.id.item_recommend_tm_count, getContext().getString(R.string.recommend_top_play_text,
                LanguageUtils.formatCount(data.getPlayer())));
    }

}

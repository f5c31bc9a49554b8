/*
 * Shows the benefit rows of the second membership purchase screen. For each SVipBottomVO it loads
 * the icon and sets the title and description. The list starts empty, and the adapter keeps no
 * state of its own.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SVipBottomVO;
import com.meldatra.tmyl.comm.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class BuySVIPV2CompetenceAdapter extends BaseQuickAdapter<SVipBottomVO, BaseViewHolder> {
    public BuySVIPV2CompetenceAdapter() {
        super(R.layout.item_svip_v2_competence, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SVipBottomVO item) {
        bindCompetence(helper,item);
    }

    protected void bindCompetence(BaseViewHolder helper, SVipBottomVO item) {
        ImageView competenceIcon = helper.getView(R.id.iv_competence_icon);
        // This uses ImageLoader.displayImage rather than loadImage, the same call
        // ConListHeaderAdapter uses for its cover image.
        ImageLoader.displayImage(item.getIcon(),competenceIcon);
        helper.setText(R.id.tv_competence_name,item.getTitle());
        helper.setText(R.id.tv_competence_desc,item.getDesc());
    }
}

/*
 * Shows the mine-page menu entries given at construction as cells, each with an icon and a title.
 */
package com.meldatra.tmyl.view_v2.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.V2MenuMine;

import java.util.List;

/**
 * Menu grid of the version-2 "mine" page: each entry's icon and title.
 */
public class V2MineMenuAdapter extends BaseQuickAdapter<V2MenuMine, BaseViewHolder> {

    public V2MineMenuAdapter(List<V2MenuMine> data) {
        super(R.layout.item_v2mine_menu, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, V2MenuMine item) {
        // getImg must return a drawable resource id, since it is passed to setImageResource; each
        // setter returns the same holder, so the calls chain.
        holder.setImageResource(R.id.item_v2mine_menu_icon, item.getImg())
                .setText(R.id.item_v2mine_menu_title, item.getTitle());
    }
}

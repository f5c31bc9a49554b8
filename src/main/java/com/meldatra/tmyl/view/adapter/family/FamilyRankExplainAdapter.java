/*
 * Shows a list of rank explanation cards, each with an icon, a title on a colored header, a tinted
 * body and a nested list of text lines. The data list is passed in through the constructor. For
 * each card, bindRankExplainItem takes both colors from the item's type and builds a fresh inner
 * adapter over the item's strings.
 */
package com.meldatra.tmyl.view.adapter.family;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.FamilyRankExplainList;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

import top.androidman.SuperFrameLayout;

public class FamilyRankExplainAdapter extends BaseQuickAdapter<FamilyRankExplainList,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, FamilyRankExplainList item) {
        bindRankExplainItem(helper,item);
    }

    public FamilyRankExplainAdapter(int layoutResId,List<FamilyRankExplainList> datas) {
        super(layoutResId,datas);
    }

    protected void bindRankExplainItem(BaseViewHolder holder,FamilyRankExplainList item){
        ImageView icon = (ImageView) holder.getView(R.id.item_fre_icon);
        ImageLoader.loadImage(item.getUrl(), icon);

        holder.setText(R.id.item_fre_title,item.getTitle());
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
        // type's header and body colors must be in a form it accepts, such as a hash followed by
        // hex digits.
        holder.setBackgroundColor(R.id.item_fre_top, Color.parseColor(item.getType().getBgTitle()));
        SuperFrameLayout listFl = (SuperFrameLayout) holder.getView(R.id.item_fre_list_fl);
        listFl.setNormalColor(Color.parseColor(item.getType().getBgContent()));

        RecyclerView list = (RecyclerView) holder.getView(R.id.item_fre_list);
        // Vertical scrolling is turned off so the inner list does not scroll by itself inside the
        // card, and the outer list handles scrolling.
        list.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new adapter is built on every bind, so a recycled card drops the previous card's lines
        // and shows only this item's list.
        list.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fre_content,item.getListStr()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                bindContentItem( helper, item);
            }

            protected void bindContentItem(BaseViewHolder holder,String item){
                holder.setText(R.id.item_fre_content_title,item);
            }
        });
    }
}

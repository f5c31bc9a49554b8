/*
 * Renders pricing-rule sections, each a title above a nested vertical table. The section's title
 * decides which table adapter and which title styling are used, by exact comparison with two
 * localized resource strings. Text-chat rules get a two-column table from RecyclerTextChatAdapter.
 * Voice rules get a three-column table from RecyclerTextChatAdapter2. Both tables are filled with
 * the section's rows.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.HomeTableDataVO;

import java.util.ArrayList;
import java.util.List;

public class RecyclerChatRulesAdapter extends BaseQuickAdapter {

    public RecyclerChatRulesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindRules(baseViewHolder, (HomeTableDataVO) o);
    }

    protected void bindRules(BaseViewHolder baseViewHolder, HomeTableDataVO data) {
        TextView title = baseViewHolder.getView(R.id.title);
        List<HomeTableDataVO> tableDataVOS = new ArrayList<>();
        RecyclerView listView = baseViewHolder.getView(R.id.itemList);
        // A fresh vertical layout manager is set on every bind, before the branch that picks the
        // table adapter.
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The match is exact text against the current locale's strings, so the section title must
        // come from the same resources in the same language. A title that matches neither string
        // gets no new table adapter and no title styling. getTitle must not be null here.
        if (data.getTitle().equals(getContext().getString(R.string.text_chat_price_rules))) {
            title.setBackgroundResource(R.drawable.bg_item_chart_ryles1);
            title.setTextColor(Color.parseColor("#00BECE"));
            RecyclerTextChatAdapter recyclerTextChatAdapter = new RecyclerTextChatAdapter(R.layout.item_top_talentprice_text_chat);
            listView.setAdapter(recyclerTextChatAdapter);
            // replaceData swaps in the section's rows after the adapter is attached.
            recyclerTextChatAdapter.replaceData(data.getTableDataVO());
        } else if (data.getTitle().equals(getContext().getString(R.string.voice_chat_pricing_rules))) {
            title.setBackgroundResource(R.drawable.bg_item_chart_ryles2);
            title.setTextColor(Color.parseColor("#FF65B4"));
            RecyclerTextChatAdapter2 recyclerTextChatAdapter2 = new RecyclerTextChatAdapter2(R.layout.item_top_talentprice_text_chat2);
            listView.setAdapter(recyclerTextChatAdapter2);
            recyclerTextChatAdapter2.replaceData(data.getTableDataVO());
        }

        // The title text is set for every section, matched or not.
        title.setText(data.getTitle());
    }
}

/*
 * Binds the strategy list for three-person live rooms: a numbered row with strategy text and a
 * horizontal, non-scrolling row of buttons. Every bind creates a new inner BaseQuickAdapter for
 * the strategy's buttons and attaches it to the row's nested RecyclerView. The caller's
 * child-click listener, kept from construction, is handed to each inner adapter so button taps
 * come back to it. A strategy with no buttons hides the nested list.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.StrategyButtonVO;
import com.meldatra.tmyl.bean.vo.StrategyVO;

import java.util.List;

import top.androidman.SuperButton;

/**
 * 直播-三人直播-直播攻略
 */
public class LiveThreeHelpAdapter extends BaseQuickAdapter<StrategyVO, BaseViewHolder> {
    /**
     * Given to each inner button adapter; if null, button taps are not delivered to anything.
     */
    private OnItemChildClickListener childClickListener;

    public LiveThreeHelpAdapter(int layoutResId, List<StrategyVO> data, OnItemChildClickListener childClickListener) {
        super(layoutResId, data);
        this.childClickListener = childClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, StrategyVO item) {
        bindStrategy(holder, item);
    }


    protected void bindStrategy(BaseViewHolder holder, StrategyVO strategy) {
        // Shown as position plus one, so the first row reads as strategy 1.
        holder.setText(R.id.item_livethreehelp_index, getContext().getString(R.string.strategy_, holder.getLayoutPosition() + 1));
        holder.setText(R.id.item_livethreehelp_content, strategy.getContent());

        RecyclerView recyclerViewButtons = holder.getView(R.id.item_livethreehelp_list);
        // A null list and an empty list both hide the nested list, so a recycled row can't show
        // stale buttons.
        if (strategy.getButtons() != null && strategy.getButtons().size() > 0) {
            recyclerViewButtons.setVisibility(View.VISIBLE);
            // Replaced on each bind; disabling horizontal scrolling keeps all buttons in place on
            // a single fixed row.
            recyclerViewButtons.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });

            BaseQuickAdapter<StrategyButtonVO, BaseViewHolder> adapterButtons = new BaseQuickAdapter<StrategyButtonVO, BaseViewHolder>(R.layout.item_item_livethreehelp_buttons, strategy.getButtons()) {
                @Override
                protected void convert(BaseViewHolder holder, StrategyButtonVO item) {
                    bindButton(holder, item);
                }

                protected void bindButton(BaseViewHolder holder, StrategyButtonVO button) {
                    SuperButton superButton = holder.getView(R.id.item_item_livethreehelp_button);
                    superButton.setText(button.getLabel());
                    // The index reported is the button's position within its own strategy row, not
                    // the strategy row's index.
                    holder.getView(R.id.item_item_livethreehelp_button).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
                }
            };

            recyclerViewButtons.setAdapter(adapterButtons);

            // Attached after the adapter is set; without it, the child clicks raised in bindButton
            // go unheard.
            if (childClickListener != null)
                adapterButtons.setOnItemChildClickListener(childClickListener);
        } else
            recyclerViewButtons.setVisibility(View.GONE);
    }

}

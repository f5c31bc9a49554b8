/*
 * Binds a list of interaction strategy items into rows, each with a one-based position label, the
 * strategy text and a nested horizontal row of buttons. On every bind a new inner BaseQuickAdapter
 * is built over that strategy's button list and attached to the row's RecyclerView. The
 * child-click listener given to the constructor is passed on to each inner adapter, so button taps
 * reach the caller. Rows whose strategy has no buttons hide the inner list.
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
 * 互动攻略
 */
public class InteractionHelpAdapter extends BaseQuickAdapter<StrategyVO, BaseViewHolder> {
    /**
     * Shared by every inner button adapter this class builds; when null, button taps are reported
     * to no one.
     */
    private OnItemChildClickListener childClickListener;

    public InteractionHelpAdapter(int layoutResId, List<StrategyVO> data, OnItemChildClickListener childClickListener) {
        super(layoutResId, data);
        this.childClickListener = childClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, StrategyVO item) {
        bindStrategy(holder, item);
    }

    protected void bindStrategy(BaseViewHolder holder, StrategyVO strategy) {
        // The label is one-based: a row at layout position 0 is formatted with 1, position 4 with
        // 5.
        holder.setText(R.id.item_interactionhelp_index, getContext().getString(R.string.strategy_, holder.getLayoutPosition() + 1));
        holder.setText(R.id.item_interactionhelp_content, strategy.getContent());

        RecyclerView recyclerViewButtons = holder.getView(R.id.item_interactionhelp_buttons_list);
        // Null and empty button lists both go to the else branch and set the list GONE, so a
        // recycled row never keeps buttons from an earlier strategy.
        if (strategy.getButtons() != null && strategy.getButtons().size() > 0) {
            recyclerViewButtons.setVisibility(View.VISIBLE);
            // A new layout manager is set on each bind; returning false from canScrollHorizontally
            // keeps the button row still, so horizontal swipes on it do nothing.
            recyclerViewButtons.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });

            BaseQuickAdapter<StrategyButtonVO, BaseViewHolder> adapterButtons = new BaseQuickAdapter<StrategyButtonVO, BaseViewHolder>(R.layout.item_item_interactionhelp_buttons, strategy.getButtons()) {
                @Override
                protected void convert(BaseViewHolder holder, StrategyButtonVO item) {
                    bindButton(holder, item);
                }

                protected void bindButton(BaseViewHolder holder, StrategyButtonVO button) {
                    SuperButton superButton = holder.getView(R.id.item_item_interactionhelp_button);
                    superButton.setText(button.getLabel());
                    // The position passed on is the button's index inside this row's inner
                    // adapter, not the index of the outer strategy row.
                    holder.getView(R.id.item_item_interactionhelp_button).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
                }
            };

            recyclerViewButtons.setAdapter(adapterButtons);

            // The listener is attached after the adapter; without it, the setOnItemChildClick
            // calls made in bindButton reach no listener.
            if (childClickListener != null)
                adapterButtons.setOnItemChildClickListener(childClickListener);
        } else
            recyclerViewButtons.setVisibility(View.GONE);
    }

}

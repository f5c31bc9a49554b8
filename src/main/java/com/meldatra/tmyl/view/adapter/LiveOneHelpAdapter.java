/*
 * Binds the strategy list for one-person live rooms: each row shows a one-based number, the
 * strategy content and a fixed horizontal row of buttons. For each bound strategy, a new inner
 * BaseQuickAdapter is built over its buttons and set on the row's RecyclerView. The child-click
 * listener from the constructor is forwarded to each inner adapter. Strategies without buttons get
 * their button list hidden.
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
 * 直播-一人直播-直播攻略
 */
public class LiveOneHelpAdapter extends BaseQuickAdapter<StrategyVO, BaseViewHolder> {
    /**
     * Passed to every inner button adapter built in bindStrategy; null means button taps go
     * nowhere.
     */
    private OnItemChildClickListener childClickListener;

    public LiveOneHelpAdapter(int layoutResId, List<StrategyVO> data, OnItemChildClickListener childClickListener) {
        super(layoutResId, data);
        this.childClickListener = childClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, StrategyVO item) {
        bindStrategy(holder, item);
    }

    protected void bindStrategy(BaseViewHolder holder, StrategyVO strategy) {
        // Numbering starts at 1: layout position 0 is shown as strategy 1.
        holder.setText(R.id.item_liveonehelp_index, getContext().getString(R.string.strategy_, holder.getLayoutPosition() + 1));
        holder.setText(R.id.item_liveonehelp_content, strategy.getContent());

        RecyclerView recyclerViewButtons = holder.getView(R.id.item_liveonehelp_buttons_list);
        // Both a null and an empty button list lead to GONE, which also clears a recycled row that
        // showed buttons before.
        if (strategy.getButtons() != null && strategy.getButtons().size() > 0) {
            recyclerViewButtons.setVisibility(View.VISIBLE);
            // The layout manager is recreated per bind and refuses horizontal scrolling, so the
            // button row stays fixed in place.
            recyclerViewButtons.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });

            BaseQuickAdapter<StrategyButtonVO, BaseViewHolder> adapterButtons = new BaseQuickAdapter<StrategyButtonVO, BaseViewHolder>(R.layout.item_item_liveonehelp_buttons, strategy.getButtons()) {
                @Override
                protected void convert(BaseViewHolder holder, StrategyButtonVO item) {
                    bindButton(holder, item);
                }

                protected void bindButton(BaseViewHolder holder, StrategyButtonVO button) {
                    SuperButton superButton = holder.getView(R.id.item_item_liveonehelp_button);
                    superButton.setText(button.getLabel());
                    // The reported position is the button's place within this strategy's inner
                    // list; the outer row's position is not passed along.
                    holder.getView(R.id.item_item_liveonehelp_button).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
                }
            };

            recyclerViewButtons.setAdapter(adapterButtons);

            // Set after setAdapter; without this, the setOnItemChildClick calls from bindButton
            // have no receiver.
            if (childClickListener != null)
                adapterButtons.setOnItemChildClickListener(childClickListener);
        } else
            recyclerViewButtons.setVisibility(View.GONE);
    }

}

/*
 * Renders a list of menu sections. Each MineMenu row shows a title and a four-column grid of its
 * MineSubMenu entries, each with an icon and a title. For every bound row, bindMenu builds a new
 * inner adapter over that row's sub-list. When a listener was given, bindMenu forwards grid taps
 * to OnSubItemClickListener with both the outer row's position and the tapped cell's position, so
 * the caller can tell which section the tap came from.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.MineMenu;
import com.meldatra.tmyl.bean.other.MineSubMenu;

public class NewMineMenuAdapter extends BaseQuickAdapter<MineMenu, BaseViewHolder> {

    /**
     * Can be null; then grid cells get no item click listener.
     */
    private OnSubItemClickListener subItemClickListener;

    public NewMineMenuAdapter(int layoutResId, OnSubItemClickListener subItemClickListener) {
        super(layoutResId);
        this.subItemClickListener = subItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMenu item) {
        bindMenu(helper, item);
    }

    protected void bindMenu(final BaseViewHolder helper, MineMenu item){
        helper.setText(R.id.item_newmine_menu_title, item.getTitle());
        RecyclerView rv_recycler = (RecyclerView) helper.getView(R.id.item_newmine_submenu);
        // A new grid manager and inner adapter are made on every bind, so a recycled row drops the
        // grid of its previous section.
        rv_recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        BaseQuickAdapter<MineSubMenu, BaseViewHolder> adapter = new BaseQuickAdapter<MineSubMenu, BaseViewHolder>(R.layout.item_newmine_menu_sub, item.getSubMenuList()) {
            @Override
            protected void convert(BaseViewHolder helper, MineSubMenu item) {
                bindSubMenu(helper, item);
            }

            protected void bindSubMenu(BaseViewHolder helper, MineSubMenu item){
                helper.setImageResource(R.id.item_nm_menu_sub_icon, item.getResId());
                helper.setText(R.id.item_nm_menu_sub_title, item.getTitle());
            }
        };
        rv_recycler.setAdapter(adapter);
        if(subItemClickListener != null){
            adapter.setOnItemClickListener((adapter1, view, position) -> onSubMenuClick(helper, adapter1, view, position));
        }
    }

    private void onSubMenuClick(BaseViewHolder helper, BaseQuickAdapter adapter, View view, int position){
        // parentPosition is the outer holder's layout position, read when the click happens and
        // not reduced by a header count.
        subItemClickListener.onSubItemClick(adapter, view, helper.getLayoutPosition(), position);
    }

    public interface OnSubItemClickListener{
        void onSubItemClick(BaseQuickAdapter adapter, View view, int parentPosition, int position);
    }

}

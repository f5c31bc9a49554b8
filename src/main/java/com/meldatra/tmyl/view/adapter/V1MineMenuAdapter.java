/*
 * Binds rows of the mine menu. Every row gets an icon and a name, and the description goes either
 * into a badge or into the plain description text.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.MineMenuV1;

import java.util.ArrayList;

import top.androidman.SuperButton;

public class V1MineMenuAdapter extends BaseQuickAdapter<MineMenuV1, BaseViewHolder> {

    protected void bindMenu(BaseViewHolder helper, MineMenuV1 item) {
        helper.setImageResource(R.id.iv_fun_tip, item.getResId());
        //菜单名字
        helper.setText(R.id.tv_fun_name, item.getName());
        //根据类型来
        if (item == MineMenuV1.MINE_RED_ENVELOPE) {
            // A null or empty description hides the badge rather than showing an empty one.
            if (TextUtils.isEmpty(item.getDesc())) {
                helper.setGone(R.id.sb_red_tip, true);
            } else {
                helper.setGone(R.id.sb_red_tip, TextUtils.isEmpty(item.getDesc()));
                SuperButton btnDesc = helper.getView(R.id.sb_red_tip);
                btnDesc.setText(item.getDesc());
            }
            helper.setText(R.id.tv_fun_desc, "");
        } else {
            helper.setGone(R.id.sb_red_tip, true);
            //菜单描述
            helper.setGone(R.id.tv_fun_desc, false);
            helper.setText(R.id.tv_fun_desc, item.getDesc());
        }
    }

    public V1MineMenuAdapter() {
        super(R.layout.item_mine_function_list, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineMenuV1 mineMenu) {
        bindMenu(baseViewHolder, mineMenu);
    }

}

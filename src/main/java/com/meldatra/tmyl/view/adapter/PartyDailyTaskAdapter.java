/*
 * Binds party daily tasks into rows with an icon, a title with progress, a reward text and a state
 * button. The button's text, fill colour and text colour are chosen from three states. Claimable
 * is tested first, then finished, then not yet done.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TaskInfo;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

import top.androidman.SuperButton;

public class PartyDailyTaskAdapter extends BaseQuickAdapter<TaskInfo, BaseViewHolder> {

    public PartyDailyTaskAdapter() {
        super(R.layout.item_party_daily_task, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskInfo item) {
        bindTaskItem(holder, item);
    }

    protected void bindTaskItem(BaseViewHolder holder, TaskInfo item) {
        ImageView ivTip = holder.getView(R.id.iv_tip);
        SuperButton btnState = holder.getView(R.id.btn_task_state);
        TextView tvName = holder.getView(R.id.tv_task_name);
        TextView tvReward = holder.getView(R.id.tv_task_coin);

        ImageLoader.loadImage(item.getIcon(), ivTip);
        // Claimability is checked before completion, so a task that is both claimable and finished
        // shows the claim button ("领取"), not "已完成".
        if (item.isEnableReceiveAward()) {
            btnState.setNormalColor(Color.parseColor("#FF4D4D"));
            btnState.setText("领取");
            btnState.setTextColor(Color.parseColor("#ffffff"));
        } else if (item.isFinished()) {
            // An ARGB value with zero alpha makes the finished-state button fill fully
            // transparent, leaving only its text.
            btnState.setNormalColor(Color.parseColor("#00000000"));
            btnState.setText("已完成");
            btnState.setTextColor(Color.parseColor("#B1A78C"));
        } else {
            btnState.setNormalColor(Color.parseColor("#FF924D"));
            btnState.setText("做任务");
            btnState.setTextColor(Color.parseColor("#ffffff"));
        }
        tvReward.setText(item.getReward());
        // Progress is appended in parentheses. Example: title "Share", 1 completed of 3 gives
        // "Share(1/3)".
        tvName.setText(String.format("%s(%s/%s)", item.getTitle(), item.getCompleteNum(), item.getTotalNum()));
    }

}

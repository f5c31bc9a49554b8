/*
 * Binds daily subsidy detail rows that expand or collapse according to the item's selected flag.
 * Each bind clears the row's container first. A collapsed row shows only the date, the amount and
 * a prompt to check details. An expanded row gets a highlighted header and a fold prompt, plus a
 * newly inflated block with the receiving conditions and one entry per subsidy task showing its
 * live time, co-host time and reward. The selected flag is only read here, never changed.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.DurationSubsidyDetailVO;
import com.meldatra.tmyl.view.widget.BTextView;

/**
 * 时长补贴-明细列表
 */
public class LiveTimeSubsidyDetailAdapter extends BaseQuickAdapter<DurationSubsidyDetailVO, BaseViewHolder> {

    public LiveTimeSubsidyDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, DurationSubsidyDetailVO item) {
        bindDetail(holder, item);
    }

    protected void bindDetail(BaseViewHolder holder, DurationSubsidyDetailVO task) {
        holder.setText(R.id.itemDate, task.getDate());
        // The jiayuan string resource is formatted with the item's amount.
        holder.setText(R.id.acount, getContext().getResources().getString(R.string.jiayuan, task.getAmount()));

        TextView detail = holder.getView(R.id.itemTitle);
        ImageView itemJianTou = holder.getView(R.id.itemJianTou);

        LinearLayout addItemList = holder.getView(R.id.addItemList);
        LinearLayout top = holder.getView(R.id.item_livetime_detail_top);
        // Clearing before the check keeps views added on an earlier bind of a recycled row from
        // piling up or showing in a collapsed row.
        addItemList.removeAllViews();
        if (task.isSelected()) {
            top.setBackgroundColor(getContext().getResources().getColor(R.color.color_F4F4F8));
            detail.setText(R.string.click_on_the_fold);
            itemJianTou.setImageResource(R.drawable.ic_livetimesubsidy_detail_model_time_shang);


            // Inflated with a null parent, so the layout root's own layout_ attributes are not
            // applied when it is added to addItemList.
            View child = LayoutInflater.from(getContext()).inflate(R.layout.item_livetimesubsidydetailitemlist, null);
            TextView receivingCondition = child.findViewById(R.id.receivingCondition);
            receivingCondition.setText(task.getReceivingCondition());
            TextView todayReceivingCondition = child.findViewById(R.id.todayReceivingCondition);
            todayReceivingCondition.setText(task.getTodayReceivingCondition());


            LinearLayout childList = child.findViewById(R.id.addItemLinear);
            // The block is freshly inflated, so this removes only what its layout XML itself
            // placed in the container before the task entries are added.
            childList.removeAllViews();
            // One item_add_list view per subsidy task, in list order; an empty list leaves the
            // block with just the two condition texts.
            for (int i = 0; i < task.getDurationSubsidies().size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_add_list, null);
                BTextView title = view.findViewById(R.id.title);
                TextView desc1 = view.findViewById(R.id.desc1);
                TextView desc2 = view.findViewById(R.id.desc2);

                // Each description passes liveTimeAccumulated first and totalLiveTimeAccumulated
                // second, the same pair the task list uses as a bar's max and progress.
                desc1.setText(getContext().getResources().getString(R.string.when_you_finish_the_show, task.getDurationSubsidies().get(i).getLiveTimeAccumulated(), task.getDurationSubsidies().get(i).getTotalLiveTimeAccumulated()));
                desc2.setText(getContext().getResources().getString(R.string.when_you_finish_the_show2, task.getDurationSubsidies().get(i).getLianMaiCumulativeTime(), task.getDurationSubsidies().get(i).getTotalLianMaiCumulativeTime()));
                title.setText(getContext().getResources().getString(R.string.meta_reward_task, task.getDurationSubsidies().get(i).getRewardAmount()));
                childList.addView(view);
            }
            addItemList.addView(child);
        } else {
            top.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            detail.setText(R.string.check_the_details);
            itemJianTou.setImageResource(R.drawable.ic_livetimesubsidy_detail_model_time);
        }
    }
}

/*
 * Binds duration-subsidy tasks. Each row shows the reward amount, a room-type label, and two
 * read-only progress bars with "done/target minute" text, one for live time and one for co-host
 * (lianmai) time. Each bar uses the required time as its max and the accumulated time as its
 * progress. The status icon and the scrolling tips text are reset to GONE on every bind, then
 * shown again only for the waiting-release, issued and failed states, so processing tasks show
 * neither.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.DurationSubsidyStatus;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.response.DurationSubsidyTask;
import com.meldatra.tmyl.view.widget.others.MarqueeTextView;

/**
 * 时长补贴-列表
 */
public class LiveTimeSubsidyAdapter extends BaseQuickAdapter<DurationSubsidyTask, BaseViewHolder> {

    public LiveTimeSubsidyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, DurationSubsidyTask item) {
        bindTask(holder, item);
    }

    protected void bindTask(BaseViewHolder holder, DurationSubsidyTask task) {
        // Prefixing "" makes the argument a String, so the text overload of setText is used.
        holder.setText(R.id.rewardAmount, "" + task.getRewardAmount());
        // Both room-type views get the same label; for a RoomMode not listed here neither is set,
        // so a recycled row keeps its previous label.
        if (task.getRoomType() == RoomMode.OPEN_3P) {
            holder.setText(R.id.roomType1, R.string.ordinary_threeperson_room);
            holder.setText(R.id.roomType2, R.string.ordinary_threeperson_room);
        } else if (task.getRoomType() == RoomMode.CHAT_5P) {
            holder.setText(R.id.roomType1, R.string.regular_room_for_five);
            holder.setText(R.id.roomType2, R.string.regular_room_for_five);
        } else if (task.getRoomType() == RoomMode.CHAT_7P) {
            holder.setText(R.id.roomType1, R.string.regular_room_for_seven);
            holder.setText(R.id.roomType2, R.string.regular_room_for_seven);
        } else if (task.getRoomType() == RoomMode.LOCK_3P) {
            holder.setText(R.id.roomType1, R.string.room_for_three);
            holder.setText(R.id.roomType2, R.string.room_for_three);
        }

        SeekBar total = holder.getView(R.id.totalLiveTimeAccumulatedSeekBar);
        // Disabling the bar makes it display-only, so drags can't change the shown progress.
        total.setClickable(false);
        total.setEnabled(false);
        // Max is the required minutes and progress the accumulated minutes; SeekBar clamps
        // progress to max, so 150 of 120 shows a full bar while the text reads "150/120".
        total.setMax(task.getLiveTimeAccumulated());
        total.setProgress(task.getTotalLiveTimeAccumulated().intValue());

        SeekBar lianmai = holder.getView(R.id.totalLianMaiCumulativeTimeSeekBar);
        lianmai.setClickable(false);
        lianmai.setEnabled(false);

        //直播时长
        holder.setText(R.id.liveTimeAccumulated, task.getTotalLiveTimeAccumulated() + "/" + task.getLiveTimeAccumulated() + getContext().getResources().getString(R.string.minute));
        //连麦时长
        lianmai.setMax(task.getLianMaiCumulativeTime());
        // intValue drops any fraction of the accumulated co-host time for the bar, while the text
        // next to it prints the full value.
        lianmai.setProgress(task.getTotalLianMaiCumulativeTime().intValue());
        holder.setText(R.id.lianMaiCumulativeTime, task.getTotalLianMaiCumulativeTime() + "/" + task.getLianMaiCumulativeTime() + getContext().getResources().getString(R.string.minute));


        ImageView status = holder.getView(R.id.status);
        // Both status views are hidden before the state check, so a recycled row from another
        // state doesn't keep its icon or tips.
        status.setVisibility(View.GONE);

        MarqueeTextView statusText = holder.getView(R.id.TvStatus);
        statusText.init(getContext());
        statusText.setVisibility(View.GONE);


        // PROCESSING skips every branch, leaving the icon and the tips text hidden.
        if (task.getStatus() != DurationSubsidyStatus.PROCESSING) {
            if (task.getStatus() == DurationSubsidyStatus.WAITING_RELEASE) {
                status.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(task.getTips());
                // Only the waiting-release state shows the tips text and starts it scrolling.
                statusText.startScroll();

                status.setImageResource(R.drawable.ic__allowance_envelope_waiting_release);

            } else if (task.getStatus() == DurationSubsidyStatus.ALREADY_ISSUED) {
                status.setVisibility(View.VISIBLE);
                status.setImageResource(R.drawable.ic__allowance_envelope_issue);
            } else if (task.getStatus() == DurationSubsidyStatus.RECEIVE_FAILED) {
                status.setVisibility(View.VISIBLE);
                status.setImageResource(R.drawable.ic__allowance_envelope_error);
            }
        }


    }


}

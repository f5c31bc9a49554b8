/*
 * Feeds a RecyclerView of prize-win tips that repeats a short list. setLuckyDrawTipVOS swaps in
 * the list and refreshes, and createHolder inflates a row with an avatar and a text line.
 * bindHolder maps any adapter position onto the list by remainder, loads the avatar as a circle
 * and formats the message. Because the item count is the largest int, positions far beyond the
 * list size reach bindHolder.
 */
package com.meldatra.tmyl.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.LuckyDrawTipVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

public class LuckyDrawTipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to resolve the formatted string resource for each row.
     */
    private Context context;
    /**
     * Null until setLuckyDrawTipVOS is called. A row bound while it is null or empty is left
     * unchanged, so a recycled row keeps its old content.
     */
    private List<LuckyDrawTipVO> luckyDrawTipVOS;

    public class LuckyDrawTipHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView tv;

        public LuckyDrawTipHolder(View itemView) {
            super(itemView);
            this.head = (ImageView) itemView.findViewById(R.id.item_luckyturantableinfo_head);
            this.tv = (TextView) itemView.findViewById(R.id.item_luckyturantableinfo_tv);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder tipHolder, int i) {
        bindHolder((LuckyDrawTipHolder) tipHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public LuckyDrawTipAdapter(Context context) {
        this.context = context;
    }

    public LuckyDrawTipHolder createHolder(ViewGroup viewGroup, int i) {
        return new LuckyDrawTipHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_luckyturantableinfo, viewGroup, false));
    }

    public void bindHolder(LuckyDrawTipHolder drawTipHolder, int i) {
        List<LuckyDrawTipVO> list = this.luckyDrawTipVOS;
        if (list != null && list.size() > 0) {
            // The position wraps around the tips so they repeat endlessly
            LuckyDrawTipVO luckyDrawTipVO = this.luckyDrawTipVOS.get(i % this.luckyDrawTipVOS.size());
            ImageLoader.loadCircleImage(luckyDrawTipVO.getAvatar(), drawTipHolder.head);
            // The luckpan_get_info string gets the nickname as its first format argument and the
            // gift name as its second.
            drawTipHolder.tv.setText(this.context.getString(R.string.luckpan_get_info, new Object[]{luckyDrawTipVO.getNickname(), luckyDrawTipVO.getGiftName()}));
        }
    }

    public void setLuckyDrawTipVOS(List<LuckyDrawTipVO> list) {
        this.luckyDrawTipVOS = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}

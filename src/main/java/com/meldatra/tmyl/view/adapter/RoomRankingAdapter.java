/*
 * Binds RoomRank rows with avatar, index, nickname, coins and an age/gender line. Layout positions
 * 0, 1 and 2 each get their own background with white text, and every later row shares a fourth
 * background with gray text. Since RecyclerView reuses views, each branch sets both colour and
 * background so no styling carries over from another row.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RoomRank;
import com.meldatra.tmyl.comm.ImageLoader;

public class RoomRankingAdapter extends BaseQuickAdapter<RoomRank, BaseViewHolder> {

    public RoomRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomRank item) {

        bindRoomRank(helper,item);
    }

    protected void bindRoomRank(BaseViewHolder help,RoomRank roomrank){
        // getLayoutPosition counts any header rows, so with a header attached the first data row
        // is at position 1.
        if (help.getLayoutPosition()==0){
            setTextColors(help,R.color.color_white);
            help.setBackgroundResource(R.id.item_roomranking_rl,R.drawable.bg_room_ranking_item1);
        }else if (help.getLayoutPosition()==1){
            setTextColors(help,R.color.color_white);
            help.setBackgroundResource(R.id.item_roomranking_rl,R.drawable.bg_room_ranking_item2);
        }else if (help.getLayoutPosition()==2){
            setTextColors(help,R.color.color_white);
            help.setBackgroundResource(R.id.item_roomranking_rl,R.drawable.bg_room_ranking_item3);
        }else {
            setTextColors(help,R.color.text_common_gray_deep);
            help.setBackgroundResource(R.id.item_roomranking_rl,R.drawable.bg_room_ranking_item4);
        }
        ImageView head = help.getView(R.id.item_roomranking_head);
        ImageLoader.loadImage(roomrank.getUser().getAvatar(),head);
        // Numbers are joined with "" so setText gets a String and not a resource id.
        help.setText(R.id.item_roomranking_index,roomrank.getIndex()+"");
        help.setText(R.id.item_roomranking_nickname,roomrank.getUser().getNickname());
        help.setText(R.id.item_roomranking_coins,roomrank.getCoins()+"");
        // The info line is the age, a fixed suffix and the gender's getValue; getGender must not
        // be null here.
        help.setText(R.id.item_roomranking_info,roomrank.getUser().getAge() + "岁 " + roomrank.getUser().getGender().getValue());
    }

    /**
     * Takes a colour resource id, resolves it through the context's resources, and applies it to
     * the index, nickname and info texts; the coins text keeps its layout colour.
     */
    private void setTextColors(BaseViewHolder vh,int color){
        vh.setTextColor(R.id.item_roomranking_index,getContext().getResources().getColor(color));
        vh.setTextColor(R.id.item_roomranking_nickname,getContext().getResources().getColor(color));
        vh.setTextColor(R.id.item_roomranking_info,getContext().getResources().getColor(color));



    }
}

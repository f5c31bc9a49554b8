package com.meldatra.tmyl.view8.adapter.game;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.HomeTopGameVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

/**
 * The game shortcuts shown at the top of the recommend list: each game's picture and title.
 */
public class TopGameAdapter extends BaseQuickAdapter<HomeTopGameVO, BaseViewHolder> {

    public TopGameAdapter(List<HomeTopGameVO> data) {
        super(R.layout.item_top_game, data);
    }

    /**
     * Only the picture and title are bound; taps reach the owner through setOnItemClickListener.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeTopGameVO item) {
        // bgImg is the game's picture; the row has no other image.
        ImageLoader.loadImage(item.getBgImg(), (ImageView) holder.getView(R.id.item_top_game_bg));
        holder.setText(R.id.item_top_game_title, item.getTitle());
    }

    /** headPos is the position of the game row in the list, gamePos the game's index in it. */
    public interface OnTopGameClickListener {
        void onHeaderGameClick(int headPos, int gamePos);
    }
}

/*
 * Renders a mixed recommend list in two row layouts: user rows, and a row holding a horizontal
 * strip of game shortcuts. The row kind is decided from the item's class in getDefItemViewType and
 * checked again in convert, so a game item always gets the game layout. Game taps go to the
 * listener given at construction, with both the row's position and the game's index. User rows
 * show the greet button only while the user can still be greeted.
 */
package com.meldatra.tmyl.view8.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.HomeTopGameListVO;
import com.meldatra.tmyl.bean.vo.HomeUserVO;
import com.meldatra.tmyl.bean.vo.RecommendVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.view8.adapter.game.TopGameAdapter;

/**
 * Recommend list of the version-8 home: user rows (avatar, name, age and city, online state,
 * greet and more buttons) and a row of game shortcuts, whose taps go to the game listener.
 */
public class V8RecommendAdapter extends BaseMultiItemQuickAdapter<RecommendVO, BaseViewHolder> {

    /**
     * Used only as the context of each game strip's layout manager.
     */
    private final Activity activity;
    private final TopGameAdapter.OnTopGameClickListener gameClickListener;

    public V8RecommendAdapter(Activity activity, TopGameAdapter.OnTopGameClickListener gameClickListener) {
        this.activity = activity;
        this.gameClickListener = gameClickListener;
        // Ties each view type to its row layout; the type returned by getDefItemViewType picks
        // which layout is inflated.
        addItemType(RecommendVO.TYPE_USER, R.layout.item_v8recommend);
        addItemType(RecommendVO.TYPE_TRIBE, R.layout.item_v8recommend_game);
    }

    /** A game row is told apart by its class, whatever view type it carries. */
    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position) instanceof HomeTopGameListVO ? RecommendVO.TYPE_TRIBE : RecommendVO.TYPE_USER;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecommendVO item) {
        if (item instanceof HomeTopGameListVO) {
            RecyclerView games = holder.getView(R.id.item_recommend_games);
            // A new layout manager and a new TopGameAdapter are made on every bind, so a recycled
            // game row never keeps the previous game list.
            games.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            TopGameAdapter gameAdapter = new TopGameAdapter(((HomeTopGameListVO) item).getTopGameVOList());
            gameAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (gameClickListener != null) {
                    // The row position is read when the tap happens, not at bind time, so it stays
                    // right even if rows above were added or removed after the bind.
                    gameClickListener.onHeaderGameClick(holder.getLayoutPosition(), position);
                }
            });
            games.setAdapter(gameAdapter);
        } else if (item instanceof HomeUserVO) {
            HomeUserVO user = (HomeUserVO) item;
            ImageLoader.loadImage(user.getAvatar(), (ImageView) holder.getView(R.id.item_recommend_img));
            holder.setText(R.id.item_recommend_nickname, user.getNickname());
            // Age and city are joined with a bar only when both are present: age 25 with city
            // Shanghai gives "25 | Shanghai", age 0 with Shanghai gives "Shanghai", and age 25
            // with no city gives "25".
            StringBuilder ageCity = new StringBuilder();
            if (user.getAge() > 0) {
                ageCity.append(user.getAge());
            }
            if (!TextUtils.isEmpty(user.getCity())) {
                ageCity.append(ageCity.length() > 0 ? " | " : "").append(user.getCity());
            }
            holder.setText(R.id.item_recommend_age_city, ageCity.toString());
            if (user.getOnlineState() != null) {
                holder.setImageResource(R.id.item_recommend_state, user.getOnlineState().getResId());
            }
            // Gone rather than invisible, so the hidden greet button takes no space in the row.
            holder.setGone(R.id.item_recommend_btn, !user.isEnableAccost());
        }
    }
}

/*
 * Lists the songs ordered in a chat room, showing cover, name and "singer | orderer". Each row
 * shows either a singing indicator or an operate bar. The singing indicator appears only when the
 * song's status is PLAYING. Delete and pin-to-top buttons depend on the current user and on the
 * room role read from RoomManager at bind time. A role change only shows up after the rows are
 * rebound.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.role.AdminRole;
import com.meldatra.tmyl.chatroom.role.HostRole;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;

import java.util.ArrayList;

/**
 * 已点歌曲
 */
public class MusicOrderedAdapter extends BaseQuickAdapter<PlayItemVO, BaseViewHolder> {

    public MusicOrderedAdapter() {
        super(R.layout.item_music_ordered, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayItemVO item) {
        bindSongItem(holder, item);
    }

    protected void bindSongItem(BaseViewHolder holder, PlayItemVO item) {
        ImageView ivSong = holder.getView(R.id.iv_cover);
        ImageLoader.loadImage(item.getPoster(), ivSong);
        holder.setText(R.id.tv_song_name, item.getName());
        holder.setText(R.id.tv_singer, String.format("%s | %s", item.getSinger(), item.getNickName()));
        // A null play status is handled the same as any status other than PLAYING.
        if (item.getPlayStatus() == null) {
            updateOperateButtons(holder, item);
        } else {
            switch (item.getPlayStatus()) {
                case PLAYING: {
                    // The playing row hides the operate bar and shows the singing indicator
                    // instead. This is the reverse of the visibility set in updateOperateButtons.
                    holder.setGone(R.id.ll_operate, true);
                    holder.setGone(R.id.ll_singing, false);
                }
                break;
                default:
                    updateOperateButtons(holder, item);
                    break;
            }
        }
    }

    private void updateOperateButtons(BaseViewHolder holder, PlayItemVO item) {
        // True when the song was ordered by someone other than the logged-in user. Songs the user
        // ordered always show delete.
        boolean enableDeleteByUser = !UserManager.getInstance().getUserInfo().getId().equals(item.getUserId());
        // Delete stays hidden only for other users' songs when the current role cannot manage the list
        holder.setGone(R.id.btn_delete, enableDeleteByUser
                && !(RoomManager.getInstance().getRole() instanceof HostRole)
                && !(RoomManager.getInstance().getRole() instanceof AdminRole));
        // Only hosts and admins can pin songs. Rows at adapter positions 0 and 1 hide the pin
        // button. Example: a song at position 1 shows no pin button, while one at position 3 does.
        boolean enableTopTopMusic = RoomManager.getInstance().getRole() instanceof HostRole
                || RoomManager.getInstance().getRole() instanceof AdminRole;
        if (enableTopTopMusic) {
            holder.setGone(R.id.btn_topping, holder.getAbsoluteAdapterPosition() < 2);
        } else {
            holder.setGone(R.id.btn_topping, true);
        }
        // Restores the operate bar, since a recycled holder may have last shown a playing row.
        holder.setGone(R.id.ll_operate, false);
        holder.setGone(R.id.ll_singing, true);

    }
}

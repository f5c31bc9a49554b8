/*
 * Binds a list of RoomVO to item_audio_room_list rows. convert fills in the host's avatar and
 * nickname when the room has an anchor, then the title and member count.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.RoomVO;
import com.meldatra.tmyl.comm.ImageLoader;

/**
 * Audio rooms: the host's avatar and name, the room title and how many are in it.
 */
public class AudioRoomListAdapter extends BaseQuickAdapter<RoomVO, BaseViewHolder> {

    public AudioRoomListAdapter() {
        super(R.layout.item_audio_room_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RoomVO item) {
        // A room without an anchor skips the avatar and name instead of failing on null.
        if (item.getAnchor() != null) {
            ImageLoader.loadImage(item.getAnchor().getAvatar(), (ImageView) holder.getView(R.id.item_audio_room_avatar));
            holder.setText(R.id.item_audio_room_name, item.getAnchor().getNickname());
        }
        // The member count is turned into a String because an int passed to setText would be read
        // as a string resource id.
        holder.setText(R.id.item_audio_room_title, item.getTitle())
                .setText(R.id.item_audio_room_count, String.valueOf(item.getMemCount()));
    }
}

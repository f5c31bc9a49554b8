/*
 * Fills one row for each room cover in a BaseQuickAdapter list; convert hands each item to
 * bindRoomCover. A row shows the cover image, the owner's avatar and name, the cover title and
 * nickname, a mode badge chosen from the room mode, and a state label chosen from the room state.
 */
package com.meldatra.tmyl.view4.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomState;
import com.meldatra.tmyl.bean.vo.RoomCoverVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class V4BlinddateSubAdapter extends BaseQuickAdapter<RoomCoverVO, BaseViewHolder> {
    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, RoomCoverVO roomCoverVO) {
        bindRoomCover(baseViewHolder, roomCoverVO);
    }

    /**
     * i is the item layout resource. No initial list is passed, so data is supplied through the
     * adapter's own data methods.
     */
    public V4BlinddateSubAdapter(int i) {
        super(i);
    }

    /**
     * Requires roomCoverVO.getOwner() to be non-null, because its avatar and nickname are read
     * directly.
     */
    protected void bindRoomCover(BaseViewHolder baseViewHolder, RoomCoverVO roomCoverVO) {
        RoomCoverVO roomCoverVO2 = roomCoverVO;
        ImageLoader.loadImage(roomCoverVO2.getCoverUrl(), (ImageView) baseViewHolder.getView(R.id.item_blinddate_img));
        ImageLoader.loadCircleImage(roomCoverVO2.getOwner().getAvatar(), (ImageView) baseViewHolder.getView(R.id.item_blinddate_head));
        baseViewHolder.setText(R.id.item_blinddate_hostname, roomCoverVO2.getOwner().getNickname());
        baseViewHolder.setText(R.id.item_blinddate_age_city, roomCoverVO2.getCoverTitle());
        baseViewHolder.setText(R.id.item_blinddate_nickname, roomCoverVO2.getCoverNickname());
        RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.item_blinddatesub_room_state);
        TextView textView = (TextView) baseViewHolder.getView(R.id.item_blinddate_state);
        // The badge is made visible first because rows are recycled and an earlier item may have
        // hidden it. Only the final else hides it again.
        baseViewHolder.setGone(R.id.item_blinddatesub_exclusive, false);
        // For example, LOCK_3P picks ic_exclusive. A mode outside the four listed, including null,
        // falls through to hiding the badge.
        if (roomCoverVO2.getMode() == RoomMode.LIVE_1P) {
            baseViewHolder.setImageResource(R.id.item_blinddatesub_exclusive, R.drawable.ic_a_single_live);
        } else if (roomCoverVO2.getMode() == RoomMode.LOCK_3P) {
            baseViewHolder.setImageResource(R.id.item_blinddatesub_exclusive, R.drawable.ic_exclusive);
        } else if (roomCoverVO2.getMode() == RoomMode.CHAT_7P) {
            baseViewHolder.setImageResource(R.id.item_blinddatesub_exclusive, R.drawable.ic_seven_live);
        } else if (roomCoverVO2.getMode() == RoomMode.CHAT_9P) {
            baseViewHolder.setImageResource(R.id.item_blinddatesub_exclusive, R.drawable.ic_mulit_audio);
        } else {
            baseViewHolder.setGone(R.id.item_blinddatesub_exclusive, true);
        }
        // DATING and EMPTY_SEAT each show the state container with their own background and
        // localized label.
        if (roomCoverVO2.getState() == RoomState.DATING) {
            relativeLayout.setVisibility(View.VISIBLE);
            relativeLayout.setBackgroundResource(R.drawable.bg_anchor_type);
            textView.setText(this.getContext().getResources().getString(R.string.in_the_blind_date));
        } else if (roomCoverVO2.getState() == RoomState.EMPTY_SEAT) {
            relativeLayout.setVisibility(View.VISIBLE);
            relativeLayout.setBackgroundResource(R.drawable.bg_leave_a_seat_vacant);
            textView.setText(this.getContext().getResources().getString(R.string.leave_a_seat_vacant));
        } else {
            // Any other state clears the background and text but leaves the container's visibility
            // untouched.
            relativeLayout.setBackgroundResource(0);
            textView.setText("");
        }
    }
}

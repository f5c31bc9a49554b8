/*
 * Fills each row of a room list from a RoomCoverVO: the host's avatar and nickname, plus a mode
 * badge, an accent colour, a state icon and state text. The room mode chooses the badge, colour,
 * icon and text. Where a mode has more than one state, the room state chooses between them.
 * convert casts every item to RoomCoverVO, so the adapter's data must hold only that type.
 */
package com.meldatra.tmyl.view6.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomState;
import com.meldatra.tmyl.bean.vo.RoomCoverVO;
import com.meldatra.tmyl.comm.ImageLoader;

import top.androidman.SuperButton;
import top.androidman.SuperConstraintLayout;

public class V6BlinddateSubAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object obj) {
        // An item of any other type throws ClassCastException here.
        convertRoom(baseViewHolder, (RoomCoverVO) obj);
    }

    public V6BlinddateSubAdapter() {
        super(R.layout.item_v6blinddate);
    }

    protected void convertRoom(BaseViewHolder baseViewHolder, RoomCoverVO roomCoverVO) {
        // getOwner() is dereferenced for both the avatar and the nickname, so every item needs an
        // owner.
        ImageLoader.loadHead(roomCoverVO.getOwner().getAvatar(), (ImageView) baseViewHolder.getView(R.id.item_blinddate_head));
        baseViewHolder.setText(R.id.item_blinddate_hostname, roomCoverVO.getOwner().getNickname());
        SuperConstraintLayout superConstraintLayout = (SuperConstraintLayout) baseViewHolder.getView(R.id.item_blinddate_contentview);
        SuperButton superButton = (SuperButton) baseViewHolder.getView(R.id.item_blinddatesub_exclusive);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_room_state_icon);
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_room_state);
        // These defaults (red accent, link-mic icon and text) remain when the mode matches none of
        // the branches below.
        int parseColor = Color.parseColor("#FF4E55");
        String str = "连麦中…";
        int i = R.drawable.ic_live_link_mic_v6;
        // The badge is shown again on every bind because a recycled holder may have been hidden by
        // the final else branch.
        baseViewHolder.setGone(R.id.item_blinddatesub_exclusive, false);
        if (roomCoverVO.getMode() == RoomMode.LIVE_1P) {
            superButton.setText("单人直播");
            parseColor = Color.parseColor("#5DBCF2");
            str = "快来围观";
            i = R.drawable.ic_live_come_watch_v6;
        } else if (roomCoverVO.getMode() == RoomMode.OPEN_3P) {
            superButton.setText("三人连麦");
            parseColor = Color.parseColor("#FF4E55");
            // In both three-person modes, DATING picks the link-mic icon and busy text; any other
            // state picks the vacant icon and text. For example, LOCK_3P not DATING gives green
            // #00CC89 with the vacant icon. The LOCK_3P busy text has no trailing ellipsis.
            str = roomCoverVO.getState() == RoomState.DATING ? "连麦中…" : "虚位以待";
            if (roomCoverVO.getState() == RoomState.DATING) {
                i = R.drawable.ic_live_link_mic_v6;
            } else {
                i = R.drawable.ic_live_vacant_mic_v6;
            }
        } else if (roomCoverVO.getMode() == RoomMode.LOCK_3P) {
            superButton.setText("三人专属");
            parseColor = Color.parseColor("#00CC89");
            str = roomCoverVO.getState() == RoomState.DATING ? "连麦中" : "虚位以待";
            if (roomCoverVO.getState() == RoomState.DATING) {
                i = R.drawable.ic_live_link_mic_v6;
            } else {
                i = R.drawable.ic_live_vacant_mic_v6;
            }
        } else if (roomCoverVO.getMode() == RoomMode.CHAT_7P) {
            superButton.setText("七人聊天");
            parseColor = Color.parseColor("#5DBCF2");
            str = "快来围观";
            i = R.drawable.ic_live_come_watch_v6;
        } else if (roomCoverVO.getMode() == RoomMode.CHAT_9P) {
            superButton.setText("语音派对");
            parseColor = Color.parseColor("#FFBC5A");
            str = "立即参与";
            i = R.drawable.ic_live_participate_v6;
        } else {
            // An unknown or null mode hides the badge and keeps the default colour, icon and text.
            baseViewHolder.setGone(R.id.item_blinddatesub_exclusive, true);
        }
        // One colour tints the content background, the state icon and the state text, so all three
        // always match.
        superConstraintLayout.setNormalColor(parseColor);
        imageView.setImageResource(i);
        imageView.setImageTintList(ColorStateList.valueOf(parseColor));
        textView.setTextColor(parseColor);
        textView.setText(str);
    }
}

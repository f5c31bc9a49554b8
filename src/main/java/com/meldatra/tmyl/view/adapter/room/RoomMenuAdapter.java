/*
 * Builds the room menu from the room mode and the current user's role, and shows each entry's icon
 * and title. The list changes only when update is called.
 */
package com.meldatra.tmyl.view.adapter.room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMenu;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.mic.ChatRoomMode;
import com.meldatra.tmyl.chatroom.mic.ManagerRole;
import com.meldatra.tmyl.chatroom.mic.MicRole;

import java.util.ArrayList;
import java.util.List;

public class RoomMenuAdapter extends BaseQuickAdapter<RoomMenu, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, RoomMenu item) {
        bindMenu(helper, item);
    }

    public RoomMenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindMenu(BaseViewHolder holder, RoomMenu menu) {
        holder.setImageResource(R.id.item_room_menu_icon, menu.getIconV2());
        holder.setText(R.id.item_room_menu_tv, menu.getTitle());
    }

    /**
     * Reads the current room info and role from RoomManager, so it should run only after room info
     * has been set.
     */
    public void update() {
        List<RoomMenu> data = new ArrayList<>();
        RoomMode mode = RoomManager.getInstance().getRoomInfo().getMode();
        MicRole self = RoomManager.getInstance().getRole();
        // Owner and admin are told apart by the runtime class of the current role.
        boolean isOwner = self instanceof ChatRoomMode;
        boolean isAdmin = self instanceof ManagerRole;
        // Insertion order is display order. For example, an admin in a mode with a room-mode menu
        // gets ROOM_MODE, ROOM_SET, ROOM_INVITE, then ROOM_MIN if the mode allows it, then
        // ROOM_EXIT. Award and beauty entries are for owners only.
        if (mode.hasRoomModeMenu() && (isOwner || isAdmin)) data.add(RoomMenu.ROOM_MODE); // 设置聊天室模式
        if (isOwner || isAdmin) data.add(RoomMenu.ROOM_SET); // 房间设置
        if (mode.hasRoomAwardMenu() && isOwner) data.add(RoomMenu.ROOM_AWARD);
        if (mode.hasRoomBeautyMenu() && isOwner) data.add(RoomMenu.ROOM_BEAUTY); // 房间美颜功能
        // Invite and exit are added for every role and mode.
        data.add(RoomMenu.ROOM_INVITE); // 邀请好友
        if (mode.hasRoomMinMenu()) data.add(RoomMenu.ROOM_MIN); // 缩小房间
        data.add(RoomMenu.ROOM_EXIT);
        // Replaces the whole list, so entries from a previous update do not remain.
        setList(data);
    }
}

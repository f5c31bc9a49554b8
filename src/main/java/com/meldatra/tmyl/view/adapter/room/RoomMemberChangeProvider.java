/*
 * Renders the join-room row. It draws the sender's avatar and bubble the same way as the other
 * rows, then a coloured nickname with the area/age suffix and a fixed-colour "entered room" text.
 * When the joining user is the logged-in user, an extra string is appended to that text.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.other.TagTextModel;
import com.meldatra.tmyl.bean.other.UserInsignia;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.message.user.UserProfile;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class RoomMemberChangeProvider extends RoomChatItemProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cr_chatlist_mem_change;
    }

    @Override
    void bindContent(BaseViewHolder holder, final Message message, final int position) {
        UserProfile fromMessage = UserProfile.fromMessage(message);

        UserInsignia userInsignia = fromMessage.getInsignia();
        // Same rule as the other rows: the noble bubble is used when the noble asks for it or the
        // level is 60 or higher.
        boolean showNobleBubble = (userInsignia.getNoble() != null && userInsignia.getNoble().showNobleBubble()) ||
                (userInsignia.getUserLevel() != null && userInsignia.getUserLevel() >= 60);

        holder.itemView.setBackgroundResource(showNobleBubble ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);

        NobleImageView ivAvator = (NobleImageView) holder.getView(R.id.item_crmsg_head);
        ivAvator.setNoble(userInsignia.getNoble(), fromMessage.getAvatar(), 1);

        boolean vip = userInsignia.isVip();
        Gender gender = fromMessage.getGender();
        String nickname = fromMessage.getNickname();
        String userNamColor = getNameColor(gender, vip, false);
        String area = fromMessage.getArea();
        Integer age = fromMessage.getAge();
        String addrText = getAreaAgeText(fromMessage.getId(), area, age);
        String enterRoomTx = getContext().getString(R.string.enter_room);

        // Compares the sender id with the logged-in user's id; only a match appends the extra
        // string.
        if (TextUtils.equals(fromMessage.getId(), UserManager.getInstance().getUser().getId())) {
            enterRoomTx += getContext().getString(R.string.myself);
        }

        List<TagTextModel> tags = new ArrayList<>();
        tags.add(new TagTextModel(userNamColor, nickname + addrText));

        // The join text has its own fixed colour, regardless of gender or VIP status.
        tags.add(new TagTextModel("#92D1E0", enterRoomTx));
        setInsigniaTags(holder, R.id.item_crmsg_flowlayout, gender, userInsignia, tags);
    }

    @Override
    View getHeadView(BaseViewHolder holder) {
        return holder.getView(R.id.item_crmsg_head);
    }
}

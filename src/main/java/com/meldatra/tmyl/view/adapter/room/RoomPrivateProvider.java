/*
 * Renders a private message row inside the room. Avatar and bubble follow the sender's insignia.
 * The line is the coloured nickname, then the message text in the content colour, led by the
 * sender's badges.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.TagTextModel;
import com.meldatra.tmyl.message.content.RoomPrivateMessage;
import com.meldatra.tmyl.message.user.UserProfile;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class RoomPrivateProvider extends RoomChatItemProvider {

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cr_chatlist_private;
    }

    @Override
    void bindContent(BaseViewHolder holder, final Message message, final int position) {
        // The cast relies on type 4 rows always carrying RoomPrivateMessage content.
        RoomPrivateMessage roomPrivateMessage = (RoomPrivateMessage) message.getContent();

        UserProfile fromMessage = UserProfile.fromMessage(message);

        // Noble bubble when the noble requests it or the user level is at least 60.
        boolean showNobleBubble = (fromMessage.getInsignia().getNoble() != null && fromMessage.getInsignia().getNoble().showNobleBubble()) ||
                (fromMessage.getInsignia().getUserLevel() != null && fromMessage.getInsignia().getUserLevel() >= 60);

        holder.itemView.setBackgroundResource(showNobleBubble ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);

        NobleImageView ivAvator = (NobleImageView) holder.getView(R.id.item_crmsg_head);
        ivAvator.setNoble(fromMessage.getInsignia().getNoble(), fromMessage.getAvatar(), 1);

        String userNamColor = getNameColor(fromMessage.getGender(), fromMessage.getInsignia().isVip(), false);
        // The base implementation returns white; a subclass override would change the body colour
        // here.
        String content = getContentColor(fromMessage.getGender(), fromMessage.getInsignia().isVip(), false);

        List<TagTextModel> tags = new ArrayList<>();
        // Unlike text rows, the nickname gets no area/age suffix and no colon before the body.
        tags.add(new TagTextModel(userNamColor, fromMessage.getNickname()));
        tags.add(new TagTextModel(content, roomPrivateMessage.getContent()));

        setInsigniaTags(holder, R.id.item_crmsg_flowlayout, fromMessage.getGender(), fromMessage.getInsignia(), tags);
    }

    @Override
    View getHeadView(BaseViewHolder holder) {
        return holder.getView(R.id.item_crmsg_head);
    }
}

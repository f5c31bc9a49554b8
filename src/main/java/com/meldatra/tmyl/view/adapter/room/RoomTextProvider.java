/*
 * Renders ordinary text messages. It also renders the adapter's fallback type 0, so any
 * unrecognised content shows with an empty body. Bubble, avatar frame, name colour, area/age
 * suffix and badges all come from the sender's profile.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.TagTextModel;
import com.meldatra.tmyl.message.user.UserProfile;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class RoomTextProvider extends RoomChatItemProvider {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cr_chatlist_comm_msg;
    }


    @Override
    void bindContent(BaseViewHolder holder, final Message message, final int position) {
        UserProfile fromMessage = UserProfile.fromMessage(message);
        // The fallback type 0 can route other content here, so only TextMessage content is cast.
        TextMessage textMessage = message.getContent() instanceof TextMessage ? (TextMessage) message.getContent() : null;
        // Returning here skips binding, so the row keeps whatever a previous bind put on it.
        if(fromMessage == null){
            return;
        }

        // Noble bubble when the noble requests it or the user level is at least 60.
        boolean showNobleBubble = (fromMessage.getInsignia().getNoble() != null && fromMessage.getInsignia().getNoble().showNobleBubble()) ||
                (fromMessage.getInsignia().getUserLevel() != null && fromMessage.getInsignia().getUserLevel() >= 60);

        holder.itemView.setBackgroundResource(showNobleBubble ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);

        NobleImageView ivAvator = (NobleImageView) holder.getView(R.id.item_crmsg_head);
        ivAvator.setNoble(fromMessage.getInsignia().getNoble(), fromMessage.getAvatar(), 1);

        // Content that is not text shows an empty body, leaving only the nickname and badges.
        String content = textMessage != null ? textMessage.getContent() : "";

        String userNamColor = getNameColor(fromMessage.getGender(), fromMessage.getInsignia().isVip(), false);
        String areaAge = getAreaAgeText(fromMessage.getId(), fromMessage.getArea(), fromMessage.getAge());

        String contentColor = getContentColor(fromMessage.getGender(), fromMessage.getInsignia().isVip(), false);
        List<TagTextModel> tags = new ArrayList<>();
        // The nickname, suffix and a full-width colon form one segment. For example, "Ann" with no
        // visible suffix becomes "Ann：".
        tags.add(new TagTextModel(userNamColor, fromMessage.getNickname() + areaAge + "："));
        tags.add(new TagTextModel(contentColor, content));

        setInsigniaTags(holder, R.id.item_crmsg_flowlayout, fromMessage.getGender(), fromMessage.getInsignia(), tags);
    }

    @Override
    View getHeadView(BaseViewHolder holder) {
        return holder.getView(R.id.item_crmsg_head);
    }
}

/*
 * Renders a gift row as "sender gives receiver", followed by the gift image and the count. The
 * sender's insignia picks the bubble background and the avatar frame, and its badges lead the text
 * line. Name colours and area/age suffixes come from the base class helpers, so the receiver's
 * suffix obeys the same visibility rule as the sender's.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.TagTextModel;
import com.meldatra.tmyl.bean.other.UserInsignia;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.message.content.RoomGiftMessage;
import com.meldatra.tmyl.message.user.UserProfile;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class RoomGiftProvider extends RoomChatItemProvider {

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cr_chatlist_comm_gift;
    }

    @Override
    void bindContent(BaseViewHolder holder, final Message message, final int position) {
        // The cast relies on the adapter sending only RoomGiftMessage content to type 3.
        RoomGiftMessage roomGiftMessage = (RoomGiftMessage) message.getContent();

        UserProfile fromMessage = UserProfile.fromMessage(message);
        UserInsignia userInsignia = fromMessage.getInsignia();
        // The noble bubble is shown when the noble says so or the user level is at least 60. Level
        // 60 with no noble gives the noble background; level 59 gives the plain one.
        boolean showNobleBubble = (userInsignia.getNoble() != null && userInsignia.getNoble().showNobleBubble()) ||
                (userInsignia.getUserLevel() != null && userInsignia.getUserLevel() >= 60);

        // One of the two backgrounds is set on every bind, so a recycled row never keeps the
        // previous bubble.
        holder.itemView.setBackgroundResource(showNobleBubble ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);

        NobleImageView ivAvator = (NobleImageView) holder.getView(R.id.item_crmsg_head);
        ivAvator.setNoble(userInsignia.getNoble(), fromMessage.getAvatar(), 1);

        // The creator flag is always false here, so colours depend only on VIP status and gender.
        String senderNickColor = getNameColor(fromMessage.getGender(), userInsignia.isVip(), false);
        String receiverNickColor = getNameColor(roomGiftMessage.getReceiverGender(), roomGiftMessage.isReceiverVip(), false);
        String senderAddrText = getAreaAgeText(fromMessage.getId(), fromMessage.getArea(), fromMessage.getAge());
        String receiverAddrText = getAreaAgeText(roomGiftMessage.getReceiverId(), roomGiftMessage.getReceiverArea(), roomGiftMessage.getReceiverAge());

        List<TagTextModel> tags = new ArrayList<>();
        tags.add(new TagTextModel(senderNickColor, fromMessage.getNickname() + senderAddrText));
        tags.add(new TagTextModel("#FDEFB0", getContext().getString(R.string.giveto)));
        tags.add(new TagTextModel(receiverNickColor, roomGiftMessage.getReceiverName() + receiverAddrText));
        // The badges describe only the sender, even though the receiver is also named.
        setInsigniaTags(holder, R.id.item_crmsg_flowlayout, fromMessage.getGender(), userInsignia, tags);

        ImageLoader.loadImage(roomGiftMessage.getGiftImgUrl(), (ImageView) holder.getView(R.id.item_crmsg_gift));

        // For example, a count of 5 shows as "×5".
        holder.setText(R.id.item_crmsg_gift_cnt,"×"+roomGiftMessage.getGiftCount());
    }

    @Override
    View getHeadView(BaseViewHolder holder) {
        return holder.getView(R.id.item_crmsg_head);
    }
}

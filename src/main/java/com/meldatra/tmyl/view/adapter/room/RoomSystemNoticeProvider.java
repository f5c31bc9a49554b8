/*
 * Renders a system notice row as a single text segment. The colour and text come from the message,
 * the bubble is always plain and the avatar is hidden.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.TagTextModel;
import com.meldatra.tmyl.message.content.RoomSystemNoticeMessage;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class RoomSystemNoticeProvider extends RoomChatItemProvider {
    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cr_chatlist_comm_msg;
    }

    @Override
    void bindContent(BaseViewHolder holder, final Message message, final int position) {
        // The plain bubble is set on every bind, with no noble check, because there is no sender
        // insignia.
        holder.itemView.setBackgroundResource(R.drawable.bg_msg_roomchat);

        RoomSystemNoticeMessage roomSystemNoticeMessage = (RoomSystemNoticeMessage) message.getContent();
        NobleImageView ivAvator = (NobleImageView) holder.getView(R.id.item_crmsg_head);
        // The avatar is set to GONE. The base class still gives it a click listener, but a gone
        // view receives no clicks.
        ivAvator.setVisibility(View.GONE);

        List<TagTextModel> tags = new ArrayList<>();
        tags.add(new TagTextModel(roomSystemNoticeMessage.getColor(), roomSystemNoticeMessage.getContent()));

        // Null gender and insignia mean no badges, only the notice text.
        setInsigniaTags(holder, R.id.item_crmsg_flowlayout, null, null, tags);
    }

    @Override
    View getHeadView(BaseViewHolder holder) {
        return holder.getView(R.id.item_crmsg_head);
    }
}

/*
 * Chat-room message list that picks a row provider for each message. getItemType maps each message
 * to a type number, and the library hands the row to the registered provider whose getItemViewType
 * returns that number. The numbers in getMessageType and in the providers' getItemViewType must
 * stay in step.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.meldatra.tmyl.message.content.RoomGiftMessage;
import com.meldatra.tmyl.message.content.RoomJoinMessage;
import com.meldatra.tmyl.message.content.RoomNoticeMessage;
import com.meldatra.tmyl.message.content.RoomPrivateMessage;
import com.meldatra.tmyl.message.content.RoomSystemNoticeMessage;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

public class RoomChatListAdapter extends BaseProviderMultiAdapter<Message> {

    public RoomChatListAdapter(@Nullable List<Message> data) {
        super(data);
        // Providers are registered in the constructor so that every type number already has a
        // provider before the first row is bound.
        registerItemProvider();
    }

    @Override
    protected int getItemType(List<? extends Message> data, int position) {
        return getMessageType(data.get(position));
    }

    public void registerItemProvider() {
        addItemProvider(new RoomTextProvider());
        addItemProvider(new RoomMemberChangeProvider());
        addItemProvider(new RoomNoticeProvider());
        addItemProvider(new RoomGiftProvider());
        addItemProvider(new RoomPrivateProvider());
        addItemProvider(new RoomSystemNoticeProvider());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Text is detected by the message's object name, not its content class, so a text message maps
     * to 0 even when its content is null. Known content classes map as gift 3, notice 2, join 1,
     * private 4, system notice 5. Anything else falls back to 0, so RoomTextProvider must cope
     * with non-text content.
     */
    protected int getMessageType(Message message) {

        if (TextUtils.equals(message.getObjectName(), TextMessage.class.getAnnotation(MessageTag.class).value())) {
            return 0;
        }

        if (message.getContent() != null) {
            MessageContent content = message.getContent();
            if (content instanceof RoomGiftMessage) {
                return 3;
            } else if (content instanceof RoomNoticeMessage) {
                return 2;
            } else if (content instanceof RoomJoinMessage) {
                return 1;
            } else if (content instanceof RoomPrivateMessage) {
                return 4;
            } else if (content instanceof RoomSystemNoticeMessage) {
                return 5;
            }
        }
        return 0;
    }

}

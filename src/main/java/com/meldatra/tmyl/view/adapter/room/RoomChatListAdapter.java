package com.meldatra.tmyl.view.adapter.room;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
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

/**
 * Chat list for a room, where each message is drawn by the provider whose viewType matches the
 * number from getMessageType.
 */
public class RoomChatListAdapter extends MultipleItemRvAdapter<Message, BaseViewHolder> {

    public RoomChatListAdapter(@Nullable List<Message> data) {
        super(data);
        // Runs after super has stored the list, so the providers are registered before any row is
        // bound.
        finishInitialize();
    }

    @Override
    protected int getViewType(Message message) {
        return getMessageType(message);
    }

    @Override
    public void registerItemProvider() {
        // Each provider's viewType must be one of 0 to 5 and match the values returned by
        // getMessageType, or rows will have no layout.
        mProviderDelegate.registerProvider(new RoomTextProvider());
        mProviderDelegate.registerProvider(new RoomMemberChangeProvider());
        mProviderDelegate.registerProvider(new RoomNoticeProvider());
        mProviderDelegate.registerProvider(new RoomGiftProvider());
        mProviderDelegate.registerProvider(new RoomPrivateProvider());
        mProviderDelegate.registerProvider(new RoomSystemNoticeProvider());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Text messages are matched by object name first. Other content is matched by its class.
     * Anything unmatched, including null content, falls back to type 0, the text provider.
     */
    protected int getMessageType(Message message) {

        // The object name is read from the MessageTag annotation on TextMessage, so it follows
        // whatever tag that class declares.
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

// Stand-in for RongCloud IMKit (IM service, not available here): a conversation as the list screen shows it.
package io.rong.imkit.model;

import android.net.Uri;

import io.rong.imlib.model.Conversation;

public class UIConversation {
    private final Conversation conversation;
    private final String title;
    private final Uri iconUrl;

    public UIConversation(Conversation conversation, String title, Uri iconUrl) {
        this.conversation = conversation;
        this.title = title;
        this.iconUrl = iconUrl;
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }
}

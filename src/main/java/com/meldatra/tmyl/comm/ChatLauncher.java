/*
 * Both entry points hand off to RongCloudManager: a private conversation tagged ChatSource.OTHER,
 * or a call tagged CallSource.UNKNOWN.
 */
package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.content.Context;

import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.ChatSource;

import io.rong.imlib.model.Conversation;

/**
 * Opens a private chat or starts a call with a user picked from a list.
 */
public class ChatLauncher {
    private static final ChatLauncher INSTANCE = new ChatLauncher();

    public static ChatLauncher getInstance() {
        return INSTANCE;
    }

    public static void openConversation(Context context, String userId, String nickname, String avatar) {
        RongCloudManager.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, userId, nickname, avatar, ChatSource.OTHER);
    }

    /**
     * Only the user id reaches RongCloudManager; nickname and avatar are accepted but not passed
     * on.
     */
    public void startCall(Activity activity, String userId, String nickname, String avatar) {
        RongCloudManager.getInstance().startCall(activity, userId, CallSource.UNKNOWN);
    }
}

package com.meldatra.tmyl.view.fragment.message;

import android.net.Uri;
import android.os.Bundle;

import io.rong.imlib.model.Conversation;

/**
 * The private conversations of one session group (the "tag" argument, a SessionTag), as a
 * conversation list.
 */
public class SessionListFragment extends MessageListFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUri(Uri.parse("rong://" + requireContext().getApplicationInfo().packageName).buildUpon().appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false").build());
    }
}

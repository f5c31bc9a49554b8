/*
 * Conversation-list screen that reuses the IM kit's list fragment unchanged.
 */
package com.meldatra.tmyl.view.fragment.message;

import io.rong.imkit.fragment.ConversationListFragment;

public class MessageListFragment extends ConversationListFragment  {

    @Override
    public void onResume() {
        super.onResume();
    }
}

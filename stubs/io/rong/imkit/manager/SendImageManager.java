// Stand-in for RongCloud IMKit (IM service, not available here): sends picked images as image messages.
package io.rong.imkit.manager;

import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.List;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    /** Burn-after-reading is not kept by the hub: the images are sent as plain image messages. */
    public void sendImages(Conversation.ConversationType type, String targetId, List<Uri> images, boolean isFull,
                           boolean isDestruct, long destructTime) {
        // isFull is ignored, unlike IMKit, where true sends originals.
        for (Uri image : images) {
            RongIM.getInstance().sendMessage(Message.obtain(targetId, type, ImageMessage.obtain(image)), null, null, null);
        }
    }
}

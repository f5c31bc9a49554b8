// Stand-in for RongCloud IMKit (IM service, not available here): the message template the app registers per
// message type; the conversation screen builds and binds each row through it.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<MessageContent> {

        public abstract void bindView(View view, int position, K content, UIMessage message);

        public Spannable getContentSummary(K data) {
            return null;
        }

        public Spannable getContentSummary(Context context, K data) {
            return getContentSummary(data);
        }

        public void onItemClick(View view, int position, K content, UIMessage message) {
        }
    }
}

/*
 * Renders voice chat room invite messages as a text bubble with a look button. newView inflates
 * the invite layout and caches the bubble container and both TextViews in a
 * VoiceCRInviteViewHolder on the view's tag. bindVoiceCRInviteView reads that holder back, chooses
 * the bubble side and sets the invite text. The summary is a fixed label, and the overridden
 * callbacks simply delegate to the public methods.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.VoiceCRInviteMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 语聊房邀请消息provider
 */
@ProviderTag(messageContent = VoiceCRInviteMessage.class)
public class VoiceCRInviteMessageProvider extends IContainerItemProvider.MessageProvider<VoiceCRInviteMessage> {


    /**
     * Holds the views looked up once in newView, so each bind avoids repeated lookups.
     */
    class VoiceCRInviteViewHolder {
        RelativeLayout contentLayout;
        TextView content;
        TextView lookButton;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_voice_cr_invite_message, null);
        VoiceCRInviteViewHolder holder = new VoiceCRInviteViewHolder();
        holder.contentLayout =  view.findViewById(R.id.item_voice_cr_invite_message);
        holder.content = view.findViewById(R.id.item_voice_cr_invite_content);
        holder.lookButton = view.findViewById(R.id.item_voice_cr_invite_look);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, VoiceCRInviteMessage content, UIMessage message) {
        bindVoiceCRInviteView(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(VoiceCRInviteMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, VoiceCRInviteMessage content, UIMessage message) {
        handleVoiceCRInviteClick(view, position, content, message);
    }

    public void bindVoiceCRInviteView(View v, int position, VoiceCRInviteMessage content, UIMessage message) {
        VoiceCRInviteViewHolder holder = (VoiceCRInviteViewHolder) v.getTag();
        // Sent messages use the right bubble and all others use the left, the same rule the video
        // message provider applies.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        } else {
            holder.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        }
        // Only the content text is bound per message. The look button keeps whatever its layout
        // defines.
        holder.content.setText(content.getContent());
    }


    public Spannable buildSummary(VoiceCRInviteMessage data) {
        // The summary ignores the message data and is the same for every invite.
        return new SpannableString("[语聊邀请]");
    }

    public void handleVoiceCRInviteClick(View view, int position, VoiceCRInviteMessage content, UIMessage message) {
        // Clicking does nothing
    }


}

/*
 * Draws chat rows for room invite messages and joins the room when one is tapped. newView inflates
 * the layout and stores a holder of its child views as the view's tag. bindInvite reads that
 * holder back, picks a left or right bubble from the message direction and shows the invite
 * description. The same description is used as the conversation summary, and a tap calls
 * RoomManager.enterRoom with the message's room id and room mode.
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
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.message.content.RoomInviteMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(
        messageContent = RoomInviteMessage.class)
public class RoomInviteMessageTemplate extends IContainerItemProvider.MessageProvider<RoomInviteMessage> {

    @Override
    public void bindView(View view, int i, RoomInviteMessage roomInviteMessage, UIMessage uiMessage) {
        // Binding goes through the public bindInvite, so the work stays in a method that can be
        // called on its own.
        bindInvite(view,i,roomInviteMessage,uiMessage);
    }

    @Override
    public Spannable getContentSummary(RoomInviteMessage roomInviteMessage) {
        return buildSummary(roomInviteMessage);
    }

    @Override
    public void onItemClick(View view, int i, RoomInviteMessage roomInviteMessage, UIMessage uiMessage) {
        onInviteClick(view,i,roomInviteMessage,uiMessage);
    }

    public void bindInvite(View view,int i,RoomInviteMessage message,UIMessage uiMessage){
        RoomInviteViewHolder viewHolder=(RoomInviteViewHolder) view.getTag();
        // Outgoing invites use the right-hand bubble and every other direction uses the left-hand
        // one; both branches set a background because rows are recycled.
        if(uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.inviteLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        } else {
            viewHolder.inviteLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        }
        viewHolder.content.setText(message.getInviteDesc());

    }
    public Spannable buildSummary(RoomInviteMessage data){
        // The summary is the invite description as it stands, with no label added.
        return new SpannableString(data.getInviteDesc());
    }

    public void onInviteClick(View view,int i,RoomInviteMessage roomInviteMessage,UIMessage uiMessage){
        // The context comes from the row view, and the room id and mode come from the message; the
        // other arguments are passed as they stand.
        RoomManager.getInstance().enterRoom(view.getContext(),roomInviteMessage.getRoomId(),roomInviteMessage.getRoomMode(),null,false);
    }
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // A null parent means the layout_* attributes on the layout's root are not applied when it
        // is inflated.
        View view= LayoutInflater.from(context).inflate(R.layout.item_roominvite_message,null);
        RoomInviteViewHolder viewHolder=new RoomInviteViewHolder();
        viewHolder.inviteLayout= view.findViewById(R.id.item_invite_message);
        viewHolder.content= view.findViewById(R.id.item_roominvite_des);
        // newView stores lookButton in the holder, but bindInvite never sets it.
        viewHolder.lookButton= view.findViewById(R.id.item_roominvite_look);
        view.setTag(viewHolder);
        return view;
    }

    class RoomInviteViewHolder{
        RelativeLayout inviteLayout;
        TextView content;
        TextView lookButton;
    }
}

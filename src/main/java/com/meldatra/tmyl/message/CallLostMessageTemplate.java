/*
 * Draws a missed-call record in a chat as a message bubble. newView inflates the call layout and
 * stores a holder of its child views as the view's tag. bindContent reads that tag back and styles
 * the bubble, time, icon and colours by message direction and media type, so newView must have
 * produced the view first. The summary text depends on the media type. A tap calls the
 * conversation's target again with the matching call kind, and a long press offers one delete
 * option that removes the message remotely.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.message.content.CallLostMessage;

import io.rong.calllib.RongCallCommon;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.Date;

/**
 * ProviderTag binds this provider to CallLostMessage content, so the chat kit routes only those
 * messages here.
 */
@ProviderTag(
   messageContent = CallLostMessage.class
)
public class CallLostMessageTemplate extends IContainerItemProvider.MessageProvider<CallLostMessage> {
   /**
    * The view passed in came from newView, possibly recycled, so its tag already holds a
    * CallLostViewHolder.
    */
   public void bindView(View v, int position, CallLostMessage content, UIMessage uiMessage) {
      this.bindContent(v, position, content, uiMessage);
   }

   public Spannable getContentSummary(Context context, CallLostMessage data) {
      return this.summaryWithContext(context, data);
   }

   /**
    * The no-context overload delegates to summary, which returns null, so only the context
    * overload supplies preview text.
    */
   public Spannable getContentSummary(CallLostMessage data) {
      return this.summary(data);
   }

   public void onItemClick(View view, int position, CallLostMessage content, UIMessage message) {
      this.onClickCall(view, position, content, message);
   }

   /**
    * A long press opens the delete dialog instead of the kit's default menu.
    */
   public void onItemLongClick(View view, int position, CallLostMessage content, UIMessage message) {
      this.onLongClickDelete(view, position, content, message);
   }

   public void bindContent(View view, int position, CallLostMessage content, UIMessage data) {
      // The cast depends on newView having set the tag; a view built any other way would fail
      // here.
      CallLostMessageTemplate.CallLostViewHolder holder = (CallLostMessageTemplate.CallLostViewHolder)view.getTag();
      // If either argument is null, nothing is rebound and a recycled view keeps its previous
      // look.
      if (data != null && content != null) {
         String MODirection;
         // Sent messages are tagged MO and get the right-hand bubble, received ones MT and the
         // left bubble; the tag is only used to pick the icon side below.
         if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            MODirection = "MO";
            holder.viewContent.setBackgroundResource(R.drawable.rc_ic_bubble_right);
            holder.hangupTime.setTextColor(view.getResources().getColor(R.color.rc_voip_color_right));
         } else {
            MODirection = "MT";
            holder.viewContent.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            holder.hangupTime.setTextColor(view.getResources().getColor(R.color.rc_voip_color_left));
         }

         // getSentTime is epoch milliseconds, formatted as month-day and time, for example 03-07
         // 14:05:09.
         holder.hangupTime.setText(RongDateUtils.formatDate(new Date(data.getSentTime()), "MM-dd HH:mm:ss"));
         // Audio and video both show the same no-response text; only the icon and its side differ.
         String callType = view.getResources().getString(R.string.rc_voip_mo_no_response);
         holder.message.setText(callType);
         holder.message.setCompoundDrawablePadding(15);
         // Any media type other than VIDEO takes the audio branch with the cancel icon.
         if (content.getMediaType().equals(RongCallCommon.CallMediaType.VIDEO)) {
            if (MODirection.equals("MO")) {
               Drawable drawable = view.getResources().getDrawable(R.drawable.rc_voip_video_right2);
               // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
               // intrinsic size first; without this the icon has no size.
               drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
               // Outgoing icons go after the text (right slot), matching the right-hand bubble.
               holder.message.setCompoundDrawables((Drawable)null, (Drawable)null, drawable, (Drawable)null);
               holder.message.setTextColor(view.getResources().getColor(R.color.rc_voip_color_right));
            } else {
               Drawable drawable = view.getResources().getDrawable(R.drawable.rc_voip_video_left2);
               drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
               // Incoming icons go before the text (left slot), matching the left bubble.
               holder.message.setCompoundDrawables(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
               holder.message.setTextColor(view.getResources().getColor(R.color.rc_voip_color_left));
            }
         } else {
            if (MODirection.equals("MO")) {
               Drawable drawable = view.getResources().getDrawable(R.drawable.rc_voip_audio_right_cancel2);
               drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
               holder.message.setCompoundDrawables((Drawable)null, (Drawable)null, drawable, (Drawable)null);
               holder.message.setTextColor(view.getResources().getColor(R.color.rc_voip_color_right));
            } else {
               Drawable drawable = view.getResources().getDrawable(R.drawable.rc_voip_audio_left_cancel2);
               drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
               holder.message.setCompoundDrawables(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
               holder.message.setTextColor(view.getResources().getColor(R.color.rc_voip_color_left));
            }
         }

      }
   }

   public Spannable summaryWithContext(Context context, CallLostMessage data) {
      // Only AUDIO gets the audio summary string; every other media type, video included, gets the
      // video string.
      String content = context.getString(RongCallCommon.CallMediaType.AUDIO == data.getMediaType() ? R.string.rc_voip_message_audio : R.string.rc_voip_message_video);
      return new SpannableString(content);
   }

   public void onClickCall(View view, int position, CallLostMessage content, UIMessage data) {
      // The callee is the conversation target id, and name and icon are passed as null. An AUDIO
      // record redials as a voice call and any other type as a video call, tagged with CHAT as the
      // source.
      RongCloudManager.getInstance().makeCall(view.getContext(), data.getTargetId(), (String)null, (String)null, RongCallCommon.CallMediaType.AUDIO == content.getMediaType() ? CallType.VOICE_CALL : CallType.VIDEO_CALL, CallSource.CHAT);
   }

   public Spannable summary(CallLostMessage data) {
      return null;
   }

   public View newView(Context context, ViewGroup group) {
      // CallMessageTemplate inflates this same layout, so both providers rely on the same view
      // ids.
      View view = LayoutInflater.from(context).inflate(R.layout.rc_voip_item_callend, (ViewGroup)null);
      CallLostMessageTemplate.CallLostViewHolder holder = new CallLostMessageTemplate.CallLostViewHolder();
      holder.message = (AutoLinkTextView)view.findViewById(R.id.rc_item_text_msg_tv);
      holder.callback = (TextView)view.findViewById(R.id.rc_item_text_msg_callback);
      holder.viewContent = (LinearLayout)view.findViewById(R.id.rc_item_text_msg_content);
      holder.hangupTime = (TextView)view.findViewById(R.id.rc_item_text_msg_hangup_time);
      // Storing the holder as the tag is what lets bindContent skip findViewById on every bind.
      view.setTag(holder);
      return view;
   }

   public void onLongClickDelete(View view, int position, CallLostMessage content, UIMessage data) {
      // The dialog has exactly one item, so the only index it can report for delete is 0.
      String[] items = new String[]{view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)};
      // The lambda captures the clicked UIMessage and passes the chosen index to deleteMessage.
      OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(which -> deleteMessage(data, which)).show();
   }

   private static void deleteMessage(UIMessage message, int which) {
      // Only index 0, the delete item, acts. The one-message array is removed remotely, and the
      // null callback means the outcome is not reported back here.
      if (which == 0) {
         RongIM.getInstance().deleteRemoteMessages(message.getMessage().getConversationType(), message.getMessage().getTargetId(), new Message[]{message.getMessage()}, null);
      }

   }

   /**
    * Caches the child views found in newView so bindContent can reuse them across recycled rows.
    */
   private static class CallLostViewHolder {
      TextView hangupTime;
      AutoLinkTextView message;
      LinearLayout viewContent;
      TextView callback;

      private CallLostViewHolder() {
      }
   }
}

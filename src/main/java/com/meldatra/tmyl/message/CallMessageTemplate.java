/*
 * Draws a CallMessage as a fixed left-hand bubble with an audio cancel icon and no-response text,
 * whatever the message direction. newView inflates the shared call layout and stores a holder as
 * the view's tag, which bindContent casts back, so newView must run first. The context summary is
 * always the audio string, while the no-context summary returns null. Tapping starts a voice call
 * to the id carried in the message content.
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
import com.meldatra.tmyl.message.content.CallMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * ProviderTag registers this provider for CallMessage content.
 */
@ProviderTag(
   messageContent = CallMessage.class
)
public class CallMessageTemplate extends IContainerItemProvider.MessageProvider<CallMessage> {
   public void bindView(View v, int position, CallMessage content, UIMessage uiMessage) {
      this.bindContent(v, position, content, uiMessage);
   }

   public Spannable getContentSummary(Context context, CallMessage data) {
      return this.summaryWithContext(context, data);
   }

   public Spannable getContentSummary(CallMessage data) {
      return this.summary(data);
   }

   public void onItemClick(View view, int position, CallMessage content, UIMessage message) {
      this.onClickCall(view, position, content, message);
   }

   public void bindContent(View view, int position, CallMessage content, UIMessage data) {
      // The holder cast depends on the tag set in newView.
      CallMessageTemplate.CallViewHolder holder = (CallMessageTemplate.CallViewHolder)view.getTag();
      // Null data or content leaves a recycled view showing its previous binding.
      if (data != null && content != null) {
         // The left bubble is used for both sent and received messages.
         holder.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
         Drawable drawable = view.getResources().getDrawable(R.drawable.rc_voip_audio_left_cancel);
         String callType = view.getResources().getString(R.string.rc_voip_mo_no_response);
         holder.message.setText(callType);
         holder.message.setCompoundDrawablePadding(15);
         // Bounds must be set before setCompoundDrawables, which uses them as given; otherwise the
         // icon would not appear.
         drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
         holder.message.setCompoundDrawables(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
         holder.message.setTextColor(view.getResources().getColor(R.color.rc_voip_color_left));
      }
   }

   public Spannable summaryWithContext(Context context, CallMessage data) {
      // The summary ignores the message and always uses the audio text.
      String content = context.getString(R.string.rc_voip_message_audio);
      return new SpannableString(content);
   }

   public void onClickCall(View view, int position, CallMessage content, UIMessage data) {
      // The callee is content.getId() rather than the conversation target, and the call is always
      // voice with source CHAT; name and icon are null.
      RongCloudManager.getInstance().makeCall(view.getContext(), content.getId(), null, null, CallType.VOICE_CALL, CallSource.CHAT);
   }

   public Spannable summary(CallMessage data) {
      return null;
   }

   public View newView(Context context, ViewGroup group) {
      // This is the same layout as the lost-call provider; only three of its views are looked up
      // here.
      View view = LayoutInflater.from(context).inflate(R.layout.rc_voip_item_callend, null);
      CallMessageTemplate.CallViewHolder holder = new CallMessageTemplate.CallViewHolder();
      holder.message = (AutoLinkTextView)view.findViewById(R.id.rc_item_text_msg_tv);
      holder.callback = (TextView)view.findViewById(R.id.rc_item_text_msg_callback);
      holder.contentLayout = (LinearLayout)view.findViewById(R.id.rc_item_text_msg_content);
      view.setTag(holder);
      return view;
   }

   private static class CallViewHolder {
      LinearLayout contentLayout;
      AutoLinkTextView message;
      TextView callback;

      private CallViewHolder() {
      }
   }
}

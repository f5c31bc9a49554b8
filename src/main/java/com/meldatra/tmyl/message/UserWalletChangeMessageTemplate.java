/*
 * Handles taps on the call-ended notices in a chat, the CallSTerminateMessage rows, and redials
 * from them. It extends the call kit's call-end provider and overrides only onItemClick. A tap is
 * ignored when the call was accepted on another device. Otherwise a toast appears if a call
 * session is already connected or the network is unavailable, and in any other case a voice or
 * video call starts to the chat's target through RongCloudManager.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.comm.RongCloudManager;

import io.rong.callkit.CallEndMessageItemProvider;
import io.rong.callkit.util.CallKitUtils;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;

@ProviderTag(
      messageContent = CallSTerminateMessage.class,
      showReadState = false,
      showProgress = false,
      showWarning = false,
      showSummaryWithName = false
)
public class UserWalletChangeMessageTemplate extends CallEndMessageItemProvider {

   @Override
   public void onItemClick(View view, int position, CallSTerminateMessage content, UIMessage message){
      //判断原因
      if(content.getReason() == RongCallCommon.CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED) {
         return;
      }

      RongCallSession session = RongCallClient.getInstance().getCallSession();
      // An existing session with an active time above zero blocks the redial, and the toast names
      // the media type of that session.
      if(session != null && session.getActiveTime() > 0) {
         Toast.makeText(view.getContext(), session.getMediaType() == RongCallCommon.CallMediaType.AUDIO ? view.getContext().getString(R.string.rc_voip_call_audio_start_fail) : view.getContext().getString(R.string.rc_voip_call_video_start_fail), Toast.LENGTH_SHORT).show();
      } else {
         Context context = view.getContext();
         if(!CallKitUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.rc_voip_call_network_error), Toast.LENGTH_SHORT).show();
         } else {
            // Only VIDEO maps to a video call; every other media type starts a voice call.
            CallType callType = content.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? CallType.VIDEO_CALL : CallType.VOICE_CALL;
            // The call goes to the message's target id and is tagged with CallSource.CHAT.
            RongCloudManager.getInstance().makeCall(view.getContext(),message.getTargetId(),null,null,callType,CallSource.CHAT);
         }
      }
   }
}

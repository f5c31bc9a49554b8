/*
 * Shows ended-call messages in a conversation as a plain text row, and gives their summary for the
 * conversation list. newView builds a vertically centred TextView. bindView fills it with how the
 * call ended or how long it lasted, and getContentSummary names the call only by its media type.
 */
package io.rong.callkit;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Row of an ended call in a conversation: how it ended, or how long it lasted.
 */
public class CallEndMessageItemProvider extends IContainerItemProvider.MessageProvider<CallSTerminateMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 10 dp to pixels: at density 2.0 the padding is 20 px on each side, and at 1.5
        // it is 15; the int cast drops any fraction.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    @Override
    public void bindView(View view, int position, CallSTerminateMessage content, UIMessage message) {
        // With no content, the row keeps whatever text it had before.
        if (content == null) {
            return;
        }
        ((TextView) view).setText(describe(view.getContext(), content));
    }

    @Override
    public Spannable getContentSummary(Context context, CallSTerminateMessage data) {
        // Any media type other than audio gets the video summary.
        return new SpannableString(context.getString(data.getMediaType() == RongCallCommon.CallMediaType.AUDIO
                ? R.string.rc_voip_message_audio : R.string.rc_voip_message_video));
    }

    private static String describe(Context context, CallSTerminateMessage content) {
        RongCallCommon.CallDisconnectedReason reason = content.getReason();
        // Each check pairs the local and the remote form of a reason, so cancelling, rejecting or
        // not answering shows the same text whichever side did it.
        if (reason == RongCallCommon.CallDisconnectedReason.CANCEL || reason == RongCallCommon.CallDisconnectedReason.REMOTE_CANCEL) {
            return context.getString(R.string.rc_voip_mo_cancel);
        }
        if (reason == RongCallCommon.CallDisconnectedReason.REJECT || reason == RongCallCommon.CallDisconnectedReason.REMOTE_REJECT) {
            return context.getString(R.string.rc_voip_mo_reject);
        }
        if (reason == RongCallCommon.CallDisconnectedReason.NO_RESPONSE || reason == RongCallCommon.CallDisconnectedReason.REMOTE_NO_RESPONSE) {
            return context.getString(R.string.rc_voip_mo_no_response);
        }
        // The extra of a call that was connected holds its length (for example "00:42").
        String extra = content.getExtra();
        // Every other reason shows the ended text, then a space and the extra; a null extra adds
        // nothing.
        return context.getString(R.string.rc_voip_call_terminalted) + (extra != null ? " " + extra : "");
    }
}

/*
 * Shows a ClickableMsg's text in a bubble placed by message direction, and turns a tap into the
 * navigation named by the message's action. The actions open a chat, a profile page, a voice call,
 * the phone-binding screen or the profile editor. newView stores a holder with the text view as
 * the tag, and bindContent casts it back. The context summary is the text cut to at most 100
 * characters and run through the kit's emoji handling.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.message.content.ClickableMsg;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * ProviderTag routes ClickableMsg content to this provider.
 */
@ProviderTag(messageContent = ClickableMsg.class)
public class ClickableMsgTemplate extends IContainerItemProvider.MessageProvider<ClickableMsg> {
    @Override
    public void bindView(View v, int position, ClickableMsg content, UIMessage message) {
        bindContent(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(ClickableMsg data) {
        return summary(data);
    }

    @Override
    public Spannable getContentSummary(Context context, ClickableMsg data) {
        return summaryWithContext(context, data);
    }

    @Override
    public void onItemClick(View view, int position, ClickableMsg content, UIMessage message) {
        onClickAction(view, position, content, message);
    }

    public void bindContent(final View view, int position, final ClickableMsg content, final UIMessage data) {
        final ClickableViewHolder viewHolder = (ClickableViewHolder) view.getTag();
        // Sent messages use the right bubble and received ones the left; only the background
        // changes.
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.message.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            viewHolder.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // A null text skips setText, so a recycled view keeps the text it last showed.
        if (content.getText() != null) {
            viewHolder.message.setText(content.getText());
        }
    }

    /**
     * For example, a 150-character text yields its first 100 characters and a 40-character text is
     * kept whole. Null data or null text returns null.
     */
    public Spannable summaryWithContext(Context context, ClickableMsg data) {
        if (data == null) {
            return null;
        }
        String content = data.getText();
        if (content != null) {
            // 摘要最多保留 100 个字符
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            // The cut text goes through AndroidEmoji.ensure before being wrapped as a Spannable.
            return new SpannableString(AndroidEmoji.ensure(content));
        }
        return null;
    }

    public Spannable summary(ClickableMsg data) {
        // The no-context summary always returns null, so previews come only from
        // summaryWithContext.
        return null;
    }

    /**
     * 触发对应的动作
     */
    public void onClickAction(View view, int position, ClickableMsg content, UIMessage data) {
        // The action stored in the content selects the branch; any action not listed falls to
        // default and the tap does nothing.
        ClickableMsg.Action action = content.getAction();
        switch (action) {
            case CHAT:
                // The conversation type comes from the clicked message, but the chat target, name
                // and icon come from the content.
                io.rong.imlib.model.Conversation.ConversationType type = data.getConversationType();
                // The chat source is CONNECTION_HELPER only when the clicked message's own
                // conversation target id equals the fixed string 40000; otherwise it is CLICK_MSG.
                RongCloudManager.getInstance().startConversation(view.getContext(), type, content.getTargetId(), content.getName(), content.getIcon(), TextUtils.equals(data.getTargetId(), "40000")? ChatSource.CONNECTION_HELPER : ChatSource.CLICK_MSG);
                break;
            case USER_PAGE:
                // The content's target id opens that person's home page, with -1 passed as the
                // third argument.
                ActivityRouter.openPersonHome(view.getContext(), content.getTargetId(), -1);
                break;
            case MAKE_CALL:
                // Name and icon from the content are passed so the call screen can show them, and
                // the source is CLICK_ABLE_MSG.
                RongCloudManager.getInstance().makeCall(view.getContext(), content.getTargetId(), content.getName(), content.getIcon(), CallType.VOICE_CALL, CallSource.CLICK_ABLE_MSG);
                break;
            case BIND_PHONE_NUM:
                // The activity starts from the view's context, which is the chat screen hosting
                // the list.
                view.getContext().startActivity(new Intent(view.getContext(), BindPhoneActivity.class));
                break;
            case EDIT_PROFILE:
                MyInfoActivity.start(view.getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Reuses the kit's text message layout, whose text view has the id android.R.id.text1.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_text_message, (ViewGroup)null);
        ClickableViewHolder holder = new ClickableViewHolder();
        holder.message = view.findViewById(android.R.id.text1);
        view.setTag(holder);
        return view;
    }

    private static class ClickableViewHolder {
        AutoLinkTextView message;
    }
}

/*
 * Renders tip messages in the chat list and reacts to taps on them. newView inflates the tip
 * layout and stores a TipViewHolder in the view's tag, and bindTipView later reads it back, so
 * bindView must only receive views created by newView. Each overridden callback passes its
 * arguments unchanged to a public method with the same purpose, so the binding, summary and click
 * logic can also be called directly. A tip's action decides whether a verification icon is drawn
 * beside the text and which screen a tap opens.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;
import com.meldatra.tmyl.bean.emums.TipClickAction;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.message.content.TipMessage;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view9.activity.V9RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.user.HundredResActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * TipMessageProvider
 * Always centered layout
 */
@ProviderTag(messageContent = TipMessage.class,
        centerInHorizontal = true,
        showPortrait = false,
        showProgress = false,
        showSummaryWithName = false,
        showWarning = false)
public class TipMessageProvider extends IContainerItemProvider.MessageProvider<TipMessage> {

    /**
     * Caches the tip's TextView so that rebinding a recycled row needs no repeated findViewById.
     */
    private static class TipViewHolder {
        TextView message;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_tip_message, null);
        TipViewHolder holder = new TipViewHolder();
        holder.message = view.findViewById(R.id.rc_msg);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, TipMessage content, UIMessage message) {
        bindTipView(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(TipMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, TipMessage content, UIMessage message) {
        handleTipClick(view, position, content, message);
    }

    public void bindTipView(View v, int position, TipMessage content, UIMessage message) {
        Logger.e(content.toString());
        TipViewHolder holder = (TipViewHolder) v.getTag();
        // HTML content takes precedence here: when both fields are set, the plain text is ignored.
        if (!TextUtils.isEmpty(content.getHtml())) {
            holder.message.setText(Html.fromHtml(content.getHtml()));
        } else if (!TextUtils.isEmpty(content.getText())) {
            holder.message.setText(content.getText());
        }
        if(content.getAction() == TipClickAction.AVATAR_VER || content.getAction() == TipClickAction.FACE_VER){
            Drawable drawable= v.getContext().getResources().getDrawable(R.drawable.ic_facever_gray_small);
            // setCompoundDrawables draws the drawable within its existing bounds, so the bounds
            // are set to its minimum size first; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.message.setCompoundDrawables(drawable, null, null, null);
        }else{
            // Clearing the icon matters because rows are recycled: a view that last showed a
            // verification tip would otherwise keep its icon.
            holder.message.setCompoundDrawables(null, null, null, null);
        }
    }

    public Spannable buildSummary(TipMessage data) {
        // Unlike bindTipView, the summary prefers plain text and only falls back to HTML, so a tip
        // carrying both shows different strings in the row and in the summary.
        if (!TextUtils.isEmpty(data.getText())) {
            return new SpannableString(data.getText());
        } else if (!TextUtils.isEmpty(data.getHtml())) {
            return new SpannableString(Html.fromHtml(data.getHtml()));
        }
        // When both fields are empty, a fixed label is returned, so the summary is never empty.
        return new SpannableString("提醒消息");
    }

    public void handleTipClick(View view, int position, TipMessage content, UIMessage message) {
        // A switch on a null enum throws NullPointerException, so tips without an action are
        // dropped before the switch.
        if (content.getAction() == null) {
            return;
        }
        switch (content.getAction()) {
            case HUNDRED_RESPONSES:
                HundredResActivity.start(view.getContext());
                break;
            case AVATAR_VER:
                // Users who are already verified only get a toast. Actions without a case in this
                // switch do nothing on tap.
                if (UserManager.getInstance().getUser().isAvatarVerify()) {
                    UiHelper.getToaster().showToast(view.getContext(), "您已完成真人认证");
                } else {
                    HeadAuth1Activity.start(view.getContext());
                }
                break;
            case FACE_VER:
                if (UserManager.getInstance().getUser().isFaceVerify()) {
                    UiHelper.getToaster().showToast(view.getContext(), "您已完成实名认证");
                } else {
                    V9RealnameAuthActivity.start(view.getContext(), RealPersonCheckScene.CHAT);
                }
                break;
        }
    }
}

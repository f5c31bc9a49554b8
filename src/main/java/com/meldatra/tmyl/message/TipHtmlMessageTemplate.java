/*
 * Shows centered tip rows whose text is HTML, with no portrait and no warning or progress
 * indicators. newView inflates the tip layout and stores its single TextView in a holder set as
 * the view's tag. bindTip and buildSummary both render the message's HTML with Html.fromHtml, so
 * the row and the conversation summary show the same styled text.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.TipHtmlMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = TipHtmlMessage.class,
        showWarning = false,
        showSummaryWithName = false,
        centerInHorizontal = true,
        showPortrait = false,
        showProgress = false
)
public class TipHtmlMessageTemplate extends IContainerItemProvider.MessageProvider<TipHtmlMessage> {
    @Override
    public void bindView(View view, int i, TipHtmlMessage tipHtmlMessage, UIMessage uiMessage) {
        // Binding goes through the public bindTip, so the work stays in a method that can be
        // called on its own.
        bindTip(view, i, tipHtmlMessage, uiMessage);
    }

    @Override
    public Spannable getContentSummary(TipHtmlMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int i, TipHtmlMessage tipHtmlMessage, UIMessage uiMessage) {
        // onTipClick has an empty body, so tapping a tip does nothing.
        onTipClick(view, i, tipHtmlMessage, uiMessage);
    }

    public void bindTip(View view, int i, TipHtmlMessage message, UIMessage uiMessage) {
        TipViewHolder viewHolder = (TipViewHolder) view.getTag();
        // Html.fromHtml turns the tags into spans, so the markup is shown as styled text, not raw
        // tags.
        viewHolder.message.setText(Html.fromHtml(message.getHtml()));
    }

    public void onTipClick(View view, int i, TipHtmlMessage message, UIMessage uiMessage) {

    }

    public Spannable buildSummary(TipHtmlMessage data) {
        // The summary is built from the same rendered HTML as the row, wrapped in a
        // SpannableString.
        return new SpannableString(Html.fromHtml(data.getHtml()));
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // A null parent means the layout_* attributes on the layout's root are not applied when it
        // is inflated.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_tip_message, null);
        TipViewHolder viewHolder = new TipViewHolder();
        viewHolder.message = view.findViewById(R.id.rc_msg);
        view.setTag(viewHolder);
        return view;
    }

    private static class TipViewHolder {
        TextView message;
    }
}

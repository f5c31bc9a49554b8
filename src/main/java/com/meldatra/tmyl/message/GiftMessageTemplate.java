/*
 * Draws a GiftMessage as a bubble showing the gift image, the gift name, the coin amount with a
 * unit string and a hint that depends on whether the gift was sent or received. newView stores a
 * holder of those views as the tag, and bindContent casts it back, so newView must run first. The
 * summary is a bracketed label followed by the gift name, and tapping a gift does nothing.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.message.content.GiftMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = GiftMessage.class)
public class GiftMessageTemplate extends IContainerItemProvider.MessageProvider<GiftMessage> {

    /**
     * A non-static inner class that caches the five child views found in newView.
     */
    class GiftViewHolder {
        RelativeLayout contentLayout;
        ImageView img;
        TextView title;
        TextView desc;
        TextView hint;
    }

    @Override
    public void bindView(View v, int position, GiftMessage content, UIMessage message) {
        bindContent(v, position, content, message);
    }


    @Override
    public Spannable getContentSummary(GiftMessage data) {
        return summary(data);
    }

    @Override
    public void onItemClick(View view, int position, GiftMessage content, UIMessage message) {
        onClickGift(view, position, content, message);
    }

    public Spannable summary(GiftMessage data) {
        // String concatenation is used, so a gift name of Rose gives the label followed by Rose,
        // and a null name appends the text null.
        return new SpannableString("[礼物]"+data.getGiftName());
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_message, null);
        GiftViewHolder holder = new GiftViewHolder();
        holder.contentLayout = (RelativeLayout) view.findViewById(R.id.item_gift_msg_content);
        holder.img = (ImageView) view.findViewById(R.id.item_gift_msg_img);
        holder.title = (TextView) view.findViewById(R.id.item_gift_msg_title);
        holder.desc = (TextView) view.findViewById(R.id.item_gift_msg_des);
        holder.hint = (TextView) view.findViewById(R.id.item_gift_msg_hint);
        view.setTag(holder);
        return view;
    }

    public void bindContent(final View view, int position, final GiftMessage content, final UIMessage data) {
        final GiftViewHolder viewHolder = (GiftViewHolder) view.getTag();
        // Sent gifts get the right bubble with white text, and received gifts the left bubble with
        // grey #999999 text on all three labels.
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
            viewHolder.title.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.desc.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.hint.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            viewHolder.title.setTextColor(Color.parseColor("#999999"));
            viewHolder.desc.setTextColor(Color.parseColor("#999999"));
            viewHolder.hint.setTextColor(Color.parseColor("#999999"));
        }
        // The gift image is loaded from the content's URL into the holder's image view by the
        // app's ImageLoader.
        ImageLoader.loadImage(content.getGiftImgUrl(), viewHolder.img);
        viewHolder.title.setText(content.getGiftName());
        // The coin value is concatenated with the jewel unit string, so 20 coins shows as 20
        // followed by that unit.
        viewHolder.desc.setText(content.getCoins()+view.getContext().getString(R.string.jewel));
        // The hint is chosen by the same direction test as the colours: send hint for outgoing
        // gifts, receive hint for incoming ones.
        viewHolder.hint.setText(data.getMessageDirection() == Message.MessageDirection.SEND?view.getContext().getString(R.string.hint_giftmsg_send):view.getContext().getString(R.string.hint_giftmsg_receive));
    }


    /**
     * The handler body is empty, so tapping a gift bubble has no effect.
     */
    public void onClickGift(View view, int position, GiftMessage content, UIMessage data) {
    }




}

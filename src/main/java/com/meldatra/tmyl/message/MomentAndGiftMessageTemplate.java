/*
 * Draws the centered chat row for a moment-and-gift message. newView inflates the layout and
 * stores a holder of its child views as the view's tag. bindMomentGift reads that holder back to
 * show the gift picture, a sent-or-received title, the gift name with its count and, when the
 * message has a moment, a preview card. The sender check compares the message's from-uid with the
 * logged-in user's id, and it sets the wording of both the gift title and the moment caption.
 * Tapping the row does nothing; only the moment card opens the moment detail screen.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comm.lib.utils.DateUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.message.content.MomentAndGiftMessage;
import com.meldatra.tmyl.view.activity.moment.MomentDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * The row is centered, with no portrait, warning icon or progress indicator, and its summary is
 * shown without the sender's name.
 */
@ProviderTag(
        messageContent = MomentAndGiftMessage.class,
        showWarning = false,
        showSummaryWithName = false,
        centerInHorizontal = true,
        showPortrait = false,
        showProgress = false
)
public class MomentAndGiftMessageTemplate extends IContainerItemProvider.MessageProvider<MomentAndGiftMessage> {

    @Override
    public void bindView(View view, int i, MomentAndGiftMessage messageContent, UIMessage uiMessage) {
        // Binding goes through the public bindMomentGift, so the work stays in a method that can
        // be called or overridden on its own.
        bindMomentGift(view, i, messageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MomentAndGiftMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int i, MomentAndGiftMessage messageContent, UIMessage uiMessage) {
        // onGiftClick has an empty body, so taps on the row outside the moment card have no
        // effect.
        onGiftClick(view, i, messageContent, uiMessage);
    }

    public void onGiftClick(View view, int i, MomentAndGiftMessage messageContent, UIMessage uiMessage) {

    }

    public void bindMomentGift(View view, int i, MomentAndGiftMessage messageContent, UIMessage uiMessage) {
        // The cast only works on a view built by newView, which put a MomentGiftViewHolder in the
        // tag.
        final MomentGiftViewHolder viewHolder = (MomentGiftViewHolder) view.getTag();

        // info 礼物信息
        ImageLoader.loadImage(messageContent.getGiftImgUrl(), viewHolder.giftPic);

        // TextUtils.equals accepts nulls, so a null from-uid counts as received. getUser() is
        // dereferenced directly, which requires a logged-in user.
        boolean isSenter = TextUtils.equals(messageContent.getFromUid(), UserManager.getInstance().getUser().getId());
        String msgTitle = (isSenter ? "送出" : "收到") + "搭讪礼物";

        viewHolder.giftTitle.setText(msgTitle);
        // info 礼物名称  + 礼物数量
        viewHolder.giftNameCount.setText(messageContent.getGiftName() + "x" + messageContent.getGiftCount());

        // 是否存在动态
        if (messageContent.isHasMoment()) {
            // Each branch sets both views because recycled rows keep the visibility left by the
            // message they showed before.
            viewHolder.momentTip.setVisibility(View.VISIBLE);
            viewHolder.momentLayout.setVisibility(View.VISIBLE);
            // click
            viewHolder.momentLayout.setOnClickListener(viewInclude -> openMoment(view, messageContent, viewInclude));

            String momentTip = (isSenter ? "我的" : "Ta的") + "最新动态";
            viewHolder.momentTip.setText(momentTip);

            ImageLoader.loadImage(messageContent.getMomentPicUrl(), viewHolder.momentPic);
            viewHolder.momentTitle.setText(messageContent.getMomentContent());
            // The pattern gives month-day and hour:minute with no year, in 24-hour form.
            viewHolder.momentTime.setText(DateUtils.format(messageContent.getMomentSendTime(), "MM-dd HH:mm"));

        } else {
            viewHolder.momentTip.setVisibility(View.GONE);
            viewHolder.momentLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 查看动态
     */
    private static void openMoment(View view, MomentAndGiftMessage messageContent, View viewInclude) {
        // The moment id comes from the message and the context from the row view; -1 is passed as
        // it stands.
        MomentDetailActivity.openDetail(view.getContext(), messageContent.getMonentId(), -1);
    }

    public Spannable buildSummary(MomentAndGiftMessage data) {
        // The summary is the same fixed label for every message of this type, whatever its gift or
        // moment.
        return new SpannableString("[搭讪消息]");
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // A null parent means the layout_* attributes on the layout's root are not applied when it
        // is inflated.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_moment_gift_message, null);
        MomentGiftViewHolder viewHolder = new MomentGiftViewHolder();
        viewHolder.giftPic = view.findViewById(R.id.item_mg_gift_pic);
        viewHolder.giftTitle = view.findViewById(R.id.item_mg_gift_title);
        viewHolder.giftNameCount = view.findViewById(R.id.item_mg_gift_name_count);

        viewHolder.momentTip = view.findViewById(R.id.item_mg_moment_tip);
        viewHolder.momentLayout = view.findViewById(R.id.item_mg_moment);
        viewHolder.momentPic = view.findViewById(R.id.item_mg_moment_pic);
        viewHolder.momentTitle = view.findViewById(R.id.item_mg_moment_title);
        viewHolder.momentTime = view.findViewById(R.id.item_mg_moment_time);

        view.setTag(viewHolder);
        return view;
    }

    /**
     * newView fills this holder once, so each bind avoids calling findViewById again.
     */
    private static class MomentGiftViewHolder {
        ImageView giftPic;
        TextView giftTitle;
        TextView giftNameCount;
        TextView momentTip;
        RelativeLayout momentLayout;
        ImageView momentPic;
        TextView momentTitle;
        TextView momentTime;
    }
}

/*
 * Draws a LocMessage as a bubble, nearly the width of the screen, with a map image, an info line
 * and a description. newView stores a holder of those views as the tag, and bindView sizes the
 * row, picks the bubble by direction and fills the views. The summary is a fixed bracketed
 * location label. A tap opens MapViewActivity with the message's latitude and longitude as extras.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.message.content.LocMessage;
import com.meldatra.tmyl.view.activity.other.MapViewActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * ProviderTag routes LocMessage content to this provider.
 */
@ProviderTag(messageContent = LocMessage.class)
public class LocMessageTemplate extends IContainerItemProvider.MessageProvider<LocMessage> {


    /**
     * 用于存储模板中的 View
     */
    class LocationViewHolder {
        RelativeLayout contentLayout;
        TextView infoText, desc;
        ImageView mapImage;
    }

    /**
     * 使用 {@link LayoutInflater} 加载一个布局文件, 并 findViewById 获取到 Views, 放入 Holder 中, 然后返回这个 View.
     *
     * @param context context
     * @param group   ViewGroup
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with no parent; bindView then overrides the width on the view's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_map_message, null);
        LocationViewHolder holder = new LocationViewHolder();
        holder.contentLayout = (RelativeLayout) view.findViewById(R.id.item_map_msg_content);
        holder.mapImage = (ImageView) view.findViewById(R.id.item_map_msg_mv);
        holder.infoText = (TextView) view.findViewById(R.id.item_map_msg_info);
        holder.desc = (TextView) view.findViewById(R.id.item_map_msg_des);
        view.setTag(holder);
        return view;
    }

    /**
     * @param view     创建出来的 view
     * @param position 整个消息 list 中的位置
     * @param content  消息体
     * @param data     消息
     */
    @Override
    public void bindView(final View view, final int position, final LocMessage content, final UIMessage data) {
        // Width is the screen width minus 60dp. For example, on a 1080px screen where 60dp
        // converts to 180px, the bubble is 900px wide.
        view.getLayoutParams().width = DensityUtil.getScreenWidth(view.getContext()) - DensityUtil.dp2px(view.getContext(), 60);
        final LocationViewHolder viewHolder = (LocationViewHolder) view.getTag();
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            // Location bubbles use the file-style bubble backgrounds rather than the plain text
            // ones.
            viewHolder.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        } else {
            viewHolder.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        }
        // If the map image fails to load, the default location drawable is shown instead.
        ImageLoader.loadImageWithError(content.getUrl(), viewHolder.mapImage, R.drawable.rc_ic_location_item_default);
        viewHolder.infoText.setText(content.getInfo());
        viewHolder.desc.setText(content.getDes());
    }

    /**
     * 这里可以为这个消息预览赋值.
     *
     * @param data 消息内容
     */
    @Override
    public Spannable getContentSummary(LocMessage data) {
        return summary(data);
    }

    @Override
    public void onItemClick(View view, int position, LocMessage content, UIMessage message) {
        onClickLocation(view, position, content, message);
    }

    public Spannable summary(LocMessage data) {
        // The summary ignores the message and is always the same fixed label.
        return new SpannableString("[位置信息]");
    }

    public void onClickLocation(View view, int position, LocMessage content, UIMessage data) {
        Intent intent = new Intent(view.getContext(), MapViewActivity.class);
        // The coordinates travel under the keys lat and lng, so the receiving activity has to read
        // those same keys.
        intent.putExtra("lat", content.getLat());
        intent.putExtra("lng", content.getLng());
        view.getContext().startActivity(intent);
    }

}

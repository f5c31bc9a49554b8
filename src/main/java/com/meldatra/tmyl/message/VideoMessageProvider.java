/*
 * Displays video messages as a thumbnail inside a chat bubble and plays the video when the bubble
 * is tapped. newView inflates the item layout and keeps a VideoViewHolder in the view's tag, and
 * bindVideoView reads it back. bindVideoView picks the bubble side from the message direction and
 * then loads the thumbnail URL. A tap starts VideoPlayActivity and passes the video URL and a
 * description string as Bundle extras. The overridden callbacks only delegate to the public
 * methods.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.comm.lib.view.widgets.RoundAngleImageView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.message.content.VideoMessage;
import com.meldatra.tmyl.view.activity.other.VideoPlayActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = VideoMessage.class)
public class VideoMessageProvider extends IContainerItemProvider.MessageProvider<VideoMessage> {


    class VideoViewHolder {
        RoundAngleImageView thumbImage;
        RelativeLayout contentLayout;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_message, null);
        VideoViewHolder holder = new VideoViewHolder();
        holder.contentLayout =  view.findViewById(R.id.item_video_msg_content);
        holder.thumbImage = view.findViewById(R.id.item_video_msg_img);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, VideoMessage content, UIMessage message) {
        bindVideoView(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(VideoMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, VideoMessage content, UIMessage message) {
        handleVideoClick(view, position, content, message);
    }

    public void bindVideoView(View v, int position, VideoMessage content, UIMessage message) {
        VideoViewHolder holder = (VideoViewHolder) v.getTag();
        // Messages sent by the current user get the right-side bubble. Every other direction,
        // including received messages, gets the left one.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        } else {
            holder.contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        }

        // The thumbnail is requested again on every bind, including binds of recycled rows.
        ImageLoader.loadImage(content.getThumbUrl(), holder.thumbImage);
    }


    public Spannable buildSummary(VideoMessage data) {
        // The summary is a fixed label that does not depend on the message content.
        return new SpannableString("[视频]");
    }

    public void handleVideoClick(View view, int position, VideoMessage content, UIMessage message) {
        Intent intent = new Intent(view.getContext(), VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        // The video URL and a localized description travel as string extras under the keys url and
        // des. Renaming a key here changes what the started activity receives.
        bundle.putString("url", content.getVideoUrl());
        bundle.putString("des", view.getContext().getString(R.string.des_video_message));
        intent.putExtras(bundle);
        // The activity is started from the view's context, which is the screen hosting the message
        // list.
        view.getContext().startActivity(intent);
    }


}

/*
 * Carries a video in a chat as an IM message holding a thumbnail address and a video address; the
 * ISCOUNTED flag stores it and counts it as unread. The byte constructor copies both addresses and
 * extra from the parsed UTF-8 JSON body. The Parcel pair moves the same three strings in that
 * order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * A video in a chat: a thumbnail and the video address.
 */
@MessageTag(value = "app:VideoMsg", flag = MessageTag.ISCOUNTED)
public class VideoMessage extends BaseMessageContent {
    private String thumbUrl;
    private String videoUrl;

    public VideoMessage() {
    }

    /**
     * Reads the UTF-8 JSON body.
     */
    public VideoMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // When Gson yields no object, both addresses stay null, so callers that load them must
        // allow null.
        VideoMessage msg = new Gson().fromJson(jsonStr, VideoMessage.class);
        if (msg == null) {
            return;
        }
        this.thumbUrl = msg.thumbUrl;
        this.videoUrl = msg.videoUrl;
        this.extra = msg.getExtra();
    }

    /**
     * Reads thumbUrl, videoUrl and extra, the order writeToParcel writes them.
     */
    protected VideoMessage(Parcel in) {
        this.thumbUrl = in.readString();
        this.videoUrl = in.readString();
        this.extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thumbUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the message, and arrays of it, from a Parcel.
     */
    public static final Parcelable.Creator<VideoMessage> CREATOR = new Parcelable.Creator<VideoMessage>() {
        @Override
        public VideoMessage createFromParcel(Parcel source) {
            return new VideoMessage(source);
        }

        @Override
        public VideoMessage[] newArray(int size) {
            return new VideoMessage[size];
        }
    };

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}

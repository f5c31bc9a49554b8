/*
 * Decodes a follow notice from a UTF-8 JSON payload into a title, content and a mutual-follow
 * flag, and moves those three values across Android parcels. The tag flags make the IM library
 * store the message and count it as unread.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * @Description: 关注互相关注的融云推送消息
 */
@MessageTag(value = "app:recFollowMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RecFollowMsg extends BaseMessageContent {
    private String title;
    private String content;
    private boolean mutualFollow; //是否匹配到互关

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isMutualFollow() {
        return mutualFollow;
    }

    /**
     * The only setter, so mutualFollow is the one field that can change after decoding.
     */
    public void setMutualFollow(boolean mutualFollow) {
        this.mutualFollow = mutualFollow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        // The boolean travels as one byte, 1 for true and 0 for false; the readers treat any
        // nonzero byte as true.
        dest.writeByte(this.mutualFollow ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read the three values in the order writeToParcel writes them.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.content = source.readString();
        this.mutualFollow = source.readByte() != 0;
    }

    public RecFollowMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        // The class has no no-argument constructor, so Gson creates the temporary instance without
        // running any constructor; a missing key leaves title or content null and mutualFollow
        // false.
        RecFollowMsg follow = new Gson().fromJson(jsonStr, RecFollowMsg.class);
        this.title = follow.getTitle();
        this.content = follow.getContent();
        this.mutualFollow = follow.isMutualFollow();
    }

    protected RecFollowMsg(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.mutualFollow = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RecFollowMsg> CREATOR = new Parcelable.Creator<RecFollowMsg>() {
        @Override
        public RecFollowMsg createFromParcel(Parcel source) {
            return new RecFollowMsg(source);
        }

        @Override
        public RecFollowMsg[] newArray(int size) {
            return new RecFollowMsg[size];
        }
    };
}

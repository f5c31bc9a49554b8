/*
 * Decodes a room game animation notice from a UTF-8 JSON payload into an animation type, a string
 * field named jsonStr, an animation URL and the inherited extra. It moves those four values across
 * Android parcels. The NONE tag flag means the IM library neither stores nor counts these
 * messages.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.AnimationType;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * 房间游戏动画消息
 */

@MessageTag(value = "app:RoomGameAnimationMsg", flag = MessageTag.NONE)
public class RoomGameAnimationMsg extends BaseMessageContent {

    private AnimationType animationType;
    /**
     * Gson fills this from the JSON value at the key jsonStr, and the class keeps that value as
     * plain text without parsing it.
     */
    private String jsonStr;
    private String animateUrl;

    public AnimationType getAnimationType() {
        return animationType;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public String getAnimateUrl() {
        return animateUrl;
    }

    public RoomGameAnimationMsg() {
    }

    public RoomGameAnimationMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        RoomGameAnimationMsg gameAnimationMsg = new Gson().fromJson(jsonStr, RoomGameAnimationMsg.class);
        this.animationType = gameAnimationMsg.getAnimationType();
        // The constructor's local jsonStr shadows this field, so the this. prefix is what makes
        // the assignment reach the field rather than the local.
        this.jsonStr = gameAnimationMsg.getJsonStr();
        this.animateUrl = gameAnimationMsg.getAnimateUrl();
        this.extra = gameAnimationMsg.getExtra();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum goes first, as its ordinal or -1 for null, and both readers start with readInt
        // to match.
        dest.writeInt(this.animationType == null ? -1 : this.animationType.ordinal());
        dest.writeString(this.jsonStr);
        dest.writeString(this.animateUrl);
        dest.writeString(this.extra);
    }

    /**
     * Mirrors the Parcel constructor, reading the four values in writeToParcel's order.
     */
    public void readFromParcel(Parcel source) {
        int tmpAnimationType = source.readInt();
        this.animationType = tmpAnimationType == -1 ? null : AnimationType.values()[tmpAnimationType];
        this.jsonStr = source.readString();
        this.animateUrl = source.readString();
        this.extra = source.readString();
    }

    protected RoomGameAnimationMsg(Parcel in) {
        int tmpAnimationType = in.readInt();
        this.animationType = tmpAnimationType == -1 ? null : AnimationType.values()[tmpAnimationType];
        this.jsonStr = in.readString();
        this.animateUrl = in.readString();
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<RoomGameAnimationMsg> CREATOR = new Parcelable.Creator<RoomGameAnimationMsg>() {
        @Override
        public RoomGameAnimationMsg createFromParcel(Parcel source) {
            return new RoomGameAnimationMsg(source);
        }

        @Override
        public RoomGameAnimationMsg[] newArray(int size) {
            return new RoomGameAnimationMsg[size];
        }
    };
}

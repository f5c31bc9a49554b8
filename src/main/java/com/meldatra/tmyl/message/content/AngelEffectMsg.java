/*
 * Message content tagged app:AngelEffectMsg carrying an animation type, an animation URL, left and
 * right avatars and nicknames, and a title. The byte[] constructor decodes the payload as UTF-8
 * JSON with Gson into a temporary instance and copies its fields over. writeToParcel,
 * readFromParcel and the Parcel constructor must keep one field order, with extra last, so that a
 * parcel written by one can be read by the others.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.AnimationType;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "app:AngelEffectMsg", flag = 0)
public class AngelEffectMsg extends BaseMessageContent {
    /**
     * Written to a Parcel as its enum ordinal, with -1 standing for null; reordering or inserting
     * AnimationType constants changes which value a stored ordinal maps back to.
     */
    private AnimationType animationType;
    private String animateUrl;
    private String leftAvatar;
    private String leftNickName;
    private String rightAvatar;
    private String rightNickName;
    private String title;

    public AnimationType getAnimationType() {
        return animationType;
    }

    public String getAnimateUrl() {
        return animateUrl;
    }

    public String getLeftAvatar() {
        return leftAvatar;
    }

    public String getLeftNickName() {
        return leftNickName;
    }

    public String getRightAvatar() {
        return rightAvatar;
    }

    public String getRightNickName() {
        return rightNickName;
    }

    public String getTitle() {
        return title;
    }

    public AngelEffectMsg(byte[] data) {
        String str = null;
        try {
            // If the charset lookup throws, the error is only logged and str is still null when it
            // reaches Gson.
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        // Gson fills a throwaway instance by matching JSON keys to the field names, for example
        // "leftNickName", and its fields are then copied onto this object.
        AngelEffectMsg content = new Gson().fromJson(str, com.meldatra.tmyl.message.content.AngelEffectMsg.class);
        this.animationType = content.getAnimationType();
        this.animateUrl = content.getAnimateUrl();
        this.leftAvatar = content.getLeftAvatar();
        this.leftNickName = content.getLeftNickName();
        this.rightAvatar = content.getRightAvatar();
        this.rightNickName = content.getRightNickName();
        this.title = content.getTitle();
        // extra is read from the JSON and is also carried across a Parcel round trip.
        this.extra = content.getExtra();
    }

    public static final Parcelable.Creator<com.meldatra.tmyl.message.content.AngelEffectMsg> CREATOR = new Parcelable.Creator<com.meldatra.tmyl.message.content.AngelEffectMsg>() {
        @Override
        public com.meldatra.tmyl.message.content.AngelEffectMsg createFromParcel(Parcel source) {
            return new com.meldatra.tmyl.message.content.AngelEffectMsg(source);
        }

        @Override
        public com.meldatra.tmyl.message.content.AngelEffectMsg[] newArray(int size) {
            return new com.meldatra.tmyl.message.content.AngelEffectMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a non-null type at ordinal 2 is written as 2 and null as -1; both readers turn
        // -1 back into null.
        dest.writeInt(this.animationType == null ? -1 : this.animationType.ordinal());
        dest.writeString(this.animateUrl);
        dest.writeString(this.leftAvatar);
        dest.writeString(this.leftNickName);
        dest.writeString(this.rightAvatar);
        dest.writeString(this.rightNickName);
        dest.writeString(this.title);
        dest.writeString(this.extra);
    }

    public void readFromParcel(Parcel source) {
        int tmpAnimationType = source.readInt();
        this.animationType = tmpAnimationType == -1 ? null : AnimationType.values()[tmpAnimationType];
        this.animateUrl = source.readString();
        this.leftAvatar = source.readString();
        this.leftNickName = source.readString();
        this.rightAvatar = source.readString();
        this.rightNickName = source.readString();
        this.title = source.readString();
        this.extra = source.readString();
    }

    /**
     * Reads in the same order as readFromParcel; CREATOR uses it to build instances from a Parcel.
     */
    protected AngelEffectMsg(Parcel in) {
        int tmpAnimationType = in.readInt();
        this.animationType = tmpAnimationType == -1 ? null : AnimationType.values()[tmpAnimationType];
        this.animateUrl = in.readString();
        this.leftAvatar = in.readString();
        this.leftNickName = in.readString();
        this.rightAvatar = in.readString();
        this.rightNickName = in.readString();
        this.title = in.readString();
        this.extra = in.readString();
    }
}

/*
 * Carries a sent gift as an IM message: the receiver, the price in coins, and the gift's id, type,
 * name, image, two animations and count. The byte constructor copies every field from a
 * Gson-parsed copy of the UTF-8 JSON body. The Parcel constructor and writeToParcel move the same
 * ten values, with extra last, in one shared order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.emums.GiftType;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * A gift sent in a private chat: the gift, its count and animations, the receiver and its price in
 * coins.
 */
@MessageTag(value = "app:GiftMsg", flag = MessageTag.ISCOUNTED)
public class GiftMessage extends BaseMessageContent {

    private String receiverId;
    private int coins;
    protected String giftId;
    protected GiftType giftType;
    protected String giftName;
    protected String giftImgUrl;
    protected String capsuleMachineAnimate;
    protected String animateUrl;
    protected int giftCount;

    /**
     * Lets Gson build the empty temporary instance that the byte constructor copies from.
     */
    public GiftMessage() {
    }

    /**
     * Reads the UTF-8 JSON body.
     */
    public GiftMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If Gson yields no object, all fields keep their defaults: null for the objects and 0 for
        // the ints.
        GiftMessage msg = new Gson().fromJson(jsonStr, GiftMessage.class);
        if (msg == null) {
            return;
        }
        this.receiverId = msg.receiverId;
        // coins and giftCount are copied as 0 when the JSON lacks them, because the temporary
        // instance keeps Java's default.
        this.coins = msg.coins;
        this.giftId = msg.giftId;
        this.giftType = msg.giftType;
        this.giftName = msg.giftName;
        this.giftImgUrl = msg.giftImgUrl;
        this.capsuleMachineAnimate = msg.capsuleMachineAnimate;
        this.animateUrl = msg.animateUrl;
        this.giftCount = msg.giftCount;
        this.extra = msg.getExtra();
    }

    /**
     * Reads the ten values in exactly the order writeToParcel writes them; an added field must go
     * in the same place on both sides, or later values shift.
     */
    protected GiftMessage(Parcel in) {
        this.receiverId = in.readString();
        this.coins = in.readInt();
        this.giftId = in.readString();
        // giftType travels as its ordinal, with -1 for none, so a parcel reads back correctly only
        // against the same GiftType constant order.
        int tmpGiftType = in.readInt();
        this.giftType = tmpGiftType == -1 ? null : GiftType.values()[tmpGiftType];
        this.giftName = in.readString();
        this.giftImgUrl = in.readString();
        this.capsuleMachineAnimate = in.readString();
        this.animateUrl = in.readString();
        this.giftCount = in.readInt();
        this.extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.receiverId);
        dest.writeInt(this.coins);
        dest.writeString(this.giftId);
        // Mirrors the read above: null becomes -1, and any other value becomes the constant's
        // position in GiftType.
        dest.writeInt(this.giftType == null ? -1 : this.giftType.ordinal());
        dest.writeString(this.giftName);
        dest.writeString(this.giftImgUrl);
        dest.writeString(this.capsuleMachineAnimate);
        dest.writeString(this.animateUrl);
        dest.writeInt(this.giftCount);
        dest.writeString(this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {
        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    public String getReceiverId() {
        return receiverId;
    }

    public int getCoins() {
        return coins;
    }

    public String getGiftId() {
        return giftId;
    }

    public GiftType getGiftType() {
        return giftType;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public String getCapsuleMachineAnimate() {
        return capsuleMachineAnimate;
    }

    public String getAnimateUrl() {
        return animateUrl;
    }

    public int getGiftCount() {
        return giftCount;
    }
}

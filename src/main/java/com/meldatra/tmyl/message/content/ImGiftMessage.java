/*
 * Gift message tagged app:GiftMsg that extends GiftMessage with sender and receiver ids and a coin
 * amount. The byte[] constructor decodes UTF-8 JSON with Gson into a temporary ImGiftMessage and
 * copies both its own fields and the inherited gift fields. The Parcel format writes the three own
 * fields first, then the inherited ones, with extra last, and readFromParcel and the Parcel
 * constructor read them in that order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.GiftType;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "app:GiftMsg", flag = 3)
public class ImGiftMessage extends GiftMessage {

    private String senderId;
    private String receiverId;
    /**
     * A primitive int, so a JSON payload without coins yields 0.
     */
    private int coins;

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public int getCoins() {
        return coins;
    }

    public ImGiftMessage() {
    }

    public ImGiftMessage(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        ImGiftMessage content = new Gson().fromJson(str, ImGiftMessage.class);
        this.senderId = content.getSenderId();
        this.receiverId = content.getReceiverId();
        this.coins = content.getCoins();
        // The inherited gift fields are assigned directly here; Gson set them on the temporary
        // instance because it also reads superclass fields.
        this.giftId = content.getGiftId();
        this.giftType = content.getGiftType();
        this.capsuleMachineAnimate = content.getCapsuleMachineAnimate();
        this.giftName = content.getGiftName();
        this.giftImgUrl = content.getGiftImgUrl();
        this.animateUrl = content.getAnimateUrl();
        this.giftCount = content.getGiftCount();
        this.extra = content.getExtra();
    }

    public static final Parcelable.Creator<ImGiftMessage> CREATOR = new Parcelable.Creator<ImGiftMessage>() {
        @Override
        public ImGiftMessage createFromParcel(Parcel source) {
            return new ImGiftMessage(source);
        }

        @Override
        public ImGiftMessage[] newArray(int size) {
            return new ImGiftMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.senderId);
        dest.writeString(this.receiverId);
        dest.writeInt(this.coins);
        dest.writeString(this.giftId);
        // Example: a null giftType is written as -1 and read back as null; otherwise the ordinal
        // is written and GiftType.values() maps it back, so the enum order must match between
        // writer and reader.
        dest.writeInt(this.giftType == null ? -1 : this.giftType.ordinal());
        dest.writeString(this.giftName);
        dest.writeString(this.giftImgUrl);
        // capsuleMachineAnimate is written after giftImgUrl and before animateUrl, unlike the
        // order in which the byte[] constructor assigns fields; only the read order in the two
        // readers has to match this.
        dest.writeString(this.capsuleMachineAnimate);
        dest.writeString(this.animateUrl);
        dest.writeInt(this.giftCount);
        dest.writeString(this.extra);
    }

    public void readFromParcel(Parcel source) {
        this.senderId = source.readString();
        this.receiverId = source.readString();
        this.coins = source.readInt();
        this.giftId = source.readString();
        int tmpGiftType = source.readInt();
        this.giftType = tmpGiftType == -1 ? null : GiftType.values()[tmpGiftType];
        this.giftName = source.readString();
        this.giftImgUrl = source.readString();
        this.capsuleMachineAnimate = source.readString();
        this.animateUrl = source.readString();
        this.giftCount = source.readInt();
        this.extra = source.readString();
    }

    protected ImGiftMessage(Parcel in) {
        this.senderId = in.readString();
        this.receiverId = in.readString();
        this.coins = in.readInt();
        this.giftId = in.readString();
        int tmpGiftType = in.readInt();
        this.giftType = tmpGiftType == -1 ? null : GiftType.values()[tmpGiftType];
        this.giftName = in.readString();
        this.giftImgUrl = in.readString();
        this.capsuleMachineAnimate = in.readString();
        this.animateUrl = in.readString();
        this.giftCount = in.readInt();
        this.extra = in.readString();
    }
}

/*
 * Announces a gift, optionally with a moment post, passing between two users as an IM message
 * tagged app:GiftAndMomentMsg and flagged ISCOUNTED and ISPERSISTED. It holds the gift details, a
 * hasMoment flag with the attached moment's details, and the sender and receiver ids. Incoming
 * UTF-8 JSON is parsed by Gson into a scratch instance whose values are copied in, and
 * writeToParcel and the protected Parcel constructor must keep the same field sequence.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "app:GiftAndMomentMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MomentAndGiftMessage extends BaseMessageContent {

    public String getGiftName() {
        return giftName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public boolean isHasMoment() {
        return hasMoment;
    }

    /**
     * The field and its getter are spelled monentId, so Gson expects the JSON key monentId, not
     * momentId.
     */
    public String getMonentId() {
        return monentId;
    }

    public long getMomentSendTime() {
        return momentSendTime;
    }

    public String getMomentContent() {
        return momentContent;
    }

    public String getMomentPicUrl() {
        return momentPicUrl;
    }

    /**
     * 礼物名称
     */
    private String giftName;
    /**
     * 礼物数量
     */
    private int giftCount;
    /**
     * 礼物图片
     */
    private String giftImgUrl;
    /**
     * 是否带有动态
     */
    private boolean hasMoment;
    /**
     * 动态id
     */
    private String monentId;
    /**
     * 动态发送时间
     */
    private long momentSendTime;
    /**
     * 动态文本内容
     */
    private String momentContent;
    /**
     * 动态 图片内容
     */
    private String momentPicUrl;
    /**
     * 来源人
     */
    private String fromUid;
    /**
     * 收到人
     */
    private String toUid;

    public String getFromUid() {
        return fromUid;
    }

    public String getToUid() {
        return toUid;
    }

    /**
     * The payload is decoded as UTF-8; an encoding failure is only logged.
     */
    public MomentAndGiftMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }

        Gson converter = new Gson();
        // Gson fills fields by name, so each JSON key must equal a field name. An absent hasMoment
        // becomes false, an absent giftCount becomes 0, and absent strings stay null.
        MomentAndGiftMessage msg = converter.fromJson(jsonStr, MomentAndGiftMessage.class);
        fromUid = msg.getFromUid();
        toUid = msg.getToUid();
        giftName = msg.getGiftName();
        giftCount = msg.getGiftCount();
        giftImgUrl = msg.getGiftImgUrl();
        hasMoment = msg.isHasMoment();
        monentId = msg.getMonentId();
        momentSendTime = msg.getMomentSendTime();
        momentContent = msg.getMomentContent();
        momentPicUrl = msg.getMomentPicUrl();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fromUid);
        dest.writeString(this.toUid);
        dest.writeString(this.giftName);
        dest.writeInt(this.giftCount);
        dest.writeString(this.giftImgUrl);
        // The boolean travels as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.hasMoment ? (byte) 1 : (byte) 0);
        dest.writeString(this.monentId);
        dest.writeLong(this.momentSendTime);
        dest.writeString(this.momentContent);
        dest.writeString(this.momentPicUrl);
    }

    protected MomentAndGiftMessage(Parcel in) {
        // Reads follow the exact write order from fromUid to momentPicUrl. Changing one side alone
        // shifts every later field, for example reading a string where giftCount's int was
        // written.
        this.fromUid = in.readString();
        this.toUid = in.readString();
        this.giftName = in.readString();
        this.giftCount = in.readInt();
        this.giftImgUrl = in.readString();
        this.hasMoment = in.readByte() != 0;
        this.monentId = in.readString();
        this.momentSendTime = in.readLong();
        this.momentContent = in.readString();
        this.momentPicUrl = in.readString();
    }

    public static final Parcelable.Creator<MomentAndGiftMessage> CREATOR = new Parcelable.Creator<MomentAndGiftMessage>() {
        @Override
        public MomentAndGiftMessage createFromParcel(Parcel source) {
            return new MomentAndGiftMessage(source);
        }

        @Override
        public MomentAndGiftMessage[] newArray(int size) {
            return new MomentAndGiftMessage[size];
        }
    };
}

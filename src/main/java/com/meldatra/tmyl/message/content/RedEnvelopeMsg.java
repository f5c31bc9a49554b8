/*
 * Models a red envelope message that the IM library stores and counts as unread. The byte[]
 * constructor decodes a UTF-8 JSON payload with Gson into a temporary instance. It then copies all
 * sixteen values, the fifteen own fields plus the inherited extra, onto this one. writeToParcel,
 * readFromParcel and the Parcel constructor move the same sixteen values across Android parcels.
 * Every own field also has a public setter, so an instance can be assembled field by field before
 * it is parcelled.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.RedEnvelopeTime;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.emums.RedEnvelopeUser;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "app:RedEnvelopeMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RedEnvelopeMsg extends BaseMessageContent {

    //标题
    private String title;
    //副标题
    private String subtitle;
    //内容
    private String desc;
    //金币个数
    private long coins;
    //红包类型
    private RedEnvelopeType redEnvelopeType;
    //红包id
    private String redEnvelopeId;
    //发红包的id
    private String senderId;
    //发红包的头像
    private String senderAvatar;
    //发红包的名字
    private String senderName;
    /**
     * A plain long copied through JSON and parcel unchanged; a payload without this key leaves it
     * 0.
     */
    private long seconds;
    /**
     * Like redEnvelopeUser and redEnvelopeType, an optional enum that Gson fills by constant name
     * and the parcel carries as an ordinal; it is null when absent or unrecognised.
     */
    private RedEnvelopeTime redEnvelopeTime;
    private RedEnvelopeUser redEnvelopeUser;
    //房间id
    private String roomId;
    /**
     * Copied from the payload and parcelled the same way as sendTimestamp; 0 when the key is
     * missing.
     */
    private long receivingTime;
    //发红包的时间
    private long sendTimestamp;

    public long getReceivingTime() {
        return receivingTime;
    }

    public void setReceivingTime(long receivingTime) {
        this.receivingTime = receivingTime;
    }

    public long getSeconds() {
        return seconds;
    }

    public RedEnvelopeTime getRedEnvelopeTime() {
        return redEnvelopeTime;
    }

    public RedEnvelopeUser getRedEnvelopeUser() {
        return redEnvelopeUser;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDesc() {
        return desc;
    }

    public long getCoins() {
        return coins;
    }

    public RedEnvelopeType getRedEnvelopeType() {
        return redEnvelopeType;
    }

    public String getRedEnvelopeId() {
        return redEnvelopeId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public void setRedEnvelopeType(RedEnvelopeType redEnvelopeType) {
        this.redEnvelopeType = redEnvelopeType;
    }

    public void setRedEnvelopeId(String redEnvelopeId) {
        this.redEnvelopeId = redEnvelopeId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public void setRedEnvelopeTime(RedEnvelopeTime redEnvelopeTime) {
        this.redEnvelopeTime = redEnvelopeTime;
    }

    public void setRedEnvelopeUser(RedEnvelopeUser redEnvelopeUser) {
        this.redEnvelopeUser = redEnvelopeUser;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public long getSendTimestamp() {
        return sendTimestamp;
    }

    public void setSendTimestamp(long sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }

    /**
     * Leaves strings and enums null and longs 0. Gson also uses this constructor for the temporary
     * instance in the byte[] constructor, so keys missing from the payload end up at these
     * defaults.
     */
    public RedEnvelopeMsg() {
    }

    public RedEnvelopeMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        // Gson maps each JSON key to the field of the same name. Enum fields take a constant name
        // and become null for an unrecognised one, and numbers go into the long fields.
        RedEnvelopeMsg redEnvelopeMsg = new Gson().fromJson(jsonStr, RedEnvelopeMsg.class);
        this.title = redEnvelopeMsg.getTitle();
        this.subtitle = redEnvelopeMsg.getSubtitle();
        this.desc = redEnvelopeMsg.getDesc();
        this.coins = redEnvelopeMsg.getCoins();
        this.redEnvelopeType = redEnvelopeMsg.getRedEnvelopeType();
        this.redEnvelopeId = redEnvelopeMsg.getRedEnvelopeId();
        this.senderId = redEnvelopeMsg.getSenderId();
        this.senderAvatar = redEnvelopeMsg.getSenderAvatar();
        this.senderName = redEnvelopeMsg.getSenderName();
        this.seconds = redEnvelopeMsg.getSeconds();
        this.redEnvelopeUser = redEnvelopeMsg.getRedEnvelopeUser();
        this.redEnvelopeTime = redEnvelopeMsg.getRedEnvelopeTime();
        this.roomId = redEnvelopeMsg.getRoomId();
        this.extra = redEnvelopeMsg.getExtra();
        this.receivingTime = redEnvelopeMsg.getReceivingTime();
        this.sendTimestamp = redEnvelopeMsg.getSendTimestamp();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.desc);
        dest.writeLong(this.coins);
        // Each of the three enums is written as its ordinal, or -1 for null. For example, a null
        // redEnvelopeTime writes -1 and reads back as null, while ordinal 1 reads back as
        // RedEnvelopeTime.values()[1].
        dest.writeInt(this.redEnvelopeType == null ? -1 : this.redEnvelopeType.ordinal());
        dest.writeString(this.redEnvelopeId);
        dest.writeString(this.senderId);
        dest.writeString(this.senderAvatar);
        dest.writeString(this.senderName);
        dest.writeLong(this.seconds);
        dest.writeInt(this.redEnvelopeTime == null ? -1 : this.redEnvelopeTime.ordinal());
        dest.writeInt(this.redEnvelopeUser == null ? -1 : this.redEnvelopeUser.ordinal());
        dest.writeString(this.roomId);
        // The two time longs come after roomId and before extra; readFromParcel and the Parcel
        // constructor read them at that same position, so moving one write means moving both
        // reads.
        dest.writeLong(this.receivingTime);
        dest.writeLong(this.sendTimestamp);
        dest.writeString(this.extra);
    }

    /**
     * Reads the sixteen values into an existing instance in writeToParcel's order; it mirrors the
     * Parcel constructor line for line.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.subtitle = source.readString();
        this.desc = source.readString();
        this.coins = source.readLong();
        int tmpRedEnvelopeType = source.readInt();
        this.redEnvelopeType = tmpRedEnvelopeType == -1 ? null : RedEnvelopeType.values()[tmpRedEnvelopeType];
        this.redEnvelopeId = source.readString();
        this.senderId = source.readString();
        this.senderAvatar = source.readString();
        this.senderName = source.readString();
        this.seconds = source.readLong();
        int tmpRedEnvelopeTime = source.readInt();
        this.redEnvelopeTime = tmpRedEnvelopeTime == -1 ? null : RedEnvelopeTime.values()[tmpRedEnvelopeTime];
        int tmpRedEnvelopeUser = source.readInt();
        this.redEnvelopeUser = tmpRedEnvelopeUser == -1 ? null : RedEnvelopeUser.values()[tmpRedEnvelopeUser];
        this.roomId = source.readString();
        this.receivingTime = source.readLong();
        this.sendTimestamp = source.readLong();
        this.extra = source.readString();
    }

    /**
     * Used by CREATOR. Any read that falls out of step with writeToParcel shifts every later
     * value, for example reading an int where a long was written.
     */
    protected RedEnvelopeMsg(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.desc = in.readString();
        this.coins = in.readLong();
        int tmpRedEnvelopeType = in.readInt();
        this.redEnvelopeType = tmpRedEnvelopeType == -1 ? null : RedEnvelopeType.values()[tmpRedEnvelopeType];
        this.redEnvelopeId = in.readString();
        this.senderId = in.readString();
        this.senderAvatar = in.readString();
        this.senderName = in.readString();
        this.seconds = in.readLong();
        int tmpRedEnvelopeTime = in.readInt();
        this.redEnvelopeTime = tmpRedEnvelopeTime == -1 ? null : RedEnvelopeTime.values()[tmpRedEnvelopeTime];
        int tmpRedEnvelopeUser = in.readInt();
        this.redEnvelopeUser = tmpRedEnvelopeUser == -1 ? null : RedEnvelopeUser.values()[tmpRedEnvelopeUser];
        this.roomId = in.readString();
        this.receivingTime = in.readLong();
        this.sendTimestamp = in.readLong();
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<RedEnvelopeMsg> CREATOR = new Parcelable.Creator<RedEnvelopeMsg>() {
        @Override
        public RedEnvelopeMsg createFromParcel(Parcel source) {
            return new RedEnvelopeMsg(source);
        }

        @Override
        public RedEnvelopeMsg[] newArray(int size) {
            return new RedEnvelopeMsg[size];
        }
    };
}

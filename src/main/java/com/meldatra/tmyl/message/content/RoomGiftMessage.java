/*
 * Carries a live-room gift event: the receiver's details, which gift was sent and how many, its
 * images and animation, and a ranking list. An instance is built either from a UTF-8 JSON payload
 * or from a Parcel. For JSON, Gson parses the payload into a temporary instance and its fields are
 * copied across. For a Parcel, the reads mirror writeToParcel field for field. The sender is not
 * stored in its own field; it is derived on demand from the inherited extra string, and equality
 * depends only on the gift id and the receiver id.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.log.util.LogUtil;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.GiftType;
import com.meldatra.tmyl.bean.other.RankUserVO;
import com.meldatra.tmyl.message.user.UserProfile;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * @apiNote 直播间-礼物消息
 */
@MessageTag(flag = 0, value = "app:RoomGiftMsg")
public class RoomGiftMessage extends BaseMessageContent {

    private String receiverId;
    private String receiverName;
    private Gender receiverGender;
    private String receiverAvatar;
    private boolean receiverVip;
    private String receiverGuard;
    private String receiverArea;
    private int receiverAge;
    private String giftId;
    private GiftType giftType;
    private String giftName;
    private String giftImgUrl;
    private String capsuleMachineAnimate;
    private String animateUrl;
    private int giftCount;
    /**
     * Starts as an empty list, so an instance made through the no-arg constructor has a non-null
     * list when the JSON has no rankList key. This includes the temporary instance that Gson
     * fills.
     */
    private List<RankUserVO> rankList = new ArrayList<>();

    public RoomGiftMessage() {
    }

    /**
     * Decodes the payload as UTF-8 and lets Gson fill a separate instance. Every field, including
     * the inherited extra, is then copied into this one, because a constructor cannot swap itself
     * for the parsed object. On the encoding exception the error is logged and jsonStr stays null.
     */
    public RoomGiftMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
            LogUtil.e(e.getMessage());
        }

        // A new field must also get a copy line below, or its parsed value is dropped when the
        // message arrives.
        RoomGiftMessage msgContent = new Gson().fromJson(jsonStr, RoomGiftMessage.class);
        this.receiverId = msgContent.getReceiverId();
        this.receiverName = msgContent.getReceiverName();
        this.receiverGender = msgContent.getReceiverGender();
        this.receiverAvatar = msgContent.getReceiverAvatar();
        this.receiverVip = msgContent.isReceiverVip();
        this.receiverGuard = msgContent.getReceiverGuard();
        this.receiverArea = msgContent.getReceiverArea();
        this.receiverAge = msgContent.getReceiverAge();
        this.giftId = msgContent.getGiftId();
        this.giftType = msgContent.getGiftType();
        this.giftName = msgContent.getGiftName();
        this.giftImgUrl = msgContent.getGiftImgUrl();
        this.capsuleMachineAnimate = msgContent.getCapsuleMachineAnimate();
        this.animateUrl = msgContent.getAnimateUrl();
        this.giftCount = msgContent.getGiftCount();
        this.rankList = msgContent.getRankList();
        this.extra = msgContent.getExtra();
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Gender getReceiverGender() {
        return receiverGender;
    }

    public String getReceiverAvatar() {
        return receiverAvatar;
    }

    public boolean isReceiverVip() {
        return receiverVip;
    }

    public String getReceiverGuard() {
        return receiverGuard;
    }

    public String getReceiverArea() {
        return receiverArea;
    }

    public int getReceiverAge() {
        return receiverAge;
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

    public List<RankUserVO> getRankList() {
        return rankList;
    }

    /**
     * Equal when both the gift id and the receiver id match, ignoring count, name and ranking.
     * TextUtils.equals treats two nulls as equal, so two messages lacking both ids also compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof RoomGiftMessage)) {
            RoomGiftMessage roomGiftMessage = (RoomGiftMessage) obj;
            return (TextUtils.equals(roomGiftMessage.getGiftId(), giftId)) && (TextUtils.equals(roomGiftMessage.getReceiverId(), receiverId));
        }

        return false;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Moving a read or a write on only one side
     * shifts every later value into the wrong field.
     */
    protected RoomGiftMessage(Parcel in) {
        this.receiverId = in.readString();
        this.receiverName = in.readString();

        // -1 stands for a null gender. Any other value indexes Gender.values(), so 0 yields the
        // first declared constant, and reordering the constants changes what an ordinal maps to.
        int tmpReceiverGender = in.readInt();
        this.receiverGender = tmpReceiverGender == -1 ? null : Gender.values()[tmpReceiverGender];

        this.receiverAvatar = in.readString();
        // The flag travels as one byte. Any non-zero byte reads back as true.
        this.receiverVip = in.readByte() != 0;
        this.receiverGuard = in.readString();
        this.receiverArea = in.readString();
        this.receiverAge = in.readInt();
        this.giftId = in.readString();

        int tmpGiftType = in.readInt();
        this.giftType = tmpGiftType == -1 ? null : GiftType.values()[tmpGiftType];

        this.giftName = in.readString();
        this.giftImgUrl = in.readString();
        this.capsuleMachineAnimate = in.readString();
        this.animateUrl = in.readString();
        this.giftCount = in.readInt();
        // RankUserVO.CREATOR rebuilds each entry. A list written as null by writeTypedList reads
        // back as null, not as an empty list.
        this.rankList = in.createTypedArrayList(RankUserVO.CREATOR);
        this.extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.receiverId);
        dest.writeString(this.receiverName);

        // Writes -1 for a null gender and the ordinal otherwise, matching the decode in the Parcel
        // constructor.
        dest.writeInt(this.receiverGender == null ? -1 : receiverGender.ordinal());

        dest.writeString(this.receiverAvatar);
        dest.writeByte(this.receiverVip ? (byte) 1 : (byte) 0);
        dest.writeString(this.receiverGuard);
        dest.writeString(this.receiverArea);
        dest.writeInt(this.receiverAge);
        dest.writeString(this.giftId);
        // Uses the same -1-for-null scheme as the gender, this time for the gift type.
        dest.writeInt(this.giftType != null ? this.giftType.ordinal() : -1);
        dest.writeString(this.giftName);
        dest.writeString(this.giftImgUrl);
        dest.writeString(this.capsuleMachineAnimate);
        dest.writeString(this.animateUrl);
        dest.writeInt(this.giftCount);
        dest.writeTypedList(this.rankList);
        dest.writeString(this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RoomGiftMessage> CREATOR = new Parcelable.Creator<RoomGiftMessage>() {
        @Override
        public RoomGiftMessage createFromParcel(Parcel source) {
            return new RoomGiftMessage(source);
        }

        @Override
        public RoomGiftMessage[] newArray(int size) {
            return new RoomGiftMessage[size];
        }
    };

    /**
     * Rebuilds the sender's profile from the inherited extra string on every call through
     * UserProfile.fromExtra; nothing is cached here.
     */
    public UserProfile getSenderInfo() {
        return UserProfile.fromExtra(extra);
    }

}

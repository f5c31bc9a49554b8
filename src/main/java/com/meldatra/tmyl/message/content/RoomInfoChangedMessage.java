/*
 * Announces a change to room settings: a birth-room flag, two notice texts, the stream
 * configuration, a heat value and a ranking list. The byte[] constructor parses the UTF-8 JSON
 * with Gson into a temporary instance and copies its fields across. The Parcel constructor and
 * writeToParcel exchange the same seven values in one fixed order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.log.util.LogUtil;
import com.meldatra.tmyl.bean.other.RankUserVO;
import com.meldatra.tmyl.bean.other.StreamConfig;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * @apiNote 房间信息变更
 */
@MessageTag(flag = 0, value = "app:RoomInfoChangedMsg")
public class RoomInfoChangedMessage extends BaseMessageContent {

    /**
     * Because this is a Boolean, it stays null when the JSON lacks the key. writeValue and
     * readValue carry that null through a Parcel.
     */
    private Boolean birthRoom;
    private String notice;
    private String roomNotice;
    private StreamConfig streamConfig;

    public Boolean getBirthRoom() {
        return birthRoom;
    }

    public String getNotice() {
        return notice;
    }

    public StreamConfig getStreamConfig() {
        return streamConfig;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads against. A new field must
        // be added to both at the same position.
        dest.writeValue(this.birthRoom);
        dest.writeString(this.notice);
        dest.writeString(this.roomNotice);
        // streamConfig may be null; writeParcelable records the null, and readParcelable in the
        // Parcel constructor returns null for it.
        dest.writeParcelable(this.streamConfig, flags);
        dest.writeInt(this.hotValue);
        dest.writeTypedList(this.rankList);
        dest.writeString(this.extra);
    }

    public RoomInfoChangedMessage() {
    }

    /**
     * On an encoding failure the error is logged and jsonStr stays null. Each field Gson fills
     * must also be copied below, including hotValue and rankList, which are declared near the end
     * of the class.
     */
    public RoomInfoChangedMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
            LogUtil.e(e.getMessage());
        }

        RoomInfoChangedMessage msgContent = new Gson().fromJson(jsonStr, RoomInfoChangedMessage.class);
        this.birthRoom = msgContent.getBirthRoom();
        this.notice = msgContent.getNotice();
        this.roomNotice = msgContent.getRoomNotice();
        this.streamConfig = msgContent.getStreamConfig();
        this.hotValue = msgContent.getHotValue();
        this.rankList = msgContent.getRankList();
        this.extra = msgContent.getExtra();
    }

    /**
     * Reads in exactly the order writeToParcel writes: birthRoom, notice, roomNotice,
     * streamConfig, hotValue, rankList, extra.
     */
    protected RoomInfoChangedMessage(Parcel in) {
        this.birthRoom = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.notice = in.readString();
        this.roomNotice = in.readString();
        this.streamConfig = in.readParcelable(StreamConfig.class.getClassLoader());
        this.hotValue = in.readInt();
        this.rankList = in.createTypedArrayList(RankUserVO.CREATOR);
        this.extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RoomInfoChangedMessage> CREATOR = new Parcelable.Creator<RoomInfoChangedMessage>() {
        @Override
        public RoomInfoChangedMessage createFromParcel(Parcel source) {
            return new RoomInfoChangedMessage(source);
        }

        @Override
        public RoomInfoChangedMessage[] newArray(int size) {
            return new RoomInfoChangedMessage[size];
        }
    };

    /**
     * Declared after CREATOR, but still part of the JSON copy and the fifth value in the Parcel
     * layout; rankList is the sixth.
     */
    private int hotValue;
    private List<RankUserVO> rankList;

    public int getHotValue() {
        return hotValue;
    }

    public List<RankUserVO> getRankList() {
        return rankList;
    }
}

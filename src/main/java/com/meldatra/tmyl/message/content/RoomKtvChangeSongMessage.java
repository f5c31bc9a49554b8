/*
 * Carries a KTV song-change event for a room: the room, the user who made the change, and the
 * song's code, name, singer and poster. Incoming UTF-8 JSON bytes are parsed with Gson in the
 * byte-array constructor. Android Parcel transport writes eight strings that both readers consume
 * in the same order. parse2Item turns the event into a PlayItemVO, or null when no song code is
 * present.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.response.PlayItemVO;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * The value string is the object name the RongCloud IM SDK matches against incoming payloads to
 * pick this class, so senders must use the same name.
 */
@MessageTag(flag=MessageTag.NONE, value = "app:RoomKtvChangeSongMsg")
public class RoomKtvChangeSongMessage extends BaseMessageContent {
    private String roomId;
    private String userId;
    private String userName;
    private String songCode;
    private String name;
    private String singer;
    private String poster;

    /**
     * Parcel rebuilds instances through the protected Parcel constructor, so that constructor must
     * read fields in exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<RoomKtvChangeSongMessage> CREATOR = new Parcelable.Creator<RoomKtvChangeSongMessage>() {
        @Override
        public RoomKtvChangeSongMessage createFromParcel(Parcel source) {
            return new RoomKtvChangeSongMessage(source);
        }

        @Override
        public RoomKtvChangeSongMessage[] newArray(int size) {
            return new RoomKtvChangeSongMessage[size];
        }
    };

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getSongCode() {
        return songCode;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getPoster() {
        return poster;
    }

    public RoomKtvChangeSongMessage() {
    }

    /**
     * Gson fills a throwaway instance by reflection on the private fields, so JSON keys must match
     * field names such as songCode. Each field, including the inherited extra, is then copied onto
     * this object.
     */
    public RoomKtvChangeSongMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        RoomKtvChangeSongMessage roomKtvChangeSongMessage = new Gson().fromJson(jsonStr, RoomKtvChangeSongMessage.class);
        this.roomId = roomKtvChangeSongMessage.getRoomId();
        this.userId = roomKtvChangeSongMessage.getUserId();
        this.userName = roomKtvChangeSongMessage.getUserName();
        this.songCode = roomKtvChangeSongMessage.getSongCode();
        this.name = roomKtvChangeSongMessage.getName();
        this.singer = roomKtvChangeSongMessage.getSinger();
        this.poster = roomKtvChangeSongMessage.getPoster();
        this.extra = roomKtvChangeSongMessage.getExtra();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.songCode);
        dest.writeString(this.name);
        dest.writeString(this.singer);
        dest.writeString(this.poster);
        dest.writeString(this.extra);
    }

    public void readFromParcel(Parcel source) {
        this.roomId = source.readString();
        this.userId = source.readString();
        this.userName = source.readString();
        this.songCode = source.readString();
        this.name = source.readString();
        this.singer = source.readString();
        this.poster = source.readString();
        this.extra = source.readString();
    }

    protected RoomKtvChangeSongMessage(Parcel in) {
        this.roomId = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.songCode = in.readString();
        this.name = in.readString();
        this.singer = in.readString();
        this.poster = in.readString();
        this.extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a message without a song code yields
     * null and callers must check for it. roomId and extra are not carried into the item, and
     * userName becomes its nickName.
     */
    public PlayItemVO parse2Item() {
        if (TextUtils.isEmpty(songCode)) {
            return null;
        }
        PlayItemVO itemVO = new PlayItemVO();
        itemVO.setUserId(userId);
        itemVO.setNickName(userName);
        itemVO.setName(name);
        itemVO.setSinger(singer);
        itemVO.setPoster(poster);
        itemVO.setSongCode(songCode);
        return itemVO;
    }
}

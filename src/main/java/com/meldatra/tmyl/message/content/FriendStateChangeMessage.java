/*
 * Carries a friend's state change between two users as an IM message tagged
 * app:FriendStateChangeMsg, with flag 0 setting neither the counted nor the persisted bit.
 * Incoming payloads arrive as UTF-8 JSON bytes, which Gson reads into a scratch instance whose
 * fields are then copied over. For in-process hand-off, the Parcel constructor reached through
 * CREATOR must read the fields in exactly the order writeToParcel writes them.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.StateChangeType;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "app:FriendStateChangeMsg", flag = 0)
public class FriendStateChangeMessage extends BaseMessageContent {

    /**
     * 用户ID
     */
    private String userId;
    /**
     * 目标id
     */
    private String targetId;
    /**
     * 状态类型
     */
    private StateChangeType type;

    public String getUserId() {
        return userId;
    }

    public String getTargetId() {
        return targetId;
    }

    public StateChangeType getType() {
        return type;
    }

    public FriendStateChangeMessage() {
    }

    public FriendStateChangeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }

        Gson converter = new Gson();
        // Gson fills a throwaway instance by matching JSON keys to field names (userId, targetId,
        // type and the inherited extra). A constructor cannot replace itself, so each value is
        // then copied into this object.
        FriendStateChangeMessage msg = converter.fromJson(jsonStr, FriendStateChangeMessage.class);
        userId = msg.getUserId();
        targetId = msg.getTargetId();
        type = msg.getType();
        extra = msg.getExtra();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.targetId);
        // A null type is written as -1 and any other as its ordinal, which the reader rebuilds
        // with values()[n]; the third constant, for example, travels as 2. Reordering the
        // StateChangeType constants therefore changes what a written ordinal means.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.extra);
    }

    protected FriendStateChangeMessage(Parcel in) {
        this.userId = in.readString();
        this.targetId = in.readString();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : StateChangeType.values()[tmpType];
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<FriendStateChangeMessage> CREATOR = new Parcelable.Creator<FriendStateChangeMessage>() {
        @Override
        public FriendStateChangeMessage createFromParcel(Parcel source) {
            return new FriendStateChangeMessage(source);
        }

        @Override
        public FriendStateChangeMessage[] newArray(int size) {
            return new FriendStateChangeMessage[size];
        }
    };
}

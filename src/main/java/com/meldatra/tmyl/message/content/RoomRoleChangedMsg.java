/*
 * Carries a change of a user's role in a room: a user id and a RoomRole. It is built either from
 * received UTF-8 JSON bytes through Gson or through its setters. It travels by Parcel as userId,
 * the role ordinal and the inherited extra.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.RoomRole;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * The tag value must match the object name senders use, or the IM SDK will not route payloads to
 * this class.
 */
@MessageTag(flag=MessageTag.NONE, value = "app:RoomRoleChangedMsg")
public class RoomRoleChangedMsg extends BaseMessageContent {
    private String userId;
    private RoomRole role;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RoomRole getRole() {
        return role;
    }

    public void setRole(RoomRole role) {
        this.role = role;
    }

    public RoomRoleChangedMsg() {
    }

    /**
     * Gson's fromJson always creates a new object and cannot fill this one in place, so parsing
     * goes through a temporary instance. Its userId, role and extra are copied over afterwards.
     */
    public RoomRoleChangedMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        RoomRoleChangedMsg roomRoleChangedMsg = new Gson().fromJson(jsonStr, RoomRoleChangedMsg.class);
        this.userId = roomRoleChangedMsg.getUserId();
        this.role = roomRoleChangedMsg.getRole();
        this.extra = roomRoleChangedMsg.getExtra();
    }

    /**
     * role is written as its RoomRole ordinal, with -1 for null. Both readers below expect userId
     * first, then this int, then extra.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeInt(this.role == null ? -1 : this.role.ordinal());
        dest.writeString(this.extra);
    }

    public void readFromParcel(Parcel source) {
        this.userId = source.readString();
        int tmpRole = source.readInt();
        // Any int other than -1 is used directly as an index into RoomRole.values(), so writer and
        // reader must see the same constant order. For example, ordinal 1 written on one side
        // becomes values()[1] here.
        this.role = tmpRole == -1 ? null : RoomRole.values()[tmpRole];
        this.extra = source.readString();
    }

    /**
     * Repeats readFromParcel's sequence. CREATOR calls this constructor, so a field change must be
     * applied in both places.
     */
    protected RoomRoleChangedMsg(Parcel in) {
        this.userId = in.readString();
        int tmpRole = in.readInt();
        this.role = tmpRole == -1 ? null : RoomRole.values()[tmpRole];
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<RoomRoleChangedMsg> CREATOR = new Parcelable.Creator<RoomRoleChangedMsg>() {
        @Override
        public RoomRoleChangedMsg createFromParcel(Parcel source) {
            return new RoomRoleChangedMsg(source);
        }

        @Override
        public RoomRoleChangedMsg[] newArray(int size) {
            return new RoomRoleChangedMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

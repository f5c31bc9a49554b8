/*
 * Notifies a change of room administrator state for a target user, with an optional mic-permission
 * flag and a room role. Unlike the other room messages here it has setters, so an instance built
 * with the no-arg constructor can be filled in before use. Both the Gson parsing of the UTF-8
 * payload and the Parcel pair carry targetUserId, hasMicAuth, role and extra.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.log.util.LogUtil;
import com.meldatra.tmyl.bean.emums.RoomRole;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * @apiNote 管理员变更通知
 */
@MessageTag(flag = 0, value = "app:RoomMgrChangeMsg")
public class RoomMgrMessage extends BaseMessageContent {

    private String targetUserId;
    /**
     * This Boolean has three states: null when the payload lacks the key, otherwise true or false.
     * writeValue and readValue keep the null across a Parcel, which a single byte flag could not.
     */
    private Boolean hasMicAuth;
    private RoomRole role;

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public Boolean getHasMicAuth() {
        return hasMicAuth;
    }

    public void setHasMicAuth(Boolean hasMicAuth) {
        this.hasMicAuth = hasMicAuth;
    }

    public RoomRole getRole() {
        return role;
    }

    public void setRole(RoomRole role) {
        this.role = role;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.targetUserId);
        dest.writeValue(this.hasMicAuth);
        // role is sent as its ordinal, or -1 for null, and read back through RoomRole.values();
        // ordinal 0 maps to the first declared RoomRole.
        dest.writeInt(this.role == null ? -1 : this.role.ordinal());
        dest.writeString(this.extra);
    }

    public RoomMgrMessage() {
    }

    /**
     * Copies the parsed targetUserId, hasMicAuth, role and extra from a temporary instance filled
     * by Gson. If UTF-8 decoding fails, the error is logged and jsonStr stays null.
     */
    public RoomMgrMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
            LogUtil.e(e.getMessage());
        }

        RoomMgrMessage msgContent = new Gson().fromJson(jsonStr, RoomMgrMessage.class);
        this.targetUserId = msgContent.getTargetUserId();
        this.hasMicAuth = msgContent.getHasMicAuth();
        this.role = msgContent.getRole();
        this.extra = msgContent.getExtra();
    }

    /**
     * Reads in writeToParcel's order: the id string, the hasMicAuth value, the role ordinal, then
     * extra.
     */
    protected RoomMgrMessage(Parcel in) {
        this.targetUserId = in.readString();
        this.hasMicAuth = (Boolean) in.readValue(Boolean.class.getClassLoader());

        int tmpRole = in.readInt();
        this.role = tmpRole == -1 ? null : RoomRole.values()[tmpRole];

        this.extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<RoomMgrMessage> CREATOR = new Parcelable.Creator<RoomMgrMessage>() {
        @Override
        public RoomMgrMessage createFromParcel(Parcel source) {
            return new RoomMgrMessage(source);
        }

        @Override
        public RoomMgrMessage[] newArray(int size) {
            return new RoomMgrMessage[size];
        }
    };
}

/*
 * Reports member-count information for a live room, together with a room command and a target user
 * id. Gson fills a temporary instance from the UTF-8 JSON payload, and its fields and the
 * inherited extra are copied across. The Parcel form writes roomId, cmd, targetUserId,
 * memberCountInfo and extra in that order and reads them back in the same order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.log.util.LogUtil;
import com.meldatra.tmyl.bean.emums.RoomCmd;
import com.meldatra.tmyl.bean.other.MemberCountInfo;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * @apiNote 直播间->人数相关信息
 */
@MessageTag(flag = 0, value = "app:RoomMemberCountInfoMsg")
public class RoomMemberCountInfoMessage extends BaseMessageContent {

    private String roomId;
    /**
     * Travels in a Parcel as its ordinal, or as -1 when null. The reader maps -1 to null and any
     * other int through RoomCmd.values(), so both sides need the same RoomCmd declaration order.
     */
    private RoomCmd cmd;
    private String targetUserId;
    private MemberCountInfo memberCountInfo;

    public String getRoomId() {
        return roomId;
    }

    public RoomCmd getCmd() {
        return cmd;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public MemberCountInfo getMemberCountInfo() {
        return memberCountInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        dest.writeInt(this.cmd == null ? -1 : this.cmd.ordinal());
        dest.writeString(this.targetUserId);
        // memberCountInfo may be null, in which case readParcelable in the Parcel constructor
        // returns null. Otherwise it uses MemberCountInfo's class loader to find the creator.
        dest.writeParcelable(this.memberCountInfo, flags);
        dest.writeString(this.extra);
    }

    public RoomMemberCountInfoMessage() {
    }

    /**
     * On an encoding error the message is logged and jsonStr stays null. Otherwise Gson matches
     * cmd by its JSON enum name.
     */
    public RoomMemberCountInfoMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
            LogUtil.e(e.getMessage());
        }

        RoomMemberCountInfoMessage msgContent = new Gson().fromJson(jsonStr, RoomMemberCountInfoMessage.class);
        this.roomId = msgContent.getRoomId();
        this.cmd = msgContent.getCmd();
        this.targetUserId = msgContent.getTargetUserId();
        this.memberCountInfo = msgContent.getMemberCountInfo();
        this.extra = msgContent.getExtra();
    }

    protected RoomMemberCountInfoMessage(Parcel in) {
        this.roomId = in.readString();

        int tmpCmd = in.readInt();
        this.cmd = tmpCmd == -1 ? null : RoomCmd.values()[tmpCmd];

        this.targetUserId = in.readString();
        this.memberCountInfo = in.readParcelable(MemberCountInfo.class.getClassLoader());
        this.extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RoomMemberCountInfoMessage> CREATOR = new Parcelable.Creator<RoomMemberCountInfoMessage>() {
        @Override
        public RoomMemberCountInfoMessage createFromParcel(Parcel source) {
            return new RoomMemberCountInfoMessage(source);
        }

        @Override
        public RoomMemberCountInfoMessage[] newArray(int size) {
            return new RoomMemberCountInfoMessage[size];
        }
    };
}

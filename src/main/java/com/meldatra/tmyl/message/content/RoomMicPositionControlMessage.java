/*
 * Carries a microphone-position command for a room as a RongIM message tagged
 * app:MicPosControlMsg: a room id, a MicCmd, a target user and position, and a list of MicVO
 * entries. The byte[] constructor decodes an incoming UTF-8 JSON payload with Gson into a
 * temporary instance and then copies each field across. In-process transfer uses writeToParcel and
 * the Parcel constructor, which must handle the fields in exactly the same order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.log.util.LogUtil;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.other.MicVO;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 房间麦位控制消息
 */
@MessageTag(flag = 0, value = "app:MicPosControlMsg")
public class RoomMicPositionControlMessage extends BaseMessageContent {

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel hands off to the
     * protected Parcel constructor.
     */
    public static final Creator<RoomMicPositionControlMessage> CREATOR = new Creator<RoomMicPositionControlMessage>() {
        @Override
        public RoomMicPositionControlMessage createFromParcel(Parcel source) {
            return new RoomMicPositionControlMessage(source);
        }

        @Override
        public RoomMicPositionControlMessage[] newArray(int size) {
            return new RoomMicPositionControlMessage[size];
        }
    };
    
    private String roomId;
    private MicCmd cmd;
    private String targetUserId;
    private int targetPos;
    /**
     * Starts as an empty list; the byte[] and Parcel constructors replace it with whatever they
     * decode.
     */
    private List<MicVO> micPosList = new ArrayList<>();

    public String getRoomId() {
        return roomId;
    }


    public MicCmd getCmd() {
        return cmd;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public int getTargetPos() {
        return targetPos;
    }

    public List<MicVO> getMicPosList() {
        return micPosList;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
		// The enum goes out as its ordinal, with -1 for null. For example, the constant at index 2
		// of MicCmd is written as 2 and read back as values()[2], so the writer and the reader
		// must share the same constant order.
		dest.writeInt(this.cmd == null ? -1 : this.cmd.ordinal());
		dest.writeString(this.targetUserId);
		dest.writeInt(this.targetPos);
		// Each MicVO is written through its own parceling and read back by createTypedArrayList
		// with MicVO.CREATOR.
		dest.writeTypedList(this.micPosList);
		dest.writeString(this.extra);
    }

    public RoomMicPositionControlMessage() {
		
	}

    public RoomMicPositionControlMessage(byte[] data) {
		String jsonStr = null;

		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LogUtil.e(e.getMessage());
		}

		// Gson builds the temporary instance through the no-arg constructor, so a key missing from
		// the JSON keeps its field initializer value; for example, micPosList stays an empty list.
		RoomMicPositionControlMessage message = new Gson().fromJson(jsonStr, RoomMicPositionControlMessage.class);
		this.roomId = message.getRoomId();
		this.cmd = message.getCmd();
		this.targetUserId = message.getTargetUserId();
		this.targetPos = message.getTargetPos();
		this.micPosList = message.getMicPosList();
		// extra belongs to the base class and is copied the same way as the fields declared here.
		this.extra = message.getExtra();
	}

    protected RoomMicPositionControlMessage(Parcel in) {
        this.roomId = in.readString();
        int tmpCmd = in.readInt();
        this.cmd = tmpCmd == -1 ? null : MicCmd.values()[tmpCmd];
        this.targetUserId = in.readString();
        this.targetPos = in.readInt();
        this.micPosList = in.createTypedArrayList(MicVO.CREATOR);
        this.extra = in.readString();
    }

    /**
     * Compares roomId, cmd, targetUserId, targetPos and micPosList but not extra, so two messages
     * that differ only in extra are equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RoomMicPositionControlMessage that = (RoomMicPositionControlMessage) o;
        return  Objects.equals(roomId, that.roomId) &&
                Objects.equals(cmd, that.cmd) &&
                Objects.equals(targetUserId, that.targetUserId) &&
                Objects.equals(targetPos, that.targetPos) &&
                Objects.equals(micPosList, that.micPosList)
;
    }

    @Override
    public int hashCode() {
        return Objects.hash(roomId, cmd, targetUserId, targetPos, micPosList);
    }

    @Override
    public int describeContents() {
        return 0;
    }



}

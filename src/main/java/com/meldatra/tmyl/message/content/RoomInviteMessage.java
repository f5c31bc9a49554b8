/*
 * Carries a room invitation: a room id, a room mode and an invitation text. The payload is parsed
 * twice. First, org.json pulls out an optional "user" object and passes it to the inherited
 * user-info setter. Then Gson parses the same text for the three own fields. Unlike the other room
 * messages shown, it is tagged with flag 3 rather than 0.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.emums.RoomMode;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @apiNote 房间邀请
 */
@MessageTag(flag = 3, value = "app:RoomInviteMsg")
public class RoomInviteMessage extends BaseMessageContent {

    private String roomId;
    private RoomMode roomMode;
    private String inviteDesc;

    /**
     * Both exceptions are only printed. A JSONException from the user block leaves jsonStr already
     * set, so the Gson step below still runs on the full text.
     */
    public RoomInviteMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");

            JSONObject object = new JSONObject(jsonStr);
            if (object.has("user")) {
                setUserInfo(parseJsonToUserInfo(object.getJSONObject("user")));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RoomInviteMessage msgContent = new Gson().fromJson(jsonStr, RoomInviteMessage.class);
        this.roomId = msgContent.getRoomId();
        this.roomMode = msgContent.getRoomMode();
        this.inviteDesc = msgContent.getInviteDesc();
    }

    public String getRoomId() {
        return roomId;
    }

    public RoomMode getRoomMode() {
        return roomMode;
    }

    public String getInviteDesc() {
        return inviteDesc;
    }

    /**
     * Writes only the three own fields, in the order the Parcel constructor reads them. roomMode
     * goes out as -1 when null and as its ordinal otherwise.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        dest.writeInt(this.roomMode == null ? -1 : this.roomMode.ordinal());
        dest.writeString(this.inviteDesc);
    }

    protected RoomInviteMessage(Parcel in) {
        this.roomId = in.readString();

        int tmpRoomMode = in.readInt();
        // -1 maps back to null; any other value indexes RoomMode.values(), so both sides rely on
        // the same declaration order.
        this.roomMode = tmpRoomMode == -1 ? null : RoomMode.values()[tmpRoomMode];

        this.inviteDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RoomInviteMessage> CREATOR = new Parcelable.Creator<RoomInviteMessage>() {
        @Override
        public RoomInviteMessage createFromParcel(Parcel source) {
            return new RoomInviteMessage(source);
        }

        @Override
        public RoomInviteMessage[] newArray(int size) {
            return new RoomInviteMessage[size];
        }
    };
}

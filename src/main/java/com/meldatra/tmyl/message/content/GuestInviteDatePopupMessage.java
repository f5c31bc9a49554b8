/*
 * Describes a popup that invites a guest into a private room, as an IM message tagged
 * app:GuestInviteDateMsg with flag 0. It carries the room, its mode and price, the sending and
 * target users, popup timing, a handling type and a failure text. Incoming UTF-8 JSON goes through
 * Gson into a scratch instance whose values are copied field by field, while writeToParcel and the
 * Parcel constructor must share one field order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.other.RmUser;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "app:GuestInviteDateMsg", flag = 0)
public class GuestInviteDatePopupMessage extends BaseMessageContent {

    // 私密房间rid
    private String rid;
    // 房间类型
    private RoomMode mode;
    // 私密房间费用
    private String price;
    // 发送方
    private RmUser from;
    // 目标方
    private RmUser to;
    // 弹窗显示时间
    private Integer showSecond;
    // 处理类型
    private int handleType;
    // 操作失败时 ，失败信息
    private String errMsg;

    public GuestInviteDatePopupMessage() {
    }

    public GuestInviteDatePopupMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }

        Gson converter = new Gson();
        GuestInviteDatePopupMessage msg = converter.fromJson(jsonStr, GuestInviteDatePopupMessage.class);
        rid = msg.getRoomId();
        mode = msg.getMode();
        price = msg.getPrice();
        from = msg.getFrom();
        to = msg.getTo();
        // showSecond is copied straight from the field, so the boxed Integer passes through
        // unchanged, null included.
        showSecond = msg.showSecond;
        handleType = msg.getHandleType();
        errMsg = msg.getErrMsg();
        extra = msg.getExtra();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rid);
        dest.writeInt(this.mode == null ? -1 : this.mode.ordinal());
        dest.writeString(this.price);
        // Each RmUser writes itself through its own Parcelable code, and the reader passes
        // RmUser's class loader so the nested objects can be recreated.
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        // writeValue keeps a null showSecond as null.
        dest.writeValue(this.showSecond);
        dest.writeInt(this.handleType);
        dest.writeString(this.errMsg);
        dest.writeString(this.extra);
    }

    protected GuestInviteDatePopupMessage(Parcel in) {
        this.rid = in.readString();
        int tmpMode = in.readInt();
        // -1 marks a null mode; any other value indexes RoomMode.values(), so 1 selects the second
        // constant.
        this.mode = tmpMode == -1 ? null : RoomMode.values()[tmpMode];
        this.price = in.readString();
        this.from = in.readParcelable(RmUser.class.getClassLoader());
        this.to = in.readParcelable(RmUser.class.getClassLoader());
        // This read must come after the two RmUser reads and before handleType, matching the write
        // order. A mismatch would misread every field after it.
        this.showSecond = (Integer) in.readValue(Integer.class.getClassLoader());
        this.handleType = in.readInt();
        this.errMsg = in.readString();
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<GuestInviteDatePopupMessage> CREATOR = new Parcelable.Creator<GuestInviteDatePopupMessage>() {
        @Override
        public GuestInviteDatePopupMessage createFromParcel(Parcel source) {
            return new GuestInviteDatePopupMessage(source);
        }

        @Override
        public GuestInviteDatePopupMessage[] newArray(int size) {
            return new GuestInviteDatePopupMessage[size];
        }
    };

    /**
     * Returns rid, which Gson reads and writes under the JSON key rid even though this getter is
     * named getRoomId.
     */
    public String getRoomId() {
        return rid;
    }

    public RoomMode getMode() {
        return mode;
    }

    public String getPrice() {
        return price;
    }

    public RmUser getFrom() {
        return from;
    }

    public RmUser getTo() {
        return to;
    }

    public int getShowSecond() {
        return showSecond;
    }

    public int getHandleType() {
        return handleType;
    }

    public String getErrMsg() {
        return errMsg;
    }
}

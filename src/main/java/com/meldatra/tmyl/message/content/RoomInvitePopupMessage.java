/*
 * Describes an invite popup shown in a live room, with invite, room and user details plus an outer
 * and an inner duration. The byte[] constructor parses the UTF-8 JSON with Gson into a temporary
 * instance, then copies each field and the inherited extra. writeToParcel and the Parcel
 * constructor exchange the same twelve values in one fixed order. Enums travel as ordinals, with
 * -1 for null.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.log.util.LogUtil;
import com.meldatra.tmyl.bean.emums.DateInviteType;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.other.RmUser;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * @apiNote 直播间的邀请弹窗
 */
@MessageTag(flag = 0, value = "app:RoomInvitePopupMsg")
public class RoomInvitePopupMessage extends BaseMessageContent {

    private String id;//房间邀请Id
    private String rid;//房间Id
    private RoomMode mode;//房间Mode
    private boolean apply;
    private DateInviteType inviteType;
    private String priceDesc;
    private String targetId;
    private RmUser guest;
    private RmUser owner;
    /**
     * The defaults of 10 and 5 survive parsing when the payload lacks these keys, because Gson
     * fills a temporary instance created through the no-arg constructor. For example, a payload
     * carrying only "outerDuration": 3 yields 3 and 5.
     */
    private int outerDuration = 10;
    private int innerDuration = 5;

    public RoomInvitePopupMessage() {
    }

    public String getId() {
        return id;
    }

    public String getRid() {
        return rid;
    }

    public RoomMode getMode() {
        return mode;
    }

    public boolean isApply() {
        return apply;
    }

    public DateInviteType getInviteType() {
        return inviteType;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getTargetId() {
        return targetId;
    }

    public RmUser getGuest() {
        return guest;
    }

    public RmUser getOwner() {
        return owner;
    }

    public int getOuterDuration() {
        return outerDuration;
    }

    public int getInnerDuration() {
        return innerDuration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.rid);
        // mode and inviteType each go out as -1 when null and as their ordinal otherwise. The
        // Parcel constructor maps -1 back to null and sends any other value through values(), so
        // ordinal 2 becomes the third declared constant.
        dest.writeInt(this.mode == null ? -1 : this.mode.ordinal());
        dest.writeByte(this.apply ? (byte) 1 : (byte) 0);
        dest.writeInt(this.inviteType == null ? -1 : this.inviteType.ordinal());
        dest.writeString(this.priceDesc);
        dest.writeString(this.targetId);
        // guest and owner are written as nested Parcelables and read back with RmUser's class
        // loader; either may be null.
        dest.writeParcelable(this.guest, flags);
        dest.writeParcelable(this.owner, flags);
        dest.writeInt(this.outerDuration);
        dest.writeInt(this.innerDuration);
        // extra is written last and must stay last, to match the final read in the Parcel
        // constructor.
        dest.writeString(this.extra);
    }

    /**
     * If UTF-8 decoding throws, the error is logged and jsonStr stays null. The durations copied
     * below are either Gson's parsed values or the 10 and 5 defaults.
     */
    public RoomInvitePopupMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
            LogUtil.e(e.getMessage());
        }

        RoomInvitePopupMessage msgContent = new Gson().fromJson(jsonStr, RoomInvitePopupMessage.class);
        this.id = msgContent.getId();
        this.rid = msgContent.getRid();
        this.mode = msgContent.getMode();
        this.apply = msgContent.isApply();
        this.inviteType = msgContent.getInviteType();
        this.priceDesc = msgContent.getPriceDesc();
        this.targetId = msgContent.getTargetId();
        this.guest = msgContent.getGuest();
        this.owner = msgContent.getOwner();
        this.outerDuration = msgContent.getOuterDuration();
        this.innerDuration = msgContent.getInnerDuration();
        this.extra = msgContent.getExtra();
    }

    /**
     * Reads the twelve values in writeToParcel's order. Adding a field means inserting both the
     * read and the write at the same position.
     */
    protected RoomInvitePopupMessage(Parcel in) {
        this.id = in.readString();
        this.rid = in.readString();

        int tmpMode = in.readInt();
        this.mode = tmpMode == -1 ? null : RoomMode.values()[tmpMode];

        // Any non-zero byte reads back as true; writeToParcel only ever writes 1 or 0.
        this.apply = in.readByte() != 0;

        int tmpInviteType = in.readInt();
        this.inviteType = tmpInviteType == -1 ? null : DateInviteType.values()[tmpInviteType];

        this.priceDesc = in.readString();
        this.targetId = in.readString();
        this.guest = in.readParcelable(RmUser.class.getClassLoader());
        this.owner = in.readParcelable(RmUser.class.getClassLoader());
        this.outerDuration = in.readInt();
        this.innerDuration = in.readInt();
        this.extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomInvitePopupMessage> CREATOR = new Creator<RoomInvitePopupMessage>() {
        @Override
        public RoomInvitePopupMessage createFromParcel(Parcel source) {
            return new RoomInvitePopupMessage(source);
        }

        @Override
        public RoomInvitePopupMessage[] newArray(int size) {
            return new RoomInvitePopupMessage[size];
        }
    };
}

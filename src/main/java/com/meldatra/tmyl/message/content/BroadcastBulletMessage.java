/*
 * Custom IM message "app:BroadcastBulletMsg" describing a bullet-style notice: its type, the
 * sender's avatar, text, icon, count, room id, room mode, display duration and the inherited extra
 * string. The byte constructor parses UTF-8 JSON with Gson into a temporary instance and copies
 * its fields over. writeToParcel and the Parcel constructor carry the same nine values in one
 * fixed order, encoding the two enums as ordinals. The time field is on neither path: each
 * instance stamps it with the local clock when it is created.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.BulletNoticeType;
import com.meldatra.tmyl.bean.emums.RoomMode;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "app:BroadcastBulletMsg", flag = 0)
public class BroadcastBulletMessage extends BaseMessageContent {
    /**
     * 弹幕公告类型
     */
    private BulletNoticeType bulletNoticeType;
    /**
     * 消息发出人的头像
     */
    private String fromAvatar;
    /**
     * 描述
     */
    private String desc;
    /**
     * 图标
     */
    private String icon;
    /**
     * 数量
     */
    private Integer count;
    /**
     * 房间id
     */
    private String roomId;
    /**
     * 房间mode
     */
    private RoomMode roomMode;
    /**
     * 持续时间
     */
    private int duration;
    /**
     * 本地时间
     */
    private long time = System.currentTimeMillis();

    public BulletNoticeType getBulletNoticeType() {
        return bulletNoticeType;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getCount() {
        return count;
    }

    public String getRoomId() {
        return roomId;
    }

    public RoomMode getRoomMode() {
        return roomMode;
    }

    public int getDuration() {
        return duration;
    }

    public long getTime() {
        return time;
    }

    public BroadcastBulletMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Logger.e(e1.getMessage());
        }

        // Gson maps enum fields by their constant names in the JSON, and a name it does not know
        // leaves that field null.
        BroadcastBulletMessage temp = new Gson().fromJson(jsonStr, BroadcastBulletMessage.class);
        this.bulletNoticeType = temp.getBulletNoticeType();
        this.fromAvatar = temp.getFromAvatar();
        this.desc = temp.getDesc();
        this.icon = temp.getIcon();
        this.count = temp.getCount();
        this.roomId = temp.getRoomId();
        this.roomMode = temp.getRoomMode();
        this.duration = temp.getDuration();
        // extra is inherited from BaseMessageContent and is copied the same way as the declared
        // fields.
        this.extra = temp.getExtra();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks a null enum, and any other value is the constant's ordinal. Reordering the
        // BulletNoticeType or RoomMode constants therefore changes what parcels written before the
        // change decode to.
        dest.writeInt(this.bulletNoticeType == null ? -1 : this.bulletNoticeType.ordinal());
        dest.writeString(this.fromAvatar);
        dest.writeString(this.desc);
        dest.writeString(this.icon);
        // writeValue keeps the boxed Integer nullable, which writeInt could not.
        dest.writeValue(this.count);
        dest.writeString(this.roomId);
        dest.writeInt(this.roomMode == null ? -1 : this.roomMode.ordinal());
        dest.writeInt(this.duration);
        dest.writeString(this.extra);
    }

    /**
     * Gson uses this constructor to build the temporary instance, which also runs the time
     * initializer.
     */
    public BroadcastBulletMessage() {
    }

    protected BroadcastBulletMessage(Parcel in) {
        int tmpBulletNoticeType = in.readInt();
        // Reverses the ordinal encoding: -1 becomes null, and any other value indexes values(), so
        // 0 becomes the first declared constant.
        this.bulletNoticeType = tmpBulletNoticeType == -1 ? null : BulletNoticeType.values()[tmpBulletNoticeType];
        this.fromAvatar = in.readString();
        this.desc = in.readString();
        this.icon = in.readString();
        // Reads with the Integer class loader, so a null written by writeValue comes back as null.
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.roomId = in.readString();
        int tmpRoomMode = in.readInt();
        this.roomMode = tmpRoomMode == -1 ? null : RoomMode.values()[tmpRoomMode];
        this.duration = in.readInt();
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<BroadcastBulletMessage> CREATOR = new Parcelable.Creator<BroadcastBulletMessage>() {
        @Override
        public BroadcastBulletMessage createFromParcel(Parcel source) {
            return new BroadcastBulletMessage(source);
        }

        @Override
        public BroadcastBulletMessage[] newArray(int size) {
            return new BroadcastBulletMessage[size];
        }
    };
}

/*
 * A user record with id, avatar, nickname, bid count and pendant image address that can cross
 * Android component boundaries as a Parcelable or through Java serialization. Fields have no
 * setters and are only filled by reading a Parcel. The write order and both read paths must
 * therefore stay in step.
 */
package com.meldatra.tmyl.bean.other;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class AcUser implements Parcelable, Serializable {
    private String id;
    private String avatar; // 用户头像
    private String nickname; // 用户名称
    private int bidCount; // 用户出价次数
    private String txkUrl; // 挂件地址

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getBidCount() {
        return bidCount;
    }

    public String getTxkUrl() {
        return txkUrl;
    }

    /**
     * False for a default-constructed record and whenever id is null or empty, so a placeholder
     * with no id reads as "no user".
     */
    public boolean hasUser() {
        return !TextUtils.isEmpty(id);
    }

    public AcUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeInt(this.bidCount);
        dest.writeString(this.txkUrl);
    }

    /**
     * Refills an existing instance in place, overwriting every field from the parcel's current
     * position.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.avatar = source.readString();
        this.nickname = source.readString();
        this.bidCount = source.readInt();
        this.txkUrl = source.readString();
    }

    protected AcUser(Parcel in) {
        this.id = in.readString();
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.bidCount = in.readInt();
        this.txkUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<AcUser> CREATOR = new Parcelable.Creator<AcUser>() {
        @Override
        public AcUser createFromParcel(Parcel source) {
            return new AcUser(source);
        }

        @Override
        public AcUser[] newArray(int size) {
            return new AcUser[size];
        }
    };
}

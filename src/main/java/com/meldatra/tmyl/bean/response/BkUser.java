/*
 * One guest seat in the beckoning game: user id, mic position, avatar, nickname, love point string
 * and a txkUrl string. A default-constructed instance acts as an empty seat, which hasUser reports
 * as false. The six fields are written and read in the same order.
 */
package com.meldatra.tmyl.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class BkUser implements Parcelable, Serializable {

    private String userId;

    /**
     * 麦位
     */
    private int micPos;

    // 头像
    private String avatar;

    // 昵称
    private String nickname;

    // 心动值
    private String lovePoint;

    private String txkUrl;

    public String getUserId() {
        return userId;
    }

    public int getMicPos() {
        return micPos;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLovePoint() {
        return lovePoint;
    }

    public String getTxkUrl() {
        return txkUrl;
    }

    public boolean hasUser() {
        // False for both a null and an empty id, so placeholders made with new BkUser() count as
        // empty.
        return !TextUtils.isEmpty(userId);
    }

    public BkUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        // micPos is a primitive int, so an empty seat holds 0. It sits between the strings in the
        // parcel, so any change of order must also be made in both read paths.
        dest.writeInt(this.micPos);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeString(this.lovePoint);
        dest.writeString(this.txkUrl);
    }

    public void readFromParcel(Parcel source) {
        this.userId = source.readString();
        this.micPos = source.readInt();
        this.avatar = source.readString();
        this.nickname = source.readString();
        this.lovePoint = source.readString();
        this.txkUrl = source.readString();
    }

    protected BkUser(Parcel in) {
        this.userId = in.readString();
        this.micPos = in.readInt();
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.lovePoint = in.readString();
        this.txkUrl = in.readString();
    }

    public static final Parcelable.Creator<BkUser> CREATOR = new Parcelable.Creator<BkUser>() {
        @Override
        public BkUser createFromParcel(Parcel source) {
            return new BkUser(source);
        }

        @Override
        public BkUser[] newArray(int size) {
            return new BkUser[size];
        }
    };
}

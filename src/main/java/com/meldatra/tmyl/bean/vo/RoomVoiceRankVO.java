/*
 * Rank entry for a voice room with user id, avatar, nickname, coins and description, all strings,
 * usable as Serializable or Parcelable. writeToParcel emits the five strings in field order, and
 * both readFromParcel and the Parcel constructor must read them in that same order, or values land
 * in the wrong fields.
 */
package com.meldatra.tmyl.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RoomVoiceRankVO implements Parcelable, Serializable {

    private String uid;
    private String avatar;
    private String nickName;
    /**
     * coins is held as a string, so numeric sorting or arithmetic needs a parse first.
     */
    private String coins;
    private String desc;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
        dest.writeString(this.coins);
        dest.writeString(this.desc);
    }

    /**
     * Overwrites the fields of an existing instance instead of creating a new one as CREATOR does.
     */
    public void readFromParcel(Parcel source) {
        this.uid = source.readString();
        this.avatar = source.readString();
        this.nickName = source.readString();
        this.coins = source.readString();
        this.desc = source.readString();
    }

    public RoomVoiceRankVO() {
    }

    protected RoomVoiceRankVO(Parcel in) {
        this.uid = in.readString();
        this.avatar = in.readString();
        this.nickName = in.readString();
        this.coins = in.readString();
        this.desc = in.readString();
    }

    public static final Creator<RoomVoiceRankVO> CREATOR = new Creator<RoomVoiceRankVO>() {
        @Override
        public RoomVoiceRankVO createFromParcel(Parcel source) {
            return new RoomVoiceRankVO(source);
        }

        @Override
        public RoomVoiceRankVO[] newArray(int size) {
            return new RoomVoiceRankVO[size];
        }
    };

}

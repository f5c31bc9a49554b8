/*
 * Holds one ranking row: a user, the coins they sent, a rank number and a rank description. It can
 * be passed through an Android Parcel or through Java serialization. writeToParcel and the Parcel
 * constructor must keep the same field order: user, sendCoins, rankNo, rankDesc.
 */
package com.meldatra.tmyl.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RankUserVO implements Parcelable, Serializable {

    private RmUser user;
    private int sendCoins;

    public RmUser getUser() {
        return user;
    }

    public int getSendCoins() {
        return sendCoins;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested user is written as a Parcelable, so RmUser must stay Parcelable. The four
        // writes here must match the four reads in the constructor one for one.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.sendCoins);
        dest.writeString(this.rankNo);
        dest.writeString(this.rankDesc);
    }

    public RankUserVO() {
    }

    protected RankUserVO(Parcel in) {
        // RmUser's class loader is passed so the nested object can be rebuilt from its own
        // CREATOR.
        this.user = in.readParcelable(RmUser.class.getClassLoader());
        this.sendCoins = in.readInt();
        this.rankNo = in.readString();
        this.rankDesc = in.readString();
    }

    public static final Parcelable.Creator<RankUserVO> CREATOR = new Parcelable.Creator<RankUserVO>() {
        @Override
        public RankUserVO createFromParcel(Parcel source) {
            return new RankUserVO(source);
        }

        @Override
        public RankUserVO[] newArray(int size) {
            return new RankUserVO[size];
        }
    };

    /**
     * Declared below the creator but written and read last, after sendCoins.
     */
    private String rankNo;
    private String rankDesc;

    public String getRankNo() {
        return rankNo;
    }

    public String getRankDesc() {
        return rankDesc;
    }

    /**
     * Returns the same value as getSendCoins, so the ranking value is the coin count itself.
     */
    public int getRankValue() {
        return sendCoins;
    }
}

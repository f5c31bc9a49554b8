/*
 * Parcelable and Serializable record holding a user id, a position, a coin amount and a best-luck
 * flag. writeToParcel and the Parcel constructor use the same field order, and CREATOR rebuilds
 * instances from a Parcel.
 */
package com.meldatra.tmyl.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LuckRedPacket implements Parcelable, Serializable {
    private String userId;
    private int position;
    private int coins;
    private boolean bestLuck;

    public String getUserId() {
        return userId;
    }

    public int getPosition() {
        return position;
    }

    public int getCoins() {
        return coins;
    }

    public boolean isBestLuck() {
        return bestLuck;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (userId, position, coins, bestLuck) must match the reads in the Parcel
        // constructor one for one.
        dest.writeString(this.userId);
        dest.writeInt(this.position);
        dest.writeInt(this.coins);
        // The boolean is sent as one byte, either 1 or 0. On reading, any non-zero byte counts as
        // true.
        dest.writeByte(this.bestLuck ? (byte) 1 : (byte) 0);
    }

    public LuckRedPacket() {
    }

    protected LuckRedPacket(Parcel in) {
        this.userId = in.readString();
        this.position = in.readInt();
        this.coins = in.readInt();
        this.bestLuck = in.readByte() != 0;
    }

    public static final Creator<LuckRedPacket> CREATOR = new Creator<LuckRedPacket>() {
        @Override
        public LuckRedPacket createFromParcel(Parcel source) {
            return new LuckRedPacket(source);
        }

        @Override
        public LuckRedPacket[] newArray(int size) {
            return new LuckRedPacket[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries the wallet's new coin and point balances as an IM message, flagged NONE so it is neither
 * stored nor counted. The byte constructor copies both ints and extra from the parsed UTF-8 JSON
 * body. The Parcel pair moves coins, point and extra in that order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * Tells the user the new coin and point balances of the wallet.
 */
@MessageTag(value = "app:UserWalletChangeMsg", flag = MessageTag.NONE)
public class UserWalletChangeMessage extends BaseMessageContent {
    private int coins;
    private int point;

    public UserWalletChangeMessage() {
    }

    /**
     * Reads the UTF-8 JSON body.
     */
    public UserWalletChangeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A body without coins or point yields 0 for that value, the Java default on the temporary
        // instance, so 0 cannot be told apart from a missing value.
        UserWalletChangeMessage msg = new Gson().fromJson(jsonStr, UserWalletChangeMessage.class);
        if (msg == null) {
            return;
        }
        this.coins = msg.coins;
        this.point = msg.point;
        this.extra = msg.getExtra();
    }

    /**
     * Reads two ints and then a string, the order writeToParcel uses; swapping coins and point on
     * one side alone would swap the balances.
     */
    protected UserWalletChangeMessage(Parcel in) {
        this.coins = in.readInt();
        this.point = in.readInt();
        this.extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.coins);
        dest.writeInt(this.point);
        dest.writeString(this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserWalletChangeMessage> CREATOR = new Parcelable.Creator<UserWalletChangeMessage>() {
        @Override
        public UserWalletChangeMessage createFromParcel(Parcel source) {
            return new UserWalletChangeMessage(source);
        }

        @Override
        public UserWalletChangeMessage[] newArray(int size) {
            return new UserWalletChangeMessage[size];
        }
    };

    public int getCoins() {
        return coins;
    }

    public int getPoint() {
        return point;
    }
}

/*
 * One matched pair in the beckoning game: two users, a love point string and a description.
 * hasUser tells whether an id belongs to either user. The object is Parcelable, and both read
 * paths mirror the write order.
 */
package com.meldatra.tmyl.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class BeckoningMatchVO implements Parcelable, Serializable {

    private BkUser user1;
    private BkUser user2;
    private String lovePoint;
    private String desc;

    public BkUser getUser1() {
        return user1;
    }

    public BkUser getUser2() {
        return user2;
    }

    public String getLovePoint() {
        return lovePoint;
    }

    /**
     * Returns an empty string for a null desc; lovePoint has no such guard and may be null.
     */
    public String getDesc() {
        return desc == null ? "" : desc;
    }


    /**
     * Null users are skipped. Because TextUtils.equals matches two nulls, hasUser(null) is true
     * for a present user whose id is null.
     */
    public boolean hasUser(String userId) {
        if (user1 != null && TextUtils.equals(user1.getUserId(), userId)) return true;
        if (user2 != null && TextUtils.equals(user2.getUserId(), userId)) return true;
        return false;
    }

    public BeckoningMatchVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each nested user's class, so the reads must pass BkUser's class
        // loader and keep this order.
        dest.writeParcelable(this.user1, flags);
        dest.writeParcelable(this.user2, flags);
        dest.writeString(this.lovePoint);
        dest.writeString(this.desc);
    }

    public void readFromParcel(Parcel source) {
        this.user1 = source.readParcelable(BkUser.class.getClassLoader());
        this.user2 = source.readParcelable(BkUser.class.getClassLoader());
        this.lovePoint = source.readString();
        this.desc = source.readString();
    }

    protected BeckoningMatchVO(Parcel in) {
        this.user1 = in.readParcelable(BkUser.class.getClassLoader());
        this.user2 = in.readParcelable(BkUser.class.getClassLoader());
        this.lovePoint = in.readString();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<BeckoningMatchVO> CREATOR = new Parcelable.Creator<BeckoningMatchVO>() {
        @Override
        public BeckoningMatchVO createFromParcel(Parcel source) {
            return new BeckoningMatchVO(source);
        }

        @Override
        public BeckoningMatchVO[] newArray(int size) {
            return new BeckoningMatchVO[size];
        }
    };
}

/*
 * Popup content made of five strings that can pass between Android components as a Parcelable or
 * be Java-serialized. The Parcel constructor and CREATOR rebuild it from what writeToParcel wrote,
 * so both sides must stay in step.
 */
package com.meldatra.tmyl.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RewardPopup implements Parcelable, Serializable {
    private String icon;
    private String title;
    private String desc;
    private String rewardDesc;
    private String button;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public String getButton() {
        return button;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five fields in a fixed order, and the Parcel constructor reads them back in that
     * same order. Reordering or adding a field here needs the same change there, or values land in
     * the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.rewardDesc);
        dest.writeString(this.button);
    }

    /**
     * Leaves every field null; within this class only the Parcel constructor fills them.
     */
    public RewardPopup() {
    }

    protected RewardPopup(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.rewardDesc = in.readString();
        this.button = in.readString();
    }

    public static final Parcelable.Creator<RewardPopup> CREATOR = new Parcelable.Creator<RewardPopup>() {
        @Override
        public RewardPopup createFromParcel(Parcel source) {
            return new RewardPopup(source);
        }

        @Override
        public RewardPopup[] newArray(int size) {
            return new RewardPopup[size];
        }
    };
}

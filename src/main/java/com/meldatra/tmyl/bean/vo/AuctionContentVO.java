/*
 * Auction topic with an id, a text and an icon that can be passed either as Serializable or as an
 * Android Parcelable. writeToParcel writes the three strings in the order id, content, icon. Both
 * readFromParcel and the Parcel constructor read them back in that same order, and CREATOR uses
 * that constructor to rebuild instances.
 */
package com.meldatra.tmyl.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 拍卖主题数据
 */
public class AuctionContentVO implements Parcelable, Serializable {

    private String id;
    //拍卖文本
    private String content;
    //拍卖图标
    private String icon;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.icon);
    }

    /**
     * Refills an existing instance, overwriting all three fields. The parcel must sit at data
     * written by writeToParcel, or the values shift into the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.content = source.readString();
        this.icon = source.readString();
    }

    public AuctionContentVO() {
    }

    protected AuctionContentVO(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.icon = in.readString();
    }

    public static final Creator<AuctionContentVO> CREATOR = new Creator<AuctionContentVO>() {
        @Override
        public AuctionContentVO createFromParcel(Parcel source) {
            return new AuctionContentVO(source);
        }

        @Override
        public AuctionContentVO[] newArray(int size) {
            return new AuctionContentVO[size];
        }
    };
}

/*
 * Holds a link notice's kind and text and passes them between components as a Parcelable, using
 * the io.rong ParcelUtils helpers.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class LinkNoticeInfo implements Parcelable {
    private LinkNoticeType linkType;
    private String content;


    protected LinkNoticeInfo(Parcel in) {
        // The content is read before the type name, the same order writeToParcel writes them in.
        content = ParcelUtils.readFromParcel(in);
        String name = ParcelUtils.readFromParcel(in);
        // The type travels as its constant name and valueOf rebuilds it, so "MSG_SESSION" gives
        // LinkNoticeType.MSG_SESSION. An unknown name makes valueOf throw
        // IllegalArgumentException, so renaming a constant breaks reading data written earlier.
        linkType = LinkNoticeType.valueOf(name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest,content);
        ParcelUtils.writeToParcel(dest,linkType.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LinkNoticeInfo> CREATOR = new Creator<LinkNoticeInfo>() {
        @Override
        public LinkNoticeInfo createFromParcel(Parcel source) {
            return new LinkNoticeInfo(source);
        }

        @Override
        public LinkNoticeInfo[] newArray(int size) {
            return new LinkNoticeInfo[size];
        }
    };

    public LinkNoticeType getLinkType() {
        return linkType;
    }

    public void setLinkType(LinkNoticeType linkType) {
        this.linkType = linkType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

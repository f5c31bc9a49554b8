/*
 * Carries stream settings: an enable flag, push, push-background and pull URLs, canvas size, video
 * bitrate and frame rate, one info canvas and a list of per-user canvases. It is Parcelable by
 * hand, and the Parcel constructor reads fields in exactly the order writeToParcel writes them.
 * Only the enable flag and the push background URL have setters; every other value is fixed once
 * the object is built or unparceled.
 */
package com.meldatra.tmyl.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StreamConfig implements Parcelable, Serializable {

    private boolean enableStream;
    // 推流地址
    private String pushStreamUrl;
    // 推流背景地址
    private String pushStreamBgUrl;
    private String pullStreamUrl;
    private int canvasWidth;
    private int canvasHeight;
    /**
     * These field defaults hold for the no-argument constructor. The Parcel constructor overwrites
     * them with whatever values were written.
     */
    private int videoBitrate = 1800;
    private int videoFramerate = 15;
    private CanvasUser infoCanvas;
    /**
     * Starts as an empty list, and the Parcel constructor replaces it with a new list built from
     * the parcel.
     */
    private List<CanvasUser> canvasUserList = new ArrayList<>();

    public StreamConfig() {
    }

    protected StreamConfig(Parcel in) {
        this.enableStream = in.readByte() != 0;
        this.pushStreamUrl = in.readString();
        this.pushStreamBgUrl = in.readString();
        this.pullStreamUrl = in.readString();
        this.canvasWidth = in.readInt();
        this.canvasHeight = in.readInt();
        this.videoBitrate = in.readInt();
        this.videoFramerate = in.readInt();
        // The single canvas is read with CanvasUser's class loader, while the list is rebuilt
        // through CanvasUser.CREATOR; both need CanvasUser to be Parcelable.
        this.infoCanvas = in.readParcelable(CanvasUser.class.getClassLoader());
        this.canvasUserList = in.createTypedArrayList(CanvasUser.CREATOR);
    }

    public boolean isEnableStream() {
        return enableStream;
    }

    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public String getPushStreamBgUrl() {
        return pushStreamBgUrl;
    }

    public String getPullStreamUrl() {
        return pullStreamUrl;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    public int getCanvasHeight() {
        return canvasHeight;
    }

    public List<CanvasUser> getCanvasUserList() {
        return canvasUserList;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public int getVideoFramerate() {
        return videoFramerate;
    }

    public void setEnableStream(boolean enableStream) {
        this.enableStream = enableStream;
    }



    public CanvasUser getInfoCanvas() {
        return infoCanvas;
    }

    public void setPushStreamBgUrl(String pushStreamBgUrl) {
        this.pushStreamBgUrl = pushStreamBgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as byte 1 or 0, matching the nonzero check when it is read back.
        dest.writeByte(this.enableStream ? (byte) 1 : (byte) 0);
        dest.writeString(this.pushStreamUrl);
        dest.writeString(this.pushStreamBgUrl);
        dest.writeString(this.pullStreamUrl);
        dest.writeInt(this.canvasWidth);
        dest.writeInt(this.canvasHeight);
        dest.writeInt(this.videoBitrate);
        dest.writeInt(this.videoFramerate);
        // The single canvas comes before the list; swapping these two writes would mismatch the
        // reads in the constructor.
        dest.writeParcelable(this.infoCanvas, flags);
        dest.writeTypedList(this.canvasUserList);
    }

    public static final Creator<StreamConfig> CREATOR = new Creator<StreamConfig>() {
        @Override
        public StreamConfig createFromParcel(Parcel source) {
            return new StreamConfig(source);
        }

        @Override
        public StreamConfig[] newArray(int size) {
            return new StreamConfig[size];
        }
    };
}

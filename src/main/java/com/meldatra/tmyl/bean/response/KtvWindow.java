/*
 * Holds the song being played as a PlayItemVO and carries it across Parcel boundaries and through
 * Java serialization. The song is written with writeSerializable, so PlayItemVO must be
 * Serializable for both paths to work.
 */
package com.meldatra.tmyl.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class KtvWindow implements Parcelable, Serializable {
    private PlayItemVO playingSong;

    public PlayItemVO getPlayingSong() {
        return playingSong;
    }

    /**
     * The only setter; it replaces the song reference directly.
     */
    public void setPlayingSong(PlayItemVO playingSong) {
        this.playingSong = playingSong;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable writes the whole object graph through Java serialization, and both
        // readers cast the result back to PlayItemVO.
        dest.writeSerializable(this.playingSong);
    }

    public void readFromParcel(Parcel source) {
        this.playingSong = (PlayItemVO) source.readSerializable();
    }

    public KtvWindow() {
    }

    protected KtvWindow(Parcel in) {
        this.playingSong = (PlayItemVO) in.readSerializable();
    }

    public static final Parcelable.Creator<KtvWindow> CREATOR = new Parcelable.Creator<KtvWindow>() {
        @Override
        public KtvWindow createFromParcel(Parcel source) {
            return new KtvWindow(source);
        }

        @Override
        public KtvWindow[] newArray(int size) {
            return new KtvWindow[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

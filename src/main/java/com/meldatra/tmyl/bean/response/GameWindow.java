/*
 * Holds a game progress list, three window objects and a help URL, and passes them across Android
 * Parcel boundaries as well as through Java serialization. writeToParcel, the Parcel constructor
 * and readFromParcel share one field order that must match exactly. Two getters replace null with
 * fresh empty values.
 */
package com.meldatra.tmyl.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldatra.tmyl.bean.vo.GameStepVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameWindow implements Parcelable,Serializable {
    private List<GameStepVO> gameProgress;
    private KtvWindow ktv;
    private AuctionWindow auction;
    private BeckoningWindow beckoning;
    private String helpUrl;


    public List<GameStepVO> getGameProgress() {
        // Returns a new empty ArrayList when unset. Items added to that list are lost, because the
        // list is not stored back.
        return null == gameProgress ? new ArrayList<>() : gameProgress;
    }

    public KtvWindow getKtv() {
        return ktv;
    }

    public AuctionWindow getAuction() {
        return auction;
    }

    public BeckoningWindow getBeckoning() {
        // Uses the same fallback: a new BeckoningWindow on each call when none is set, and edits
        // to it are not kept.
        return beckoning == null ? new BeckoningWindow() : beckoning;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a length and then each GameStepVO. createTypedArrayList with
        // GameStepVO.CREATOR reads them back, and a null list comes back as null.
        dest.writeTypedList(this.gameProgress);
        // writeParcelable writes the class name before the data, which is why the readers pass a
        // class loader.
        dest.writeParcelable(this.ktv, flags);
        dest.writeParcelable(this.auction, flags);
        dest.writeParcelable(this.beckoning, flags);
        dest.writeString(this.helpUrl);
    }

    /**
     * The order must match writeToParcel: list, ktv, auction, beckoning, helpUrl.
     */
    public void readFromParcel(Parcel source) {
        this.gameProgress = source.createTypedArrayList(GameStepVO.CREATOR);
        this.ktv = source.readParcelable(KtvWindow.class.getClassLoader());
        this.auction = source.readParcelable(AuctionWindow.class.getClassLoader());
        this.beckoning = source.readParcelable(BeckoningWindow.class.getClassLoader());
        this.helpUrl = source.readString();
    }

    public GameWindow() {
    }

    /**
     * Used by CREATOR; keep it in step with readFromParcel and writeToParcel.
     */
    protected GameWindow(Parcel in) {
        this.gameProgress = in.createTypedArrayList(GameStepVO.CREATOR);
        this.ktv = in.readParcelable(KtvWindow.class.getClassLoader());
        this.auction = in.readParcelable(AuctionWindow.class.getClassLoader());
        this.beckoning = in.readParcelable(BeckoningWindow.class.getClassLoader());
        this.helpUrl = in.readString();
    }

    public static final Parcelable.Creator<GameWindow> CREATOR = new Parcelable.Creator<GameWindow>() {
        @Override
        public GameWindow createFromParcel(Parcel source) {
            return new GameWindow(source);
        }

        @Override
        public GameWindow[] newArray(int size) {
            return new GameWindow[size];
        }
    };
}

/*
 * State of one auction round: id, game step, chosen content, effective time, gift, guest and top
 * bidders. Helper methods compare the guest and the first bidder with the user held by
 * UserManager, and pad the bidder list to three display slots. The class is both Parcelable and
 * Serializable. The order of writeToParcel must match both readFromParcel and the Parcel
 * constructor, since all three walk the same fields in sequence.
 */
package com.meldatra.tmyl.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meldatra.tmyl.bean.emums.RoomGameStep;
import com.meldatra.tmyl.bean.other.AcUser;
import com.meldatra.tmyl.bean.vo.AuctionContentVO;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.comm.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuctionWindow implements Parcelable, Serializable {

    /**
     * id
     */
    private String auctionId;

    /**
     * @see RoomGameStep
     */
    private RoomGameStep gameStep;

    /**
     * 选择的内容
     */
    private AuctionContentVO content;

    /**
     * 生效时间
     */
    private String effectiveTime;

    /**
     * 竞拍的礼物
     */
    private GiftVO gift;

    /**
     * 连线嘉宾
     */
    private AcUser guest;

    /**
     * 前三出价
     */
    private List<AcUser> bidUsers;

    public String getAuctionId() {
        return auctionId;
    }

    public RoomGameStep getGameStep() {
        return gameStep;
    }

    public AuctionContentVO getContent() {
        return content;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public GiftVO getGift() {
        return gift;
    }

    public AcUser getGuest() {
        return guest;
    }

    public List<AcUser> getBidUsers() {
        return bidUsers;
    }

    /**
     * True only when a guest exists and its id equals the current user's id. TextUtils.equals also
     * treats two null ids as equal.
     */
    public boolean isSelfAuctionGuest() {
        if (guest == null) return false;
        return TextUtils.equals(guest.getId(), UserManager.getInstance().getUser().getId());
    }

    /**
     * Returns a new list, never the stored one, with at least three entries. With one bidder it
     * adds two empty AcUser placeholders, and null bidders give three placeholders. With four
     * bidders the gap is negative, so nothing is added or trimmed.
     */
    public List<AcUser> getThreeBidUsers() {
        List<AcUser> result = new ArrayList<>();
        if (bidUsers != null) {
            result.addAll(bidUsers);
        }
        int gap = 3 - result.size();
        for (int i = 0; i < gap; i++) {
            result.add(new AcUser());
        }

        return result;
    }

    /**
     * Checks only index 0. A null list, an empty list or a null first entry all give false.
     */
    public boolean isSelfBidUserFirst() {
        if (bidUsers == null || bidUsers.isEmpty() || bidUsers.get(0) == null) {
            return false;
        }
        return TextUtils.equals(bidUsers.get(0).getId(), UserManager.getInstance().getUser().getId());
    }

    public AuctionWindow() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.auctionId);
        // The step is written as its ordinal, with -1 for null, so reordering the RoomGameStep
        // constants changes what earlier parcels read back as.
        dest.writeInt(this.gameStep == null ? -1 : this.gameStep.ordinal());
        dest.writeParcelable(this.content, flags);
        dest.writeString(this.effectiveTime);
        dest.writeParcelable(this.gift, flags);
        dest.writeParcelable(this.guest, flags);
        dest.writeTypedList(this.bidUsers);
    }

    public void readFromParcel(Parcel source) {
        this.auctionId = source.readString();
        int tmpGameStep = source.readInt();
        // Maps the ordinal back to the enum, and -1 restores null.
        this.gameStep = tmpGameStep == -1 ? null : RoomGameStep.values()[tmpGameStep];
        this.content = source.readParcelable(AuctionContentVO.class.getClassLoader());
        this.effectiveTime = source.readString();
        this.gift = source.readParcelable(GiftVO.class.getClassLoader());
        this.guest = source.readParcelable(AcUser.class.getClassLoader());
        this.bidUsers = source.createTypedArrayList(AcUser.CREATOR);
    }

    /**
     * Reads in the same sequence as readFromParcel; CREATOR calls it.
     */
    protected AuctionWindow(Parcel in) {
        this.auctionId = in.readString();
        int tmpGameStep = in.readInt();
        this.gameStep = tmpGameStep == -1 ? null : RoomGameStep.values()[tmpGameStep];
        this.content = in.readParcelable(AuctionContentVO.class.getClassLoader());
        this.effectiveTime = in.readString();
        this.gift = in.readParcelable(GiftVO.class.getClassLoader());
        this.guest = in.readParcelable(AcUser.class.getClassLoader());
        this.bidUsers = in.createTypedArrayList(AcUser.CREATOR);
    }

    public static final Parcelable.Creator<AuctionWindow> CREATOR = new Parcelable.Creator<AuctionWindow>() {
        @Override
        public AuctionWindow createFromParcel(Parcel source) {
            return new AuctionWindow(source);
        }

        @Override
        public AuctionWindow[] newArray(int size) {
            return new AuctionWindow[size];
        }
    };
}

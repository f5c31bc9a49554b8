/*
 * Describes the display state of one mic seat: position, state code, lock and invite flags, the
 * queue of ranked users, the seated MicUser if any, gift coins, and UI flags for selection and
 * speaking. It crosses process boundaries as a Parcelable, nesting MicRankUser and MicUser through
 * their own CREATORs. toString renders the object as JSON through the shared Gson. isSelf compares
 * the seated user's id with the signed-in user held by UserManager.
 */
package com.meldatra.tmyl.bean.other;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meldatra.tmyl.comm.JsonHelper;
import com.meldatra.tmyl.comm.UserManager;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 单个坑位麦位展示信息
 */
public class MicVO implements Parcelable, Serializable {
    private String roomId;
    private int state;
    private int micPos;
    /**
     * The field is boxed so that null stays distinct from false, and it is parcelled with
     * writeValue for that reason.
     */
    private Boolean autoInvite;
    private boolean lockVideo;

    private List<MicRankUser> rankList;//排麦的用户
    private MicUser user;//一旦入麦，该实体存在

    //礼物总价值
    private int coins;
    private boolean selected;
    /**
     * This flag is not written to the parcel, so a rebuilt copy always starts with it false.
     */
    private boolean speaking;

    public String getRoomId() {
        return roomId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getMicPos() {
        return micPos;
    }

    public Boolean getAutoInvite() {
        return autoInvite;
    }

    public boolean isLockVideo() {
        return lockVideo;
    }

    public List<MicRankUser> getRankList() {
        return rankList;
    }

    public MicUser getUser() {
        return user;
    }

    public String getUserId() {
        // Returns null when the seat is empty, otherwise the seated user's id.
        return user == null ? null : user.getId();
    }

    public int getCoins() {
        return coins;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    @Override
    public String toString() {
        // Builds JSON with the shared Gson instance instead of a hand-written format.
        return JsonHelper.getInstance().getGson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (roomId, state, micPos, autoInvite, lockVideo, rankList, user, coins,
        // selected, guest, beckoningChoice, lovePoint) must match the Parcel constructor's reads
        // exactly.
        dest.writeString(this.roomId);
        dest.writeInt(this.state);
        dest.writeInt(this.micPos);
        dest.writeValue(this.autoInvite);
        dest.writeByte(this.lockVideo ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.rankList);
        // writeParcelable also handles a null user, and the reader recovers the instance, or null,
        // using MicUser's class loader.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.coins);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.guest ? (byte) 1 : (byte) 0);
        dest.writeValue(this.beckoningChoice);
        dest.writeString(this.lovePoint);
    }

    public MicVO() {
    }

    protected MicVO(Parcel in) {
        this.roomId = in.readString();
        this.state = in.readInt();
        this.micPos = in.readInt();
        this.autoInvite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.lockVideo = in.readByte() != 0;
        this.rankList = in.createTypedArrayList(MicRankUser.CREATOR);
        this.user = in.readParcelable(MicUser.class.getClassLoader());
        this.coins = in.readInt();
        this.selected = in.readByte() != 0;
        this.guest = in.readByte() != 0;
        // readValue gives back null when beckoningChoice was null, so the Integer keeps its unset
        // state.
        this.beckoningChoice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lovePoint = in.readString();
    }

    public static final Parcelable.Creator<MicVO> CREATOR = new Parcelable.Creator<MicVO>() {
        @Override
        public MicVO createFromParcel(Parcel source) {
            return new MicVO(source);
        }

        @Override
        public MicVO[] newArray(int size) {
            return new MicVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Covers only the first nine fields. guest, beckoningChoice, lovePoint and speaking do not
        // affect the hash or equals.
        return Objects.hash(roomId, state, micPos, autoInvite, lockVideo, rankList, user, coins, selected);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MicVO micVO = (MicVO) o;
        return Objects.equals(roomId, micVO.roomId) &&
                Objects.equals(state, micVO.state) &&
                Objects.equals(micPos, micVO.micPos) &&
                Objects.equals(autoInvite, micVO.autoInvite) &&
                Objects.equals(lockVideo, micVO.lockVideo) &&
                Objects.equals(rankList, micVO.rankList) &&
                Objects.equals(user, micVO.user) &&
                Objects.equals(coins, micVO.coins) &&
                Objects.equals(selected, micVO.selected);
    }

    private boolean guest;
    private Integer beckoningChoice;
    private String lovePoint;

    public boolean isGuest() {
        return guest;
    }

    public Integer getBeckoningChoice() {
        return beckoningChoice;
    }

    public String getLovePoint() {
        return lovePoint;
    }

    public boolean hasUser() {
        return user != null;
    }

    /**
     * True when the signed-in user sits on this seat.
     */
    public boolean isSelf() {
        // Returns false when the seat is empty or nobody is signed in. Otherwise TextUtils.equals
        // compares the ids, and it treats two null ids as a match.
        return user != null && UserManager.getInstance().getUser() != null
                && TextUtils.equals(user.getId(), UserManager.getInstance().getUser().getId());
    }
}

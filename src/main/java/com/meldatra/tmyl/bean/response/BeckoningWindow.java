/*
 * Snapshot of a beckoning round: its id, its game step, the matched pairs and the unmatched users.
 * It derives two seat layouts and an adapter item type from these lists. It also finds the current
 * user's pair by comparing ids with UserManager. Both list getters return an empty list instead of
 * null, so the layout methods can loop without null checks. The class is Parcelable, and both read
 * paths follow the write order.
 */
package com.meldatra.tmyl.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meldatra.tmyl.bean.emums.RoomGameStep;
import com.meldatra.tmyl.comm.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeckoningWindow implements Parcelable, MultiItemEntity, Serializable {

    /**
     * Adapter item types. TYPE_0 is the default; TYPE_1 to TYPE_3 follow the number of matched
     * pairs during SHOW_ADORE and ROMANTIC_TRAVEL.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    private String beckoningId;

    /**
     * @see RoomGameStep
     */
    private RoomGameStep gameStep;

    /**
     * 匹配成功的嘉宾
     */
    private List<BeckoningMatchVO> matchList;

    /**
     * 未匹配成功的嘉宾
     */
    private List<BkUser> soloList;

    public String getBeckoningId() {
        return beckoningId;
    }

    public RoomGameStep getGameStep() {
        return gameStep;
    }

    public List<BeckoningMatchVO> getMatchList() {
        // The empty list is created on each call and not stored, so adding to it leaves the window
        // unchanged.
        return matchList == null ? new ArrayList<>() : matchList;
    }

    public List<BkUser> getSoloList() {
        return soloList == null ? new ArrayList<>() : soloList;
    }

    /**
     * Returns a 1-based pair number or null; if the current user is user2 of the second pair, the
     * result is 2. Both users of every pair must be non-null. hasUser skips placeholder seats with
     * no id.
     */
    public Integer getSelfMatchIndex() {
        final String userId = UserManager.getInstance().getUser().getId();
        if (matchList == null) return null;
        for (int i = 0; i < matchList.size(); i++) {
            BeckoningMatchVO vo = matchList.get(i);
            if ((vo.getUser1().hasUser() && TextUtils.equals(vo.getUser1().getUserId(), userId))
                    || (vo.getUser2().hasUser() && TextUtils.equals(vo.getUser2().getUserId(), userId))) {
                return i + 1;
            }
        }
        return null;
    }

    public BeckoningWindow() {
    }

    // 屏幕中嘉宾麦位展示
    public List<BkUser> getGuestList1() {
        List<BkUser> guestList = new ArrayList<>();
        // 添加所有匹配嘉宾
        for (BeckoningMatchVO vo : getMatchList()) {
            guestList.add(vo.getUser1());
            guestList.add(vo.getUser2());
        }
        // 添加未匹配嘉宾
        for (BkUser user : getSoloList()) {
            guestList.add(user);
        }

        // 补全空麦位
        int size = guestList.size();
        for (int i = 0; i < (6 - size); i++) {
            guestList.add(new BkUser());
        }

        return guestList;
    }

    // 真实后台麦位展示
    public List<BkUser> getGuestList2() {
        List<BkUser> guestList = new ArrayList<>();

        if (getMatchList().size() == 2) {
            guestList.add(getMatchList().get(0).getUser1());
            guestList.add(getMatchList().get(0).getUser2());
        }

        if (getSoloList().size() == 2) {
            for (BkUser user : getSoloList()) {
                guestList.add(user);
            }
        } else {
            guestList.add(new BkUser());
            guestList.add(new BkUser());
        }

        if (getMatchList().size() == 2) {
            guestList.add(getMatchList().get(1).getUser1());
            guestList.add(getMatchList().get(1).getUser2());
        }

        return guestList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.beckoningId);
        dest.writeInt(this.gameStep == null ? -1 : this.gameStep.ordinal());
        dest.writeTypedList(this.matchList);
        dest.writeTypedList(this.soloList);
    }

    public void readFromParcel(Parcel source) {
        this.beckoningId = source.readString();
        int tmpGameStep = source.readInt();
        this.gameStep = tmpGameStep == -1 ? null : RoomGameStep.values()[tmpGameStep];
        this.matchList = source.createTypedArrayList(BeckoningMatchVO.CREATOR);
        this.soloList = source.createTypedArrayList(BkUser.CREATOR);
    }

    protected BeckoningWindow(Parcel in) {
        this.beckoningId = in.readString();
        int tmpGameStep = in.readInt();
        this.gameStep = tmpGameStep == -1 ? null : RoomGameStep.values()[tmpGameStep];
        this.matchList = in.createTypedArrayList(BeckoningMatchVO.CREATOR);
        this.soloList = in.createTypedArrayList(BkUser.CREATOR);
    }

    public static final Parcelable.Creator<BeckoningWindow> CREATOR = new Parcelable.Creator<BeckoningWindow>() {
        @Override
        public BeckoningWindow createFromParcel(Parcel source) {
            return new BeckoningWindow(source);
        }

        @Override
        public BeckoningWindow[] newArray(int size) {
            return new BeckoningWindow[size];
        }
    };

    @Override
    public int getItemType() {
        // A null step falls back to TYPE_0.
        if (gameStep == null) return TYPE_0;
        switch (gameStep) {
            case SELF_INTRO:
            case CHOOSE_ADORE:
                return TYPE_0;
            case SHOW_ADORE:
            case ROMANTIC_TRAVEL:
                // In these two steps the pair count picks the type: two pairs give TYPE_2, and
                // zero or more than three give TYPE_0.
                switch (getMatchList().size()) {
                    case 1:
                        return TYPE_1;
                    case 2:
                        return TYPE_2;
                    case 3:
                        return TYPE_3;
                    default:
                        return TYPE_0;
                }
            default:
                return TYPE_0;
        }
    }

}

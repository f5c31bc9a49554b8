/*
 * Describes one mic position: the mic id, state, position, coin contribution, the room user in
 * that seat and a selection flag for the UI. It can be built from a JSON object through Gson,
 * printed as JSON, copied without the selection flag, and passed between Android components as a
 * Parcelable. The selection flag is never written to the parcel and cloneWithoutSelected does not
 * copy it, so a parceled or cloned copy starts with it false.
 */
package com.meldatra.tmyl.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.response.RoomUser;

import org.json.JSONObject;

public class MicUserVO implements Parcelable {

    private String micId;

    private int state;

    private int position;

    /**
     * 麦位用户在房间的贡献度
     */
    private int coins;

    private RoomUser user;

    private boolean isSelected;

    /**
     * cloneWithoutSelected uses this constructor before it copies the fields across.
     */
    public MicUserVO() {
    }

    public String getMicId() {
        return micId;
    }

    public void setMicId(String micId) {
        this.micId = micId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public RoomUser getUser() {
        return user;
    }

    public void setUser(RoomUser user) {
        this.user = user;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    /**
     * 解析麦位信息
     */
    public static MicUserVO parseJsonToMicPositionInfo(JSONObject object) {
        // Creates a new Gson instance on each call. It turns the JSONObject into its string form
        // and then maps the JSON keys onto the fields of MicUserVO. A null object throws a
        // NullPointerException.
        Gson gson = new Gson();
        return gson.fromJson(object.toString(), MicUserVO.class);
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * 不拷贝selected属性
     */
    public static MicUserVO cloneWithoutSelected(MicUserVO src) {
        MicUserVO micUserVO = new MicUserVO();
        // The copy shares the same RoomUser reference as src; the user object itself is not
        // copied.
        micUserVO.setUser(src.getUser());
        micUserVO.setState(src.getState());
        micUserVO.setMicId(src.getMicId());
        micUserVO.setPosition(src.getPosition());
        micUserVO.setCoins(src.getCoins());
        return micUserVO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.micId);
        dest.writeInt(this.state);
        dest.writeInt(this.position);
        dest.writeInt(this.coins);
        // The user is written last, with flags 0. The Parcel constructor must read the fields back
        // in this exact order.
        dest.writeParcelable(this.user, 0);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. isSelected is not in the
     * parcel, so it keeps its default of false.
     */
    protected MicUserVO(Parcel in) {
        this.micId = in.readString();
        this.state = in.readInt();
        this.position = in.readInt();
        this.coins = in.readInt();
        // Uses this class's class loader to resolve the RoomUser parcelable.
        this.user = (RoomUser) in.readParcelable(getClass().getClassLoader());
    }

    /**
     * Android uses this factory to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<MicUserVO> CREATOR = new Creator<MicUserVO>() {
        @Override
        public MicUserVO createFromParcel(Parcel source) {
            return new MicUserVO(source);
        }

        @Override
        public MicUserVO[] newArray(int size) {
            return new MicUserVO[size];
        }
    };
}

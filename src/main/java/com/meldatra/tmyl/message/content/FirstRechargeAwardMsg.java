/*
 * Message content tagged app:FirstRechargeAwardMsg with a main title, a subtitle, a list of
 * GiftBag items, an optional duration and a description. Gson decodes JSON payloads, building the
 * GiftBag list from the field's generic type, and its five own fields are copied. The Parcel
 * format writes those five fields and then extra, and both readers take them back in the same
 * order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.response.GiftBag;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

@MessageTag(value = "app:FirstRechargeAwardMsg", flag = 0)
public class FirstRechargeAwardMsg extends BaseMessageContent {

    private String mainTitle;
    private String subTitle;
    private List<GiftBag> content;
    /**
     * A boxed Integer, parceled with writeValue so that null survives the round trip.
     */
    private Integer duration;
    private String desc;

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<GiftBag> getContent() {
        return content;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getDesc() {
        return desc;
    }

    public FirstRechargeAwardMsg() {
    }

    public FirstRechargeAwardMsg(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        // The local content shadows the content list field; content.getContent() returns the
        // decoded list.
        FirstRechargeAwardMsg content = new Gson().fromJson(str, FirstRechargeAwardMsg.class);
        this.mainTitle = content.getMainTitle();
        this.subTitle = content.getSubTitle();
        this.content = content.getContent();
        this.duration = content.getDuration();
        this.desc = content.getDesc();
    }

    public static final Parcelable.Creator<FirstRechargeAwardMsg> CREATOR = new Parcelable.Creator<FirstRechargeAwardMsg>() {
        @Override
        public FirstRechargeAwardMsg createFromParcel(Parcel source) {
            return new FirstRechargeAwardMsg(source);
        }

        @Override
        public FirstRechargeAwardMsg[] newArray(int size) {
            return new FirstRechargeAwardMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mainTitle);
        dest.writeString(this.subTitle);
        // writeList stores each element together with its type, so readList needs GiftBag's class
        // loader to rebuild the elements.
        dest.writeList(this.content);
        dest.writeValue(this.duration);
        dest.writeString(this.desc);
        dest.writeString(this.extra);
    }

    public void readFromParcel(Parcel source) {
        this.mainTitle = source.readString();
        this.subTitle = source.readString();
        // A fresh ArrayList is needed because readList appends into an existing list; a null list
        // written by writeList comes back here as an empty list, not null.
        this.content = new ArrayList<GiftBag>();
        source.readList(this.content, GiftBag.class.getClassLoader());
        this.duration = (Integer) source.readValue(Integer.class.getClassLoader());
        this.desc = source.readString();
        this.extra = source.readString();
    }

    protected FirstRechargeAwardMsg(Parcel in) {
        this.mainTitle = in.readString();
        this.subTitle = in.readString();
        this.content = new ArrayList<GiftBag>();
        in.readList(this.content, GiftBag.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.desc = in.readString();
        this.extra = in.readString();
    }
}

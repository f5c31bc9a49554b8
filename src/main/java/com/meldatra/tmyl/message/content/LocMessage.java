/*
 * Shares a location as an IM message tagged app:locMsg and flagged ISCOUNTED and ISPERSISTED,
 * holding a url, a description, info text, latitude and longitude. The byte constructor takes the
 * sender from a "user" JSON object and reads each field only when its key is present. encode
 * writes the Gson form of the object plus that same user object. writeToParcel and the Parcel
 * constructor carry the same data, with user info last.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.utils.MediaUrlUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:locMsg", flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class LocMessage extends MessageContent {

    private String url;
    private String des;
    private String info;
    private double lat;   //纬度
    private double lng;   //经度


    public LocMessage(byte[] data){

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            // The sender info is taken from its own parse and set through the inherited
            // setUserInfo, apart from the location fields read below.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user")){
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // The stored url is already passed through MediaUrlUtils.resolveUrl here, and getUrl
            // resolves it again on each read.
            if (jsonObject.has("url"))
                url = MediaUrlUtils.resolveUrl(jsonObject.getString("url"));

            if (jsonObject.has("des"))
                des = jsonObject.getString("des");

            if (jsonObject.has("info"))
                info = jsonObject.getString("info");

            // A missing lat or lng key leaves that field at its default of 0.0.
            if (jsonObject.has("lat"))
                lat = jsonObject.getDouble("lat");

            if (jsonObject.has("lng"))
                lng = jsonObject.getDouble("lng");

        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public LocMessage(Parcel in) {
        setUrl(ParcelUtils.readFromParcel(in));
        setDes(ParcelUtils.readFromParcel(in));
        setInfo(ParcelUtils.readFromParcel(in));
        // The read order must match writeToParcel: url, des, info, lat, lng, then user info.
        setLat(ParcelUtils.readDoubleFromParcel(in));
        setLng(ParcelUtils.readDoubleFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<LocMessage> CREATOR = new Creator<LocMessage>() {

        public LocMessage createFromParcel(Parcel source) {
            return new LocMessage(source);
        }

        public LocMessage[] newArray(int size) {
            return new LocMessage[size];
        }
    };

    public byte[] encode() {

        JSONObject jsonObj = null;
        try {

            // Gson turns this object's fields into a JSON object, and the user object is then
            // added under "user", the key the byte constructor looks for. Any encoding or JSON
            // exception makes encode return null.
            jsonObj = new JSONObject(new Gson().toJson(this));

            jsonObj.put("user", getJSONUserInfo());

            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, des);
        ParcelUtils.writeToParcel(dest, info);
        ParcelUtils.writeToParcel(dest, lat);
        ParcelUtils.writeToParcel(dest, lng);
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getUrl() {
        // Resolves the url on every call, so callers get the resolved form even when setUrl or the
        // Parcel constructor stored a raw value.
        return MediaUrlUtils.resolveUrl(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}

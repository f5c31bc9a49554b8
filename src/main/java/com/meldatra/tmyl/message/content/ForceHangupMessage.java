/*
 * Custom IM message "app:ForceHangupMsg" carrying three strings: uid, cid and desc. Bytes are
 * decoded as UTF-8 and read with org.json, and each field is set only when its key is present.
 * encode and toString serialise the object with Gson under the same field names. The Parcel
 * constructor and writeToParcel move the three strings through ParcelUtils in the order uid, cid,
 * desc.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:ForceHangupMsg",flag = 0)
public class ForceHangupMessage extends MessageContent {
    private String uid;
    private String cid;
    private String desc;

    public ForceHangupMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // Here a JSONException can only come from the JSONObject constructor, because optString
        // does not throw. A bad payload therefore leaves all three fields null.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("uid")) {
                this.uid = jsonObject.optString("uid");
            }
            if (jsonObject.has("cid")) {
                this.cid = jsonObject.optString("cid");
            }
            if (jsonObject.has("desc")) {
                this.desc = jsonObject.optString("desc");
            }
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Reads must follow the write order uid, cid, desc, since swapping two of them would silently
     * swap their values.
     */
    public ForceHangupMessage(Parcel in) {
        this.uid = ParcelUtils.readFromParcel(in);
        this.cid = ParcelUtils.readFromParcel(in);
        this.desc = ParcelUtils.readFromParcel(in);
    }


    @Override
    public byte[] encode() {
        try {
            return new Gson().toJson(this)
                    .getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final Parcelable.Creator<ForceHangupMessage> CREATOR = new Parcelable.Creator<ForceHangupMessage>() {
        @Override
        public ForceHangupMessage createFromParcel(Parcel source) {
            return new ForceHangupMessage(source);
        }

        @Override
        public ForceHangupMessage[] newArray(int size) {
            return new ForceHangupMessage[size];
        }
    };

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public String getUid() {
        return uid;
    }

    public String getCid() {
        return cid;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.uid);
        ParcelUtils.writeToParcel(dest, this.cid);
        // Adding a field means adding it here and at the same position in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, this.desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

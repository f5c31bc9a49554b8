/*
 * Asks for a message to be deleted, naming the message id and a user id, as an IM message tagged
 * app:MsgDeleteMsg with flag 0. Incoming JSON is parsed with org.json, and each field is set only
 * when its key exists. encode writes the Gson JSON form, and writeToParcel pairs with the Parcel
 * constructor through ParcelUtils in msgId, uid order.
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

@MessageTag(value = "app:MsgDeleteMsg", flag = 0)
public class MsgDeleteMessage extends MessageContent {
    private String msgId;
    private String uid;

    public String getMsgId() {
        return msgId;
    }

    public String getUid() {
        return uid;
    }

    public MsgDeleteMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("msgId"))
                msgId = jsonObject.optString("msgId");
            if (jsonObject.has("uid"))
                uid = jsonObject.optString("uid");
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public MsgDeleteMessage(Parcel in) {
        msgId = ParcelUtils.readFromParcel(in);
        uid = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<MsgDeleteMessage> CREATOR = new Creator<MsgDeleteMessage>() {

        @Override
        public MsgDeleteMessage createFromParcel(Parcel source) {
            return new MsgDeleteMessage(source);
        }

        @Override
        public MsgDeleteMessage[] newArray(int size) {
            return new MsgDeleteMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public byte[] encode() {

        // Gson writes the fields by name, producing the keys msgId and uid that the byte
        // constructor reads back. An encoding error leaves the result null.
        String json = new Gson().toJson(this);
        byte[] data = null;

        try {
            data = json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, msgId);
        ParcelUtils.writeToParcel(dest, uid);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

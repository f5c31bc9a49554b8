/*
 * Custom IM message "app:anchorReplace" that carries one status string. Incoming bytes are decoded
 * as UTF-8 and read with org.json, which takes "status" only when the key exists. encode goes the
 * other way by serialising the object with Gson, so the field name doubles as the JSON key. Parcel
 * transfer uses the ParcelUtils helpers for the one field.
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

@MessageTag(value = "app:anchorReplace",flag = 0)
public class AnchorReplaceMessage extends MessageContent {
    private String status;

    public AnchorReplaceMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // A JSONException from a malformed payload is logged and swallowed, so construction still
        // succeeds and status stays null.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // optString turns a non-string value into text, so {"status": 3} sets status to "3". A
            // payload without the key leaves status null rather than empty.
            if(jsonObject.has("status")) {
                this.status = jsonObject.optString("status");
            }
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public AnchorReplaceMessage(Parcel in) {
        this.status = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        try {
            // Gson writes the status field under its own name, which is the key the byte
            // constructor reads back.
            return new Gson().toJson(this)
                    .getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding is unsupported.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.status);
    }

    public static final Parcelable.Creator<AnchorReplaceMessage> CREATOR = new Parcelable.Creator<AnchorReplaceMessage>() {
        @Override
        public AnchorReplaceMessage createFromParcel(Parcel source) {
            return new AnchorReplaceMessage(source);
        }

        @Override
        public AnchorReplaceMessage[] newArray(int size) {
            return new AnchorReplaceMessage[size];
        }
    };

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

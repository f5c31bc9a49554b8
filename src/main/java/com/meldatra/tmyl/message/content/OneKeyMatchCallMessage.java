/*
 * Carries a call request between two users as a custom IM message tagged app:oneKeyMatchCallMsg,
 * with a caller, a callee, a call type and an auto-answer switch. The byte[] constructor reads the
 * JSON that encode produces with Gson, and it sets only the keys that are present, so an absent
 * key leaves its default, such as autoAnswer true. The Parcel constructor and writeToParcel must
 * keep the same field order: from, to, the callType name, then autoAnswer as an int.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.emums.CallType;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:oneKeyMatchCallMsg", flag = 0)
public class OneKeyMatchCallMessage extends MessageContent {

    public static final Parcelable.Creator<OneKeyMatchCallMessage> CREATOR = new Parcelable.Creator<OneKeyMatchCallMessage>() {
        @Override
        public OneKeyMatchCallMessage createFromParcel(Parcel parcel) {
            return new OneKeyMatchCallMessage(parcel);
        }

        @Override
        public OneKeyMatchCallMessage[] newArray(int size) {
            return new OneKeyMatchCallMessage[size];
        }
    };

    private String from;
    private String to;
    private CallType callType;
    //开启自动接听功能
    private boolean autoAnswer=true;


    /**
     * Decodes UTF-8 JSON. If the JSON is malformed, the error is logged and the message keeps the
     * fields set before the failure, with the rest at their defaults.
     */
    public OneKeyMatchCallMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("from")) {
                this.from = jsonObj.optString("from");
            }
            if (jsonObj.has("to")) {
                this.to = jsonObj.optString("to");
            }
            if (jsonObj.has("callType")) {
                // valueOf throws IllegalArgumentException for a name not in CallType; such a name
                // is logged and callType stays unset.
                try {
                    this.callType = CallType.valueOf(jsonObj.optString("callType"));
                } catch (IllegalArgumentException e3) {
                    Logger.e(e3.getMessage());
                }
            }
            // Only an explicit autoAnswer key can turn auto-answer off; for example {"from":"a"}
            // yields autoAnswer true.
            if (jsonObj.has("autoAnswer")) {
                this.autoAnswer = jsonObj.optBoolean("autoAnswer");
            }
        } catch (JSONException e2) {
            Logger.e(e2.getMessage());
        }

    }

    /**
     * Reads back exactly what writeToParcel wrote. callType is rebuilt from its constant name, and
     * is null when no name was written.
     */
    public OneKeyMatchCallMessage(Parcel in) {
        this.from = ParcelUtils.readFromParcel(in);
        this.to = ParcelUtils.readFromParcel(in);
        String callTypeName = ParcelUtils.readFromParcel(in);
        this.callType = callTypeName == null ? null : CallType.valueOf(callTypeName);
        this.autoAnswer=ParcelUtils.readIntFromParcel(in)==1;
    }

    @Override
    public byte[] encode() {
        // By default Gson writes callType as the enum constant name, which is the form the byte[]
        // constructor passes to valueOf.
        String aa = new Gson().toJson(this);

        try {
            return aa.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 encoding is unsupported.
        return null;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.from);
        ParcelUtils.writeToParcel(dest, this.to);
        // A null callType is written as a null name.
        ParcelUtils.writeToParcel(dest, this.callType == null ? null : this.callType.name());
        // Stored as 1 or 0 so that the Parcel constructor can compare it with 1.
        ParcelUtils.writeToParcel(dest,autoAnswer?1:0);

    }


    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public CallType getCallType() {
        return callType;
    }

    public boolean isAutoAnswer() {
        return autoAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

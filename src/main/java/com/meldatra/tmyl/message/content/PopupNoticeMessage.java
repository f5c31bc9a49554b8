/*
 * Carries a popup notice as a custom IM message tagged app:popupNoticeMsg: a target id, text, a
 * wait in seconds, a confirm button label and, for link notices, a nested LinkNoticeInfo. encode
 * serializes the object's fields with Gson, and the byte[] constructor reads that JSON back key by
 * key. writeToParcel and the Parcel constructor mirror each other in a fixed order. toString
 * returns the same Gson JSON that encode produces before the UTF-8 conversion.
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

@MessageTag(value = "app:popupNoticeMsg", flag = 0)
public class PopupNoticeMessage extends MessageContent {

    public static final Parcelable.Creator<PopupNoticeMessage> CREATOR = new Parcelable.Creator<PopupNoticeMessage>() {
        @Override
        public PopupNoticeMessage createFromParcel(Parcel parcel) {
            return new PopupNoticeMessage(parcel);
        }

        @Override
        public PopupNoticeMessage[] newArray(int size) {
            return new PopupNoticeMessage[size];
        }
    };

    private String targetId;
    private String content;
    private int waitSecond;
    private boolean linkNotice;
    private String confirmButtonText;
    private LinkNoticeInfo linkInfo;


    public boolean isLinkNotice() {
        return linkNotice;
    }

    public void setLinkNotice(boolean linkNotice) {
        this.linkNotice = linkNotice;
    }

    public String getConfirmButtonText() {
        return confirmButtonText;
    }

    public void setConfirmButtonText(String confirmButtonText) {
        this.confirmButtonText = confirmButtonText;
    }

    public LinkNoticeInfo getLinkInfo() {
        return linkInfo;
    }

    public void setLinkInfo(LinkNoticeInfo linkInfo) {
        this.linkInfo = linkInfo;
    }

    /**
     * Keys missing from the JSON leave fields at Java defaults: null strings, waitSecond 0,
     * linkNotice false and linkInfo null. A JSONException is logged and stops parsing at the key
     * that failed.
     */
    public PopupNoticeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("targetId")) {
                this.targetId = jsonObj.optString("targetId");
            }
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
            if (jsonObj.has("waitSecond")) {
                // optInt coerces numeric strings, so "5" gives 5, while a non-numeric value gives
                // 0.
                this.waitSecond = jsonObj.optInt("waitSecond");
            }
            if (jsonObj.has("linkNotice")) {
                this.linkNotice = jsonObj.optBoolean("linkNotice");
            }
            if (jsonObj.has("confirmButtonText")) {
                this.confirmButtonText = jsonObj.optString("confirmButtonText");
            }
            if (jsonObj.has("linkInfo")) {
                // getString returns the nested object as JSON text, and Gson then maps that text
                // onto a LinkNoticeInfo instance.
                this.linkInfo = new Gson().fromJson(jsonObj.getString("linkInfo"),LinkNoticeInfo.class);
            }



        } catch (JSONException e2) {
            Logger.e(e2.getMessage());
        }

    }

    /**
     * Field order must match writeToParcel exactly. linkNotice is decoded from the 1 or 0 written
     * there, and linkInfo is read as a LinkNoticeInfo.
     */
    public PopupNoticeMessage(Parcel in) {
        this.targetId = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        this.waitSecond = ParcelUtils.readIntFromParcel(in);
        this.linkNotice=ParcelUtils.readIntFromParcel(in)==1;
        this.confirmButtonText=ParcelUtils.readFromParcel(in);
        this.setLinkInfo(ParcelUtils.readFromParcel(in, LinkNoticeInfo.class));

    }

    @Override
    public byte[] encode() {
        // Gson writes linkInfo as a nested object, which is the shape the byte[] constructor
        // expects under the linkInfo key.
        String aa = new Gson().toJson(this);

        try {
            return aa.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Null only when UTF-8 encoding is unsupported.
        return null;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.targetId);
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.waitSecond);
        ParcelUtils.writeToParcel(dest,linkNotice?1:0);
        ParcelUtils.writeToParcel(dest, confirmButtonText);
        // Written last, so it must also be read last in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, getLinkInfo());
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public String getTargetId() {
        return targetId;
    }

    public String getContent() {
        return content;
    }

    public int getWaitSecond() {
        return waitSecond;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

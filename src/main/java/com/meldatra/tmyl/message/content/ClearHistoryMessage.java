/*
 * Custom IM message "app:ClearHistory" whose payload is a list of string ids held in excludeIds.
 * The byte constructor lets Gson parse the whole UTF-8 JSON object into a temporary instance and
 * keeps that instance's list. encode writes the object back with Gson, and the Parcel path uses
 * the ParcelUtils list helpers. The setter lets a sender fill the list before encoding.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 清除历史消息通知，excludeIds 为被排除的消息记录
 */
@MessageTag(value = "app:ClearHistory", flag = 0)
public class ClearHistoryMessage extends MessageContent {

    public ClearHistoryMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // A payload without "excludeIds" leaves the list null, not empty, so callers of
        // getExcludeIds must expect null.
        excludeIds = new Gson().fromJson(jsonStr, ClearHistoryMessage.class).getExcludeIds();
    }

    public ClearHistoryMessage(Parcel in) {
        // Reads the list back with String elements, matching writeListToParcel.
        this.excludeIds = ParcelUtils.readListFromParcel(in, String.class);
    }

    @Override
    public byte[] encode() {
        try {
            return new Gson().toJson(this).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeListToParcel(dest, this.excludeIds);
    }

    public static final Parcelable.Creator<ClearHistoryMessage> CREATOR = new Parcelable.Creator<ClearHistoryMessage>() {
        @Override
        public ClearHistoryMessage createFromParcel(Parcel source) {
            return new ClearHistoryMessage(source);
        }

        @Override
        public ClearHistoryMessage[] newArray(int size) {
            return new ClearHistoryMessage[size];
        }
    };

    @Override
    public String toString() {
        // Uses the same Gson serialisation as encode, returned as a string instead of bytes.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private List<String> excludeIds;

    public List<String> getExcludeIds() {
        return excludeIds;
    }

    public void setExcludeIds(List<String> excludeIds) {
        this.excludeIds = excludeIds;
    }
}

/*
 * Carries a centered tip whose text is HTML as an IM message flagged ISPERSISTED, so it is stored
 * but not counted as unread. The byte constructor reads html and extra back from the UTF-8 JSON
 * body; the Parcel pair writes and reads them in that order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * A centered tip whose text is HTML.
 */
@MessageTag(value = "app:TipHtmlMsg", flag = MessageTag.ISPERSISTED)
public class TipHtmlMessage extends BaseMessageContent {
    private String html;

    public TipHtmlMessage() {
    }

    /**
     * Reads the UTF-8 JSON body.
     */
    public TipHtmlMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A parse that yields no object leaves html and extra null, so readers of getHtml must
        // allow null.
        TipHtmlMessage msg = new Gson().fromJson(jsonStr, TipHtmlMessage.class);
        if (msg == null) {
            return;
        }
        this.html = msg.html;
        this.extra = msg.getExtra();
    }

    /**
     * Reads html before extra, matching writeToParcel.
     */
    protected TipHtmlMessage(Parcel in) {
        this.html = in.readString();
        this.extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.html);
        dest.writeString(this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TipHtmlMessage> CREATOR = new Parcelable.Creator<TipHtmlMessage>() {
        @Override
        public TipHtmlMessage createFromParcel(Parcel source) {
            return new TipHtmlMessage(source);
        }

        @Override
        public TipHtmlMessage[] newArray(int size) {
            return new TipHtmlMessage[size];
        }
    };

    /**
     * Returns the HTML string unparsed, exactly as it was received in the body.
     */
    public String getHtml() {
        return html;
    }
}

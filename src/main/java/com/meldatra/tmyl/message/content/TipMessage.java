/*
 * Carries a centered tip as a stored but uncounted IM message; the tip holds plain text, HTML or
 * both, with an optional TipClickAction. The byte constructor copies the fields from the
 * Gson-parsed UTF-8 JSON body. The Parcel pair moves text, html, the action's ordinal and extra in
 * that order.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.emums.TipClickAction;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * A centered tip with plain or HTML text and an optional action for a tap.
 */
@MessageTag(value = "app:TipMsg", flag = MessageTag.ISPERSISTED)
public class TipMessage extends BaseMessageContent {
    private String text;
    private String html;
    private TipClickAction action;

    public TipMessage() {
    }

    /**
     * Reads the UTF-8 JSON body.
     */
    public TipMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Gson reads the action by its constant name; an absent key or an unparsed body leaves it
        // null, which is the no-action case.
        TipMessage msg = new Gson().fromJson(jsonStr, TipMessage.class);
        if (msg == null) {
            return;
        }
        this.text = msg.text;
        this.html = msg.html;
        this.action = msg.action;
        this.extra = msg.getExtra();
    }

    protected TipMessage(Parcel in) {
        this.text = in.readString();
        this.html = in.readString();
        // -1 stands for no action; any other value indexes TipClickAction.values(), so writer and
        // reader need the same constant order.
        int tmpAction = in.readInt();
        this.action = tmpAction == -1 ? null : TipClickAction.values()[tmpAction];
        this.extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.html);
        // Written in the third slot, between html and extra, as the Parcel constructor expects.
        dest.writeInt(this.action == null ? -1 : this.action.ordinal());
        dest.writeString(this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TipMessage> CREATOR = new Parcelable.Creator<TipMessage>() {
        @Override
        public TipMessage createFromParcel(Parcel source) {
            return new TipMessage(source);
        }

        @Override
        public TipMessage[] newArray(int size) {
            return new TipMessage[size];
        }
    };

    public String getText() {
        return text;
    }

    public String getHtml() {
        return html;
    }

    /**
     * May be null when the tip has no tap action.
     */
    public TipClickAction getAction() {
        return action;
    }
}

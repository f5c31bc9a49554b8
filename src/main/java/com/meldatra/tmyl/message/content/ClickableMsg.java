/*
 * Carries a tappable text bubble as an IM message, with the target user's id, name and icon and
 * the Action a tap runs. The byte constructor rebuilds it from the UTF-8 JSON body, and the Parcel
 * pair moves it between app components. JSON stores the action by its constant name; the parcel
 * stores it by its position.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * A text bubble that runs its action on the target user when tapped.
 */
@MessageTag(value = "app:ClickableMsg", flag = MessageTag.ISCOUNTED)
public class ClickableMsg extends BaseMessageContent {
    private String text;
    private String targetId;
    private String name;
    private String icon;
    private Action action;

    public ClickableMsg() {
    }

    /**
     * Reads the UTF-8 JSON body.
     */
    public ClickableMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Gson fills a temporary instance by field name, so the JSON keys must match these fields;
        // if it yields no object, every field stays null.
        ClickableMsg msg = new Gson().fromJson(jsonStr, ClickableMsg.class);
        if (msg == null) {
            return;
        }
        this.text = msg.text;
        this.targetId = msg.targetId;
        this.name = msg.name;
        this.icon = msg.icon;
        this.action = msg.action;
        this.extra = msg.getExtra();
    }

    protected ClickableMsg(Parcel in) {
        this.text = in.readString();
        this.targetId = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        // The action arrives as an ordinal, with -1 meaning none: 4 becomes EDIT_PROFILE and 0
        // becomes CHAT. Reordering the constants changes which action a given position means.
        int tmpAction = in.readInt();
        this.action = tmpAction == -1 ? null : Action.values()[tmpAction];
        this.extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.targetId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        // Written between icon and extra, the place where the Parcel constructor reads it.
        dest.writeInt(this.action == null ? -1 : this.action.ordinal());
        dest.writeString(this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ClickableMsg> CREATOR = new Parcelable.Creator<ClickableMsg>() {
        @Override
        public ClickableMsg createFromParcel(Parcel source) {
            return new ClickableMsg(source);
        }

        @Override
        public ClickableMsg[] newArray(int size) {
            return new ClickableMsg[size];
        }
    };

    public String getText() {
        return text;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public Action getAction() {
        return action;
    }

    /**
     * What a tap on the bubble does.
     */
    public enum Action {
        /**
         * The order of these constants matters for the parcel ordinals above; their names matter
         * for the JSON body.
         */
        CHAT, USER_PAGE, MAKE_CALL, BIND_PHONE_NUM, EDIT_PROFILE
    }
}

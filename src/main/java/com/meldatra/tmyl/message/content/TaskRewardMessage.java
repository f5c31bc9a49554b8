/*
 * Carries a task-reward notice (title, content, extra) as an IM message whose NONE flag keeps it
 * from being stored or counted as unread. The body is the UTF-8 JSON of these fields; the byte
 * constructor reads it back, and the Parcel pair moves the three strings between app components.
 * It is also Serializable, so it can pass through Java serialization as a whole.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.io.Serializable;

/**
 * Tells the user a task reward is waiting; it opens the reward screen.
 */
@MessageTag(value = "app:TaskRewardMsg", flag = MessageTag.NONE)
public class TaskRewardMessage extends BaseMessageContent implements Serializable {
    private String title;
    private String content;

    public TaskRewardMessage() {
    }

    /**
     * Reads the UTF-8 JSON body.
     */
    public TaskRewardMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Copies title, content and extra from the parsed instance; when there is no parsed
        // object, they stay null.
        TaskRewardMessage msg = new Gson().fromJson(jsonStr, TaskRewardMessage.class);
        if (msg == null) {
            return;
        }
        this.title = msg.title;
        this.content = msg.content;
        this.extra = msg.getExtra();
    }

    /**
     * The order title, content, extra must match writeToParcel.
     */
    protected TaskRewardMessage(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TaskRewardMessage> CREATOR = new Parcelable.Creator<TaskRewardMessage>() {
        @Override
        public TaskRewardMessage createFromParcel(Parcel source) {
            return new TaskRewardMessage(source);
        }

        @Override
        public TaskRewardMessage[] newArray(int size) {
            return new TaskRewardMessage[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

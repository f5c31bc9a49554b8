/*
 * Decodes a room game window change notice from a UTF-8 JSON payload; its only own field is a
 * GameWindow object. That object and the inherited extra are moved across Android parcels. The
 * NONE tag flag keeps the IM library from storing or counting these messages.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.response.GameWindow;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

/**
 * 房间游戏窗口切换通知
 */

@MessageTag(value = "app:RoomGameWindowChangeMsg", flag = MessageTag.NONE)
public class RoomGameWindowChangeMsg extends BaseMessageContent {

    private GameWindow gameWindow;

    public GameWindow getGameWindow() {
        return gameWindow;
    }

    public RoomGameWindowChangeMsg() {
    }

    public RoomGameWindowChangeMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        // Gson builds the nested GameWindow from the JSON object under the key gameWindow; a
        // missing key leaves it null.
        RoomGameWindowChangeMsg gameWindowChangeMsg = new Gson().fromJson(jsonStr, RoomGameWindowChangeMsg.class);
        this.gameWindow = gameWindowChangeMsg.getGameWindow();
        this.extra = gameWindowChangeMsg.getExtra();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents and writes a null marker for
        // a null gameWindow, which readParcelable turns back into null.
        dest.writeParcelable(this.gameWindow, flags);
        dest.writeString(this.extra);
    }

    public void readFromParcel(Parcel source) {
        // Passing the GameWindow class loader lets readParcelable find the class named in the
        // parcel.
        this.gameWindow = source.readParcelable(GameWindow.class.getClassLoader());
        this.extra = source.readString();
    }

    protected RoomGameWindowChangeMsg(Parcel in) {
        this.gameWindow = in.readParcelable(GameWindow.class.getClassLoader());
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<RoomGameWindowChangeMsg> CREATOR = new Parcelable.Creator<RoomGameWindowChangeMsg>() {
        @Override
        public RoomGameWindowChangeMsg createFromParcel(Parcel source) {
            return new RoomGameWindowChangeMsg(source);
        }

        @Override
        public RoomGameWindowChangeMsg[] newArray(int size) {
            return new RoomGameWindowChangeMsg[size];
        }
    };
}

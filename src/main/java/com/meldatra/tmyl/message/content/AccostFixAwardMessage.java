/*
 * Custom IM message "app:AccostFixAwardMsg" that holds a single message id. The byte constructor
 * parses the UTF-8 JSON payload with Gson into a temporary instance and keeps its msgId.
 * writeToParcel and the Parcel constructor carry just that one string.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "app:AccostFixAwardMsg", flag = 0)
public class AccostFixAwardMessage extends BaseMessageContent {


  @Override
  public int describeContents() {
    return 0;
  }

  private String msgId;

  public String getMsgId() {
    return msgId;
  }

  public AccostFixAwardMessage(byte[] data) {
    String jsonStr;
    try {
        jsonStr = new String(data, "UTF-8");
    } catch (UnsupportedEncodingException e) {
        Logger.e(e.getMessage());
        jsonStr = null;
    }
    // Gson matches the JSON key "msgId" to the field by name, and if the key is absent msgId stays
    // null.
    AccostFixAwardMessage accostFixAwardMessage = new Gson().fromJson(jsonStr, AccostFixAwardMessage.class);
    this.msgId = accostFixAwardMessage.getMsgId();
  }


  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.msgId);
  }

  /**
   * Reads back the single string that writeToParcel writes.
   */
  protected AccostFixAwardMessage(Parcel in) {
      this.msgId = in.readString();
  }

  public static final Parcelable.Creator<AccostFixAwardMessage> CREATOR = new Parcelable.Creator<AccostFixAwardMessage>() {
      @Override
      public AccostFixAwardMessage createFromParcel(Parcel source) {
          return new AccostFixAwardMessage(source);
      }

      @Override
      public AccostFixAwardMessage[] newArray(int size) {
          return new AccostFixAwardMessage[size];
      }
  };
}

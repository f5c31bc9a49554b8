/*
 * Carries a target id and a long amount for the custom IM message tagged "app:AccostExtraAwardMsg"
 * with flag 0. The byte constructor decodes a UTF-8 JSON payload with Gson into a temporary
 * instance and copies its two fields. The Parcel constructor and writeToParcel move the same
 * fields through a Parcel in one shared order, targetId then amount.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "app:AccostExtraAwardMsg", flag = 0)
public class AccostExtraAwardMessage extends BaseMessageContent {

  @Override
  public int describeContents() {
    return 0;
  }

  private String targetId;

  public String getTargetId() {
    return targetId;
  }

  private long amount;

  public long getAmount() {
    return amount;
  }

  public AccostExtraAwardMessage(byte[] data) {
    String jsonStr;
    try {
        jsonStr = new String(data, "UTF-8");
    } catch (UnsupportedEncodingException e) {
        Logger.e(e.getMessage());
        jsonStr = null;
    }
    // Gson fills the temporary instance by field name, so the JSON keys "targetId" and "amount"
    // map straight onto the fields, and a missing amount stays 0.
    AccostExtraAwardMessage accostExtraAwardMessage = new Gson().fromJson(jsonStr, AccostExtraAwardMessage.class);
    targetId = accostExtraAwardMessage.getTargetId();
    this.amount = accostExtraAwardMessage.getAmount();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.targetId);
    dest.writeLong(this.amount);
  }

  /**
   * Must read in exactly the order writeToParcel writes, a string then a long, or the values come
   * back shifted.
   */
  protected AccostExtraAwardMessage(Parcel in) {
    this.targetId = in.readString();
    this.amount = in.readLong();
  }

  public static final Parcelable.Creator<AccostExtraAwardMessage> CREATOR = new Parcelable.Creator<AccostExtraAwardMessage>() {
    @Override
    public AccostExtraAwardMessage createFromParcel(Parcel source) {
        return new AccostExtraAwardMessage(source);
    }

    @Override
    public AccostExtraAwardMessage[] newArray(int size) {
        return new AccostExtraAwardMessage[size];
    }
  };
}

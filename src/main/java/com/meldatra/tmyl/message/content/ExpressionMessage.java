/*
 * Message content tagged app:ExpressionMessage holding an ExpressionMsg object and an int target
 * position, plus extra. The byte[] constructor decodes UTF-8 JSON with Gson, which also builds the
 * nested ExpressionMsg from its JSON object. For Parcels it writes the nested object with
 * writeParcelable, then the position, then extra.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.response.ExpressionMsg;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "app:ExpressionMessage", flag = 0)
public class ExpressionMessage extends BaseMessageContent {

    private ExpressionMsg expressionMsg;
    /**
     * A primitive, so it reads as 0 when the JSON omits it.
     */
    private int targetPos;

    public ExpressionMsg getExpressionMsg() {
        return expressionMsg;
    }

    public int getTargetPos() {
        return targetPos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name before its data, and the readers
        // pass ExpressionMsg's class loader so that name can be resolved; a null expressionMsg is
        // written and read back as null.
        dest.writeParcelable(this.expressionMsg, flags);
        dest.writeInt(this.targetPos);
        dest.writeString(this.extra);
    }

    public void readFromParcel(Parcel source) {
        this.expressionMsg = source.readParcelable(ExpressionMsg.class.getClassLoader());
        this.targetPos = source.readInt();
        this.extra = source.readString();
    }

    public ExpressionMessage() {
    }

    public ExpressionMessage(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        ExpressionMessage content = new Gson().fromJson(str, com.meldatra.tmyl.message.content.ExpressionMessage.class);
        this.expressionMsg = content.getExpressionMsg();
        this.targetPos = content.getTargetPos();
        this.extra = content.getExtra();
    }

    protected ExpressionMessage(Parcel in) {
        this.expressionMsg = in.readParcelable(ExpressionMsg.class.getClassLoader());
        this.targetPos = in.readInt();
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<com.meldatra.tmyl.message.content.ExpressionMessage> CREATOR = new Parcelable.Creator<com.meldatra.tmyl.message.content.ExpressionMessage>() {
        @Override
        public com.meldatra.tmyl.message.content.ExpressionMessage createFromParcel(Parcel source) {
            return new com.meldatra.tmyl.message.content.ExpressionMessage(source);
        }

        @Override
        public com.meldatra.tmyl.message.content.ExpressionMessage[] newArray(int size) {
            return new com.meldatra.tmyl.message.content.ExpressionMessage[size];
        }
    };
}

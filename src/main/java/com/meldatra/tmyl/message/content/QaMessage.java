/*
 * Carries a question-and-answer exchange as a counted, persisted IM message tagged app:QaMsg. Its
 * fields are text content, a list of answers, a QaStep, answered and listened counters, a
 * duration, a MsgType and the sender's UserInfo. encode turns the fields into JSON with Gson and
 * adds the user info under the user key. The byte[] constructor reads user separately, then lets
 * Gson build a temporary QaMessage and copies its fields across. writeToParcel and the Parcel
 * constructor share one fixed field order, and they carry enums as constant names.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:QaMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class QaMessage extends MessageContent {

    public final static Parcelable.Creator<QaMessage> CREATOR = new Parcelable.Creator<QaMessage>() {

        @Override
        public QaMessage createFromParcel(Parcel source) {
            return new QaMessage(source);
        }

        @Override
        public QaMessage[] newArray(int size) {
            return new QaMessage[size];
        }
    };

    private String content = "";

    private QaStep step = QaStep.WAIT_CHOOSE;

    private int answered = 0;

    private int listened = 0;

    private List<Answer> ansList;

    private MsgType type;

    private int duration;

    /**
     * Carried by neither the parcel nor the byte[] constructor, so every rebuilt message starts
     * with isPlaying false.
     */
    private boolean isPlaying;

    /**
     * Reads in the order writeToParcel writes. A null type or step name gives a null field.
     */
    public QaMessage(Parcel in) {
        String typeName = ParcelUtils.readFromParcel(in);
        this.type = typeName == null ? null : MsgType.valueOf(typeName);
        this.content = ParcelUtils.readFromParcel(in);
        this.ansList = ParcelUtils.readListFromParcel(in, Answer.class);
        String stepName = ParcelUtils.readFromParcel(in);
        this.step = stepName == null ? null : QaStep.valueOf(stepName);
        this.answered = ParcelUtils.readIntFromParcel(in);
        this.listened = ParcelUtils.readIntFromParcel(in);
        this.duration = ParcelUtils.readIntFromParcel(in);
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    private JSONObject user;

    public QaMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // User info travels as a separate user object rather than as a Gson-mapped field, so
            // it is restored through parseJsonToUserInfo.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (UnsupportedEncodingException e1) {
            Logger.e(e1.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // QaMessage has no no-argument constructor, so Gson allocates the temporary without
        // running field initializers. A JSON with no step therefore yields a null step, not
        // WAIT_CHOOSE, and missing content yields null rather than an empty string.
        QaMessage message = new Gson().fromJson(jsonStr, QaMessage.class);
        type = message.getType();
        content = message.content;
        ansList = message.ansList;
        step = message.step;
        answered = message.getAnswered();
        listened = message.getListened();
        duration = message.getDuration();
    }

    @Override
    public byte[] encode() {
        try {
            // The Gson JSON includes isPlaying, which the byte[] constructor ignores. put then
            // sets user to the current user info, replacing any existing user key.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(this));
            jsonObject.put("user", getJSONUserInfo());
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null when UTF-8 is unsupported or the JSON step fails.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type or step is written as a null name.
        ParcelUtils.writeToParcel(dest, type == null ? null : type.name());
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeListToParcel(dest, this.ansList);
        ParcelUtils.writeToParcel(dest, step == null ? null : step.name());
        // answered, listened and duration are written as ints in this order and read back in the
        // same order.
        ParcelUtils.writeToParcel(dest, answered);
        ParcelUtils.writeToParcel(dest, listened);
        ParcelUtils.writeToParcel(dest, duration);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Answer> getAnsList() {
        return ansList;
    }

    public void setAnsList(List<Answer> ansList) {
        this.ansList = ansList;
    }

    public QaStep getStep() {
        return step;
    }

    public void setStep(QaStep step) {
        this.step = step;
    }

    public int getAnswered() {
        return answered;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }

    public MsgType getType() {
        return type;
    }

    public void setType(MsgType type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getListened() {
        return listened;
    }

    public void setListened(int listened) {
        this.listened = listened;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}

package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.CallType;
import java.io.Serializable;

public class AudioRecordVO implements Serializable {
    private CallType callType;
    private String chatTime;
    private String desc;
    private String time;
    private Void user;

    public CallType getCallType() {
        return callType;
    }

    public String getChatTime() {
        return chatTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public Void getUser() {
        return user;
    }
}

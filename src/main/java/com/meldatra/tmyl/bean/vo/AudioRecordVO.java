/*
 * Holds one call record: a CallType, chat duration text, description, time text and a nested
 * SPUser, all read-only.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.response.SPUser;

import java.io.Serializable;

public class AudioRecordVO implements Serializable {
    private CallType callType;
    /**
     * chatTime and time are both strings, so this class does no date or duration parsing.
     */
    private String chatTime;
    private String desc;
    private String time;
    private SPUser user;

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

    public SPUser getUser() {
        return user;
    }
}

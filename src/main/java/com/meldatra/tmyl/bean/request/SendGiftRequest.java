/*
 * Holds a gift id and a uid, plus an appointment id and a leave word; every field is write-only
 * through setters.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class SendGiftRequest implements Serializable {
    private String appointmentId;
    private String gid;
    private String uid;
    private String leaveWord;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLeaveWord(String leaveWord) {
        this.leaveWord = leaveWord;
    }
}

/*
 * Collects an appointment id, leave words, a gid and a voice Media for one dating application.
 * Each field has a getter and a setter.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.response.Media;

public class DatingApplyRequest {
    private String appointmentId;
    private String leaveWords;
    private String gid;
    private Media voice;

    /**
     * Leaves every field null, so callers fill them one by one through setters.
     */
    public DatingApplyRequest() {
    }

    /**
     * Fills only the appointment id; leaveWords, gid and voice stay null.
     */
    public DatingApplyRequest(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getLeaveWords() {
        return leaveWords;
    }

    public void setLeaveWords(String leaveWords) {
        this.leaveWords = leaveWords;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public Media getVoice() {
        return voice;
    }

    public void setVoice(Media voice) {
        this.voice = voice;
    }
}

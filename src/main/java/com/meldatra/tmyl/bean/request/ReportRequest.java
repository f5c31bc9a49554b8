/*
 * A report: screenshots as a list of strings, free text, a moment id, a list of ReportReason
 * values and a uid, all set by setters and none read back.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;
import java.util.List;

public class ReportRequest implements Serializable {
    private List<String> screenShot;
    private String content;
    private String momentId;
    private List<ReportReason> reasons;
    private String uid;

    public void setScreenShot(List<String> screenShot) {
        this.screenShot = screenShot;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public void setReasons(List<ReportReason> reasons) {
        this.reasons = reasons;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

/*
 * Carries a cid with two frame counts: all frames, and frames with a face. No ratio between them
 * is computed in this class.
 */
package com.meldatra.tmyl.bean.request;

public class FaceRateReportRequest {
    private String cid;
    private int totalFrames;
    private int faceFrames;

    public FaceRateReportRequest(String cid, int totalFrames, int faceFrames) {
        this.cid = cid;
        this.totalFrames = totalFrames;
        this.faceFrames = faceFrames;
    }
}

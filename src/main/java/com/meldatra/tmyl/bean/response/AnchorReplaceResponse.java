/*
 * Pairs a plot user id with an anchor user id; both are plain strings with getters and setters,
 * and either is null until set.
 */
package com.meldatra.tmyl.bean.response;

public class AnchorReplaceResponse {
    private String plotUserId;

    public String getPlotUserId() {
        return plotUserId;
    }

    public void setPlotUserId(String plotUserId) {
        this.plotUserId = plotUserId;
    }

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    private String anchorUserId;

}

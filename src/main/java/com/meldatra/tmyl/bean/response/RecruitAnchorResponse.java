/*
 * Holds what is shown about applying as an anchor: a needed total, a finish figure kept as text,
 * requirement items, a video link and two review-related flags. Only those two flags have setters.
 */
package com.meldatra.tmyl.bean.response;

import java.util.ArrayList;
import java.util.List;

public class RecruitAnchorResponse {

    private int totalNeed;
    private String totalFinish;
    private boolean allowApply;
    /**
     * Starts as an empty list, so callers can loop over the items without a null check as long as
     * nothing replaces the field.
     */
    private List<RequireItem> items = new ArrayList<>();
    private String videoUrl;
    private boolean inReview;
    private boolean view_course_video;

    public int getTotalNeed() {
        return totalNeed;
    }

    public String getTotalFinish() {
        return totalFinish;
    }

    public boolean isAllowApply() {
        return allowApply;
    }

    public List<RequireItem> getItems() {
        return items;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isInReview() {
        return inReview;
    }

    public void setInReview(boolean inReview) {
        this.inReview = inReview;
    }

    public boolean isView_course_video() {
        return view_course_video;
    }

    public void setView_course_video(boolean view_course_video) {
        this.view_course_video = view_course_video;
    }
}

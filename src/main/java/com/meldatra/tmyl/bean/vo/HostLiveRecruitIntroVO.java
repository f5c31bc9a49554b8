/*
 * Read-only pair of title and introduction text, exposed through getters only.
 */
package com.meldatra.tmyl.bean.vo;

public class HostLiveRecruitIntroVO {
    private String title;

    private String introduce;

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }
}

/*
 * Read-only title, description and progress text for one sub-task; progress is kept as text, not a
 * number.
 */
package com.meldatra.tmyl.bean.response;

public class SingleLiveChildTask {

    private String title;
    private String desc;
    private String progress;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getProgress() {
        return progress;
    }
}

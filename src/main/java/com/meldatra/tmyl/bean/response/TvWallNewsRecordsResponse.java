package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class TvWallNewsRecordsResponse implements Serializable {
    private Void conditions;
    private List<Void> contents;
    private String subtitle;
    private String title;

    public Void getConditions() {
        return conditions;
    }

    public List<Void> getContents() {
        return contents;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}

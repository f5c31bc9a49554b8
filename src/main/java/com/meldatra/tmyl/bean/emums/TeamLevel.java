package com.meldatra.tmyl.bean.emums;

public enum TeamLevel {
    ;

    private String title;

    public String getTitle() {
        return title;
    }
}

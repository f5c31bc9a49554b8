package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class FamilyRankExplainList implements Serializable {
    private Void listStr;
    private String title;
    private String type;
    private String url;

    public Void getListStr() {
        return listStr;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}

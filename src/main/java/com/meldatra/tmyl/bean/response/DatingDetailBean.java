package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class DatingDetailBean implements Serializable {
    private String address;
    private List<Void> applyList;
    private String content;
    private String coverUrl;
    private String createTime;
    private String meetTime;
    private String type;
    private Void userInfo;
    private Void view;
    private boolean hasApply;

    public String getAddress() {
        return address;
    }

    public List<Void> getApplyList() {
        return applyList;
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMeetTime() {
        return meetTime;
    }

    public String getType() {
        return type;
    }

    public Void getUserInfo() {
        return userInfo;
    }

    public Void getView() {
        return view;
    }

    public boolean isHasApply() {
        return hasApply;
    }
}

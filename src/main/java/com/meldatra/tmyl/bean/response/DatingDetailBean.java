/*
 * Full detail of one dating appointment: address, content, cover url, create and meet times as
 * strings, its DatingType, the publisher as an AppointmentUser, the applicants' list, a view count
 * and a hasApply flag.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.DatingType;

import java.io.Serializable;
import java.util.List;

public class DatingDetailBean implements Serializable {
    private String address;
    private List<AppointmentUser> applyList;
    private String content;
    private String coverUrl;
    private String createTime;
    private String meetTime;
    /**
     * Unlike DatingBean, which keeps the type as a String, this holds the DatingType enum.
     */
    private DatingType type;
    private AppointmentUser userInfo;
    private int view;
    /**
     * Read through isHasApply, while DatingBean's matching field can only be set.
     */
    private boolean hasApply;

    public String getAddress() {
        return address;
    }

    public List<AppointmentUser> getApplyList() {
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

    public DatingType getType() {
        return type;
    }

    public AppointmentUser getUserInfo() {
        return userInfo;
    }

    public int getView() {
        return view;
    }

    public boolean isHasApply() {
        return hasApply;
    }
}

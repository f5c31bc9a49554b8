/*
 * Read-only titled section whose info is an ordered list of string key and value pairs; it has no
 * setters.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.other.KeyValuePair;

import java.util.List;

public class HostLiveRecruitTreatmentVO {

    private String title;
    private List<KeyValuePair<String, String>> info;

    public String getTitle() {
        return title;
    }

    public List<KeyValuePair<String, String>> getInfo() {
        return info;
    }
}

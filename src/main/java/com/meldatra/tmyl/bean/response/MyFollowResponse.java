/*
 * Holds a list of FollowUser entries with a getter and setter and no paging flag.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class MyFollowResponse {
    private List<FollowUser> list;

    public List<FollowUser> getList() {
        return list;
    }

    public void setList(List<FollowUser> list) {
        this.list = list;
    }
}

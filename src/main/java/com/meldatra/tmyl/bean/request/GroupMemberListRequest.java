/*
 * A group id plus an int sort value; both are set through setters.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class GroupMemberListRequest implements Serializable {
    private String groupId;
    private int sort;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}

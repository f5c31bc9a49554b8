package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class GroupMemberListResponse implements Serializable {
    private List<Void> members;

    public List<Void> getMembers() {
        return members;
    }
}

package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class InvitationPeopleListResponse implements Serializable {
    private List<Void> list;
    private boolean last;

    public List<Void> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}

package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class MyFollowIdsResponse implements Serializable {
    private List<Void> list;

    public List<Void> getList() {
        return list;
    }
}

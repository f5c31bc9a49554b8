package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class FamilyApplyListResponse implements Serializable {
    private Void list;

    public Void getList() {
        return list;
    }
}

package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class HomeTableDataVO implements Serializable {
    private Void tableDataVO;
    private String title;

    public Void getTableDataVO() {
        return tableDataVO;
    }

    public String getTitle() {
        return title;
    }
}

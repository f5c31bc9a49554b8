package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class HomeTopGameListVO implements Serializable {
    private Void topGameVOList;

    public Void getTopGameVOList() {
        return topGameVOList;
    }
}

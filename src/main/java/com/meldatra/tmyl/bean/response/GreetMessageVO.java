package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class GreetMessageVO implements Serializable {
    private List<Void> data;

    public List<Void> getData() {
        return data;
    }
}

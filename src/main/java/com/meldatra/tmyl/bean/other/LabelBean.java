package com.meldatra.tmyl.bean.other;

import java.io.Serializable;
import java.util.List;

public class LabelBean implements Serializable {
    private List<Void> data;
    private String name;

    public List<Void> getData() {
        return data;
    }

    public String getName() {
        return name;
    }
}

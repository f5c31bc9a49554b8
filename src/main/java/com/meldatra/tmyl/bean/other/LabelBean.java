package com.meldatra.tmyl.bean.other;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of labels: the group's name and its LabelEntity list, both read-only.
 */
public class LabelBean implements Serializable {
    private List<LabelEntity> data;
    private String name;

    public List<LabelEntity> getData() {
        return data;
    }

    public String getName() {
        return name;
    }
}

package com.meldatra.tmyl.bean.other;

import java.io.Serializable;
import java.util.List;

/**
 * A profession group: its name and the list of child profession names as plain strings.
 */
public class ProfessionBean implements Serializable {
    private String name;
    private List<String> child;

    public String getName() {
        return name;
    }

    public List<String> getChild() {
        return child;
    }
}
